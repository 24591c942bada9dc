/*
 * Implements GeofencingApi by handing every call unchanged to GeofencingInfoHelper and returning
 * its FutureTask as is, so the repository adds no caching, mapping or error handling of its own.
 * Results and failures both arrive through the returned task, with failures typed as
 * ResponseError. Vehicle-scoped calls pass finOrVin through, while calls on one known fence go by
 * the fence or its id only.
 */
package com.ixtatia.ris.enterprise.mymap.networking

import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingInfoHelper

class GeofencingRepository(private val geofencingInfoHelper: GeofencingInfoHelper) : GeofencingApi {

    override fun fetchAllFences(finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>> {
        return geofencingInfoHelper.fetchAllFences(finOrVin)
    }

    override fun createFence(fence: Fence, finOrVin: String): FutureTask<Fence, ResponseError<out RequestError>> {
        return geofencingInfoHelper.createFence(fence, finOrVin)
    }

    /**
     * Identified by the fence object alone; no vehicle identifier is passed.
     */
    override fun updateFence(fence: Fence): FutureTask<Unit, ResponseError<out RequestError>> {
        return geofencingInfoHelper.updateFence(fence)
    }

    override fun deleteFence(id: Int): FutureTask<Unit, ResponseError<out RequestError>> {
        return geofencingInfoHelper.deleteFence(id)
    }

    override fun activateFence(
        finOrVin: String,
        fenceId: Int,
        isActive: Boolean
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        return geofencingInfoHelper.activateFence(finOrVin, fenceId, isActive)
    }

    override fun fetchAllViolations(finOrVin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>> {
        return geofencingInfoHelper.fetchAllViolations(finOrVin)
    }

    override fun deleteViolation(
        finOrVin: String,
        fenceId: Int
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // The singular API name maps to the helper's plural method, scoped to one fence of the
        // given vehicle.
        return geofencingInfoHelper.deleteViolations(finOrVin, fenceId)
    }

    override fun deleteAllViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return geofencingInfoHelper.deleteAllViolations(finOrVin)
    }
}

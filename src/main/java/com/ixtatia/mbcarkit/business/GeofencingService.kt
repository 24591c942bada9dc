package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Areas the vehicle is watched in (geofences) and the times it entered or left them. Written by
 * part mymap, whose geofencing screens are the only callers.
 */
class GeofencingService internal constructor(private val api: CarKitApi) {

    fun fetchAllFences(token: String, finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/geofencing/fences")

    /** The back end answers with the stored fence, its id given. */
    fun createFence(token: String, finOrVin: String, fence: Fence): FutureTask<Fence, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/geofencing/fences", fence)

    fun updateFence(token: String, fence: Fence): FutureTask<Unit, ResponseError<out RequestError>> =
        api.put(token, "geofencing/fences/${fence.id}", fence)

    fun deleteFence(token: String, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "geofencing/fences/$fenceId")

    fun activateFence(token: String, finOrVin: String, fenceId: Int, isActive: Boolean): FutureTask<Unit, ResponseError<out RequestError>> =
        if (isActive) api.post(token, "vehicles/$finOrVin/geofencing/fences/$fenceId", null)
        else api.delete(token, "vehicles/$finOrVin/geofencing/fences/$fenceId")

    fun fetchAllViolations(token: String, finOrVin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/geofencing/violations")

    /** Deletes the violations of the fence [fenceId]. */
    fun deleteViolations(token: String, finOrVin: String, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/geofencing/violations", mapOf("fenceId" to fenceId))

    fun deleteAllViolations(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/geofencing/violations")
}

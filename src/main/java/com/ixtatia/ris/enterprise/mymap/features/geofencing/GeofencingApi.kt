/*
 * Declares asynchronous operations on a vehicle's geofences and their violations. Each call
 * returns a FutureTask that completes with its result or with a ResponseError. Most calls take a
 * FIN or VIN string. updateFence and deleteFence identify the fence only through the Fence object
 * or its numeric id.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * API interface for setting and registering fences.
 */
interface GeofencingApi {

    fun fetchAllFences(finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>>

    fun createFence(fence: Fence, finOrVin: String): FutureTask<Fence, ResponseError<out RequestError>>

    /**
     * Sets the active flag of one fence, chosen by id for the given vehicle, without sending the
     * whole fence, and completes with Unit.
     */
    fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean): FutureTask<Unit, ResponseError<out RequestError>>

    fun updateFence(fence: Fence): FutureTask<Unit, ResponseError<out RequestError>>

    fun deleteFence(id: Int): FutureTask<Unit, ResponseError<out RequestError>>

    fun fetchAllViolations(finOrVin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>>

    fun deleteViolation(finOrVin: String, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>>

    fun deleteAllViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>>
}

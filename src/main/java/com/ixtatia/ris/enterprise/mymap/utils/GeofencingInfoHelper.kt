/*
 * Wraps each geofencing call of the vehicle service so that it first obtains a current access
 * token from MBIngressKit and only then runs with it. Every public method goes through withToken,
 * which returns its own task at once and completes or fails it after the token refresh and then
 * the service call have finished. The service is held as a function and called per request, so
 * each call looks it up again.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.GeofencingService
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * The geofencing calls of the vehicle back end, each made with a fresh user token. When no token
 * can be had, the task fails as unauthorised (401) without a request.
 */
class GeofencingInfoHelper(
    @Suppress("unused") private val context: Context,
    private val service: () -> GeofencingService = { MBCarKit.geofencingService() }
) {

    // Each method differs only in the service method and the arguments it passes inside withToken.
    fun fetchAllFences(finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>> =
        withToken { service().fetchAllFences(it, finOrVin) }

    fun createFence(fence: Fence, finOrVin: String): FutureTask<Fence, ResponseError<out RequestError>> =
        withToken { service().createFence(it, finOrVin, fence) }

    fun updateFence(fence: Fence): FutureTask<Unit, ResponseError<out RequestError>> =
        withToken { service().updateFence(it, fence) }

    fun deleteFence(id: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        withToken { service().deleteFence(it, id) }

    fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean): FutureTask<Unit, ResponseError<out RequestError>> =
        withToken { service().activateFence(it, finOrVin, fenceId, isActive) }

    fun fetchAllViolations(finOrVin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>> =
        withToken { service().fetchAllViolations(it, finOrVin) }

    fun deleteViolations(finOrVin: String, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        withToken { service().deleteViolations(it, finOrVin, fenceId) }

    fun deleteAllViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        withToken { service().deleteAllViolations(it, finOrVin) }

    private fun <T> withToken(
        call: (String) -> FutureTask<T, ResponseError<out RequestError>>
    ): FutureTask<T, ResponseError<out RequestError>> {
        // Returned before any request finishes; callers attach their handlers to this task, which
        // the nested callbacks complete or fail.
        val task = TaskObject<T, ResponseError<out RequestError>>()
        // Failures of the service call are passed on unchanged, while a failed token refresh
        // becomes an HTTP error with status 401 carrying the refresh error's message.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                call(token.accessToken)
                    .onComplete { task.complete(it) }
                    .onFailure { task.fail(it) }
            }
            .onFailure { task.fail(ResponseError.httpError(UNAUTHORIZED, null, it.message)) }
        return task
    }

    private companion object {
        const val UNAUTHORIZED = 401
    }
}

/*
 * Removes a vehicle from the user's garage by unassigning it through the assignment service,
 * suspending until the task finishes. Without a token it returns a NoTokenResponseError at once
 * and never calls the service. Otherwise the task's outcome is mapped to Unit, logged, and
 * returned unchanged.
 */
package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbcarkit.business.AssignmentService
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class DeleteVehicleInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val assignmentService: AssignmentService
) : DeleteVehicleInteractor {

    override suspend fun deleteVehicle(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        val token = tokenProvider.tokenOrNull()
            ?: return AsyncResult.Error(NoTokenResponseError())

        val task = assignmentService.unassignVehicleByVin(token, finOrVin)
        // The mapper discards whatever the task yields on success, so callers learn only whether
        // the delete worked.
        val result = task.suspendCoroutineForTask { Unit }
        // Logging only: both branches leave the result as it is, and it is returned below.
        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d("Successfully deleted vehicle.")
            is AsyncResult.Error -> MBLoggerKit.re("Failed to delete vehicle.", result.error)
        }
        return result
    }
}

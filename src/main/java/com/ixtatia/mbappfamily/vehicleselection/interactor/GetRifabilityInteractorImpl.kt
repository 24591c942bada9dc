/*
 * Loads one vehicle's rifability through the assignment service, suspending until the task
 * completes. Without a token it returns a NoTokenResponseError at once and makes no service call.
 * Otherwise the fetched value is logged and returned unchanged.
 */
package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbcarkit.business.AssignmentService
import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class GetRifabilityInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val assignmentService: AssignmentService
) : GetRifabilityInteractor {

    override suspend fun loadRifability(finOrVin: String): AsyncResult<Rifability, ResponseError<out RequestError>> {
        val token = tokenProvider.tokenOrNull()
            ?: return AsyncResult.Error(NoTokenResponseError())

        val task = assignmentService.fetchRifability(token, finOrVin)
        // The identity mapper keeps the Rifability from the task as the success value.
        val result = task.suspendCoroutineForTask { it }
        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d("Fetched rifability: ${result.value}")
            is AsyncResult.Error -> MBLoggerKit.re("Failed to fetch rifability.", result.error)
        }
        // Both outcomes come back the same way, so the caller must check for an error result.
        return result
    }
}

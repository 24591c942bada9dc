/*
 * Sends service status changes for a vehicle: either a list of desired states or a request to
 * activate all services. Each method first gets an access token through tokenOrNull, then starts a
 * ServiceService task and suspends on it with an identity mapper.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbcarkit.business.ServiceService
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class ServiceStatusDesireInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val serviceService: ServiceService
) : ServiceStatusDesireInteractor {

    override suspend fun requestServiceStatusDesire(
        finOrVin: String,
        desires: List<ServiceStatusDesire>
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // If no token is available, the method returns a NoTokenResponseError without contacting
        // ServiceService.
        val accessToken = tokenProvider.tokenOrNull()
            ?: return AsyncResult.Error(NoTokenResponseError())

        val task = serviceService.requestServiceUpdate(accessToken, finOrVin, desires)

        return suspendCoroutineForTask(task, { it })
    }

    override suspend fun activateAllServices(
        finOrVin: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        val accessToken = tokenProvider.tokenOrNull()
            ?: return AsyncResult.Error(NoTokenResponseError())

        // Same shape as requestServiceStatusDesire, but the service call takes no desires list.
        val task = serviceService.activateAllServices(accessToken, finOrVin)

        return suspendCoroutineForTask(task, { it })
    }

}

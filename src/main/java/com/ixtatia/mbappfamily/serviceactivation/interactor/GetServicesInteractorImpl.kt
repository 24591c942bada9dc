/*
 * Loads a vehicle's services either from data held by MBCarKit or from the network. loadServices
 * tries the local copy only when asked, and falls back to fetchServices when that copy is null or
 * empty; local services are grouped by category here. The network path requests a token, and
 * ServicesTokenCallback then calls ServiceService. The callback completes or fails a TaskObject,
 * and the coroutine waits on that object's FutureTask.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.business.RedirectUriProvider
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.ServiceService
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceFilter
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceGroupOption
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetServicesInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val carKit: MBCarKit,
    private val serviceService: ServiceService,
    private val redirectUriProvider: RedirectUriProvider<*>,
    private val localeSettingsProvider: () -> UserLocaleSettings
) : GetServicesInteractor {

    override suspend fun loadServices(
        finOrVin: String,
        preferLocalData: Boolean
    ): AsyncResult<List<ServiceGroup>, ResponseError<out RequestError>> {
        // With preferLocalData false the local lookup is skipped entirely; with true but no stored
        // services, localResult is null and the network is used.
        val localResult = if (preferLocalData) getLocalServices(finOrVin) else null

        return if (localResult != null) {
            AsyncResult.Success(localResult)
        } else {
            fetchServices(finOrVin)
        }
    }

    private suspend fun getLocalServices(finOrVin: String): List<ServiceGroup>? {
        val services = carKit.loadServicesForVinAwait(finOrVin)

        // An empty list counts as missing so the caller falls back to the network; zero stored
        // services for the VIN gives null rather than an empty group list.
        return if (services.isNullOrEmpty()) {
            null
        } else {
            groupByCategory(services)
        }
    }

    private suspend fun fetchServices(
        finOrVin: String
    ): AsyncResult<List<ServiceGroup>, ResponseError<out RequestError>> {
        // Building the task, and with it the token request, runs on the main dispatcher, as does
        // the wait on it; the identity mapper passes the task's outcome through unchanged.
        return withContext(Dispatchers.Main) {
            val task = loadServicesTask(finOrVin)

            suspendCoroutineForTask(task, { it })
        }
    }

    private fun loadServicesTask(
        finOrVin: String
    ): FutureTask<List<ServiceGroup>, ResponseError<out RequestError>?> {
        // The error type is nullable because onRequestFailed may pass a null error to fail.
        val task = TaskObject<List<ServiceGroup>, ResponseError<out RequestError>?>()

        tokenProvider.requestToken(ServicesTokenCallback(finOrVin, task))

        return task.futureTask()
    }

    private fun groupByCategory(services: List<Service>): List<ServiceGroup> {
        // mutableMapOf keeps insertion order, so groups follow each category's first service:
        // A(X), B(null), C(X) gives X:[A,C] then an empty-named group holding [B].
        val map: MutableMap<String?, MutableList<Service>> = mutableMapOf()

        services.forEach { service ->
            val categoryName = service.categoryName

            map.getOrPut(categoryName) { mutableListOf() }.add(service)
        }

        return map.map { (categoryName, services) ->
            ServiceGroup(categoryName.orEmpty(), services)
        }
    }

    private inner class ServicesTokenCallback(
        private val finOrVin: String,
        private val task: TaskObject<List<ServiceGroup>, ResponseError<out RequestError>?>
    ) : TokenProviderCallback {

        /**
         * The locale is read on each token delivery, so a changed setting applies to the next
         * fetch; the fetched groups reach the task without regrouping.
         */
        override fun onTokenReceived(token: String) {
            val locale = localeSettingsProvider().locale

            serviceService.fetchServices(
                token,
                finOrVin,
                ServiceGroupOption.CATEGORY,
                locale.format(),
                true,
                ServiceFilter.ReadOnly,
                redirectUriProvider.redirectUri
            ).onComplete { task.complete(it) }
                .onFailure { responseError ->
                    MBLoggerKit.re("Failed to fetch services.", responseError)

                    task.fail(responseError)
                }
        }

        override fun onRequestFailed(error: ResponseError<out RequestError>?) {
            MBLoggerKit.re("Failed to refresh token.", error)

            task.fail(error)
        }
    }

}

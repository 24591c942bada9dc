/*
 * Reads and changes the normalized profile control flag through the user management service,
 * issuing each request with a token from the token provider. The last server response from a load
 * or a configure is cached in normalizedProfileControl. This cache lets configure skip a request
 * when the wanted state already matches. The locally stored flag in personalization settings is
 * read separately and is never written here.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbappfamily.preferences.personalization.PersonalizationSettings
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbcarkit.business.UserManagementService
import com.ixtatia.mbcarkit.business.model.vehicleusers.NormalizedProfileControl
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class NormalizedProfileControlInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val userManagementService: UserManagementService,
    private val personalizationSettings: PersonalizationSettings
) : NormalizedProfileControlInteractor {

    /**
     * Null until a load or configure succeeds; a failure leaves it unchanged.
     */
    private var normalizedProfileControl: NormalizedProfileControl? = null

    override fun getNormalizedProfileControlEnabled(): Boolean {
        return personalizationSettings.normalizedProfileControlEnabled.get()
    }

    override fun loadNormalizedProfileControlEnabled(): FutureTask<Boolean, ResponseError<out RequestError>> {
        // The returned task completes with the fetched enabled flag and also refreshes the cache,
        // so a later configure call can compare against it.
        return tokenProvider.executeOrResponseError { token ->
            val task = TaskObject<Boolean, ResponseError<out RequestError>>()
            userManagementService.fetchNormalizedProfileControl(token).onComplete {
                normalizedProfileControl = it
                task.complete(it.enabled)
            }.onFailure { task.fail(it) }
            task.futureTask()
        }
    }

    override fun configureNormalizedProfileControl(enabled: Boolean): FutureTask<Unit, ResponseError<out RequestError>> {
        val cachedEnabled = normalizedProfileControl?.enabled
        // If the cache says enabled is true and configure(true) is called, an already completed
        // task is returned with no network call. A call to configure(false), or any call before
        // the first successful load, goes to the server.
        return if (cachedEnabled != null && enabled == cachedEnabled) {
            TaskObject<Unit, ResponseError<out RequestError>>()
                .apply { complete(Unit) }
                .futureTask()
        } else {
            tokenProvider.executeOrResponseError { token ->
                val task = TaskObject<Unit, ResponseError<out RequestError>>()
                userManagementService.configureNormalizedProfileControl(token, enabled)
                    .onComplete {
                        // The server's response, not the requested value, becomes the new cache.
                        normalizedProfileControl = it
                        task.complete(Unit)
                    }
                    .onFailure { task.fail(it) }
                task.futureTask()
            }
        }
    }
}

/*
 * Keeps a listener informed of service activation changes for the vehicle identified by finOrVin.
 * observeServices stores the callback and connects to the socket, and socket status updates reach
 * notifyServicesUpdated through serviceObserver. That method gets a token, refetches only the
 * changed services and hands them to the callback as one flat list. dispose clears the callback
 * and detaches from the socket, so results still in flight are dropped.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.implementation.BaseSocketInteractor
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.ServiceService
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdate
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdateWrapper
import com.ixtatia.mbcarkit.business.model.services.ServiceFilter
import com.ixtatia.mbcarkit.business.model.services.ServiceGroupOption
import com.ixtatia.mbcarkit.socket.observable.ServiceActivationObserver
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.socket.message.Observables

internal class ServiceUpdateInteractorImpl(
    private val finOrVin: String,
    tokenProvider: TokenProvider,
    carKit: MBCarKit,
    private val serviceService: ServiceService,
    private val userLocaleSettingsProvider: () -> UserLocaleSettings
) : BaseSocketInteractor(carKit, tokenProvider), ServiceUpdateInteractor {

    /**
     * Null before observeServices and after dispose; while null, incoming status updates start no
     * token request or fetch.
     */
    private var serviceCallback: ServiceUpdateInteractor.ServiceUpdateCallback? = null

    override fun observeServices(callback: ServiceUpdateInteractor.ServiceUpdateCallback) {
        serviceCallback = callback
        connectToSocket()
    }

    /**
     * Clearing the callback before detaching means a fetch already running finds it null in
     * onComplete and delivers nothing.
     */
    override fun dispose() {
        serviceCallback = null
        disposeFromSocket()
    }

    override fun onRegisterObservers(observables: Observables) {
        observables.observe(ServiceActivationStatusUpdateWrapper::class.java, serviceObserver)
    }

    /**
     * Removal needs the same serviceObserver instance that was registered, which holds because it
     * is a val built once at construction.
     */
    override fun onDisposeObservers(observables: Observables) {
        observables.dispose(ServiceActivationStatusUpdateWrapper::class.java, serviceObserver)
    }

    private val serviceObserver = ServiceActivationObserver.ServiceStatus(finOrVin) {
        notifyServicesUpdated(it)
    }

    private fun notifyServicesUpdated(update: ServiceActivationStatusUpdate) {
        if (serviceCallback == null) {
            return
        }
        // A fresh token is requested for every update; if that fails, the update is only logged
        // and the callback is never told.
        tokenProvider.requestToken(object: TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // Only the ids named in the update are fetched: an update listing services a and b
                // asks for just those two, and if the answer holds two groups of one service each,
                // flatMap hands the callback a single list of two.
                serviceService.fetchServices(
                    token,
                    finOrVin,
                    update.updates.map { it.id },
                    ServiceGroupOption.NONE,
                    userLocaleSettingsProvider().locale.format(),
                    false,
                    ServiceFilter.ReadOnly
                )
                    .onComplete { groups -> serviceCallback?.onServicesUpdated(groups.flatMap { it.services }) }
                    .onFailure { MBLoggerKit.re("Failed to fetch services.", it) }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)
            }
        })
    }
}

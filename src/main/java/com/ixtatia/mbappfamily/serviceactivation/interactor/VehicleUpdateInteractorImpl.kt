/*
 * Tells a listener when the vehicle list may have changed. observeVehicle stores the callback and
 * connects to the socket, and its VehicleUpdate observer calls notifyVehicleChange. That method
 * requests a token, refetches the vehicle list and passes it to the callback. dispose clears the
 * callback and leaves the socket.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbappfamily.implementation.BaseSocketInteractor
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleUpdate
import com.ixtatia.mbcarkit.socket.observable.VehicleObserver
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.socket.message.Observables

internal class VehicleUpdateInteractorImpl(
    tokenProvider: TokenProvider,
    carKit: MBCarKit,
    private val vehicleService: VehicleService,
    private val finOrVin: String,
) : BaseSocketInteractor(
    carKit,
    tokenProvider,
), VehicleUpdateInteractor {

    /**
     * Null before observeVehicle and after dispose; onComplete rechecks it with ?. because dispose
     * can run while a fetch is still in flight.
     */
    private var callback: VehicleUpdateInteractor.VehicleUpdateCallback? = null

    override fun observeVehicle(callback: VehicleUpdateInteractor.VehicleUpdateCallback) {
        this.callback = callback
        connectToSocket()
    }

    override fun dispose() {
        callback = null
        disposeFromSocket()
    }

    override fun onRegisterObservers(observables: Observables) {
        observables.observe(VehicleUpdate::class.java, vehicleObserver)
    }

    override fun onDisposeObservers(observables: Observables) {
        observables.dispose(VehicleUpdate::class.java, vehicleObserver)
    }

    /**
     * The message payload is not used: any VehicleUpdate triggers fetchVehicles, which takes only
     * the token, not finOrVin.
     */
    private val vehicleObserver = VehicleObserver.VehicleUpdate {
        notifyVehicleChange()
    }

    private fun notifyVehicleChange() {
        if (callback == null) {
            return
        }
        // A token or fetch failure is only logged, so the callback hears nothing for that update.
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                vehicleService.fetchVehicles(token)
                    .onComplete { callback?.onVehicleUpdated(it.vehicles) }
                    .onFailure { MBLoggerKit.re("Failed to fetch vehicles.", it) }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)
            }
        })
    }
}

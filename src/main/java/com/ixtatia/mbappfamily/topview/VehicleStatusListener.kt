/*
 * Bridges the socket vehicle-status stream to a VehicleStatusCallback. observeVehicleChanges
 * stores the VIN and callback, registers for foreground changes, and requests a token to open the
 * web socket with this object as connection listener. When the socket reports Connected, four
 * observers for doors, windows, vehicle data and tires are attached to the supplied Observables
 * and pass each update to the callback; Disconnected detaches them. On return to the foreground, a
 * change of the selected VIN is reported to the callback rather than handled here. clear() undoes
 * the registrations and drops the callback.
 */
package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
import com.ixtatia.mbcarkit.socket.observable.VehicleObserver
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mbnetworkkit.socket.SocketConnectionListener
import com.ixtatia.mbnetworkkit.socket.SocketService
import com.ixtatia.mbnetworkkit.socket.message.Observables

internal class VehicleStatusListener(
    private val carKit: MBCarKit,
    private val tokenProvider: TokenProvider,
    private val foregroundObservable: ForegroundObservable
) : SocketConnectionListener,
    ForegroundListener {

    private companion object {
        /**
         * Retries after the first failed token request, so up to four requests are made in total.
         */
        const val CONNECTION_RETRY_COUNT = 3
    }

    private var observables: Observables? = null
    /**
     * VIN given to observeVehicleChanges; compared with the selected VIN each time the app returns
     * to the foreground.
     */
    var currentVehicleVin: String? = null
    private var vehicleStatusCallback: VehicleStatusCallback? = null

    fun observeVehicleChanges(vin: String, callback: VehicleStatusCallback) {
        currentVehicleVin = vin
        this.vehicleStatusCallback = callback

        foregroundObservable.registerForegroundListener(this)
        connectToSocket()
    }

    /**
     * retry counts the retries already made. A failure at retry 0, 1 or 2 sends another request,
     * and a failure at retry 3 calls onError, so four failures in a row end in one onError.
     * onSuccess runs once the connect call returns; observers are attached only later, when
     * connectionStateChanged reports Connected.
     */
    fun connectToSocket(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null, retry: Int = 0) {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                MBLoggerKit.d("Token received")

                SocketService.connectToWebSocket(token, this@VehicleStatusListener)
                MBLoggerKit.d("Connected to socket")
                onSuccess?.invoke()
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                if (retry < CONNECTION_RETRY_COUNT) {
                    MBLoggerKit.w("Retrying socket connection: ${retry + 1}")
                    connectToSocket(onSuccess, onError, retry + 1)
                } else {
                    MBLoggerKit.re("Failed to request a token $CONNECTION_RETRY_COUNT times.", error)
                    onError?.invoke()
                }
            }
        })
    }

    fun clear() {
        foregroundObservable.unregisterForegroundListener(this)
        // With the callback null, every forwarding method and the foreground check become no-ops
        // from here on.
        vehicleStatusCallback = null
        disposeFromSocket()
    }

    private fun disposeFromSocket() {
        disposeObservers()
        SocketService.unregisterFromSocket(this)
    }

    override fun onAppWentToForeground() {
        // A null selection also differs from the stored VIN and so triggers the callback;
        // currentVehicleVin itself is not updated here.
        if (currentVehicleVin != carKit.selectedFinOrVin()) {
            vehicleStatusCallback?.onSelectedVinChangedInBackground()
        }
    }

    override fun onAppWentToBackground() {
        // Nothing to do here
    }

    override fun connectionStateChanged(connectionState: ConnectionState) {
        if (connectionState is ConnectionState.Connected) {
            applyObservers(connectionState.observables)
        } else if (connectionState is ConnectionState.Disconnected) {
            disposeObservers()
        }
    }

    private fun applyObservers(observables: Observables) {
        // Kept so that disposeObservers can later detach from this same Observables instance.
        this.observables = observables

        onRegisterObservers(observables)
    }

    private fun disposeObservers() {
        // A dispose with no stored Observables does nothing, for example a Disconnected event
        // after clear or a second clear.
        observables?.run {
            onDisposeObservers(this)
        }
        observables = null
    }

    private fun onRegisterObservers(observables: Observables) {
        // The same four observer instances are passed to dispose in onDisposeObservers.
        observables.observe(Doors::class.java, doorsStatusObserver)
        observables.observe(Windows::class.java, windowsStatusObserver)
        observables.observe(VehicleData::class.java, vehicleDataObserver)
        observables.observe(Tires::class.java, tireStatusObserver)
    }

    private fun onDisposeObservers(observables: Observables) {
        observables.dispose(Doors::class.java, doorsStatusObserver)
        observables.dispose(Windows::class.java, windowsStatusObserver)
        observables.dispose(VehicleData::class.java, vehicleDataObserver)
        observables.dispose(Tires::class.java, tireStatusObserver)
    }

    /**
     * Created once per listener and reused for every connect and dispose cycle; each one hands its
     * value to a method that forwards it only when a callback is set.
     */
    private val doorsStatusObserver = VehicleObserver.Doors { onDoorsStatusUpdated(it) }
    private val windowsStatusObserver = VehicleObserver.Windows { onWindowsStatusUpdated(it) }
    private val vehicleDataObserver = VehicleObserver.VehicleData { onVehicleDataUpdated(it) }
    private val tireStatusObserver = VehicleObserver.Tires { onTiresStatusUpdated(it) }

    private fun onDoorsStatusUpdated(doorStatus: Doors) {
        vehicleStatusCallback?.onDoorsUpdated(doorStatus)
    }

    private fun onWindowsStatusUpdated(windowStatus: Windows) {
        vehicleStatusCallback?.onWindowsUpdated(windowStatus)
    }

    private fun onVehicleDataUpdated(vehicleData: VehicleData) {
        vehicleStatusCallback?.onVehicleDataUpdated(vehicleData)
    }

    private fun onTiresStatusUpdated(tires: Tires) {
        vehicleStatusCallback?.onTiresUpdated(tires)
    }
}

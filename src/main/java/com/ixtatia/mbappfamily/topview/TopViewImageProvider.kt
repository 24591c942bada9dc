/*
 * Keeps a vehicle top-view image in step with the vehicle's live status. Callers set up the
 * provider through chained setters, each returning the same instance, then call show(). show()
 * starts a VehicleStatusListener for the current VIN and paints a first image from the locally
 * loaded vehicle state. Door, window, vehicle-data and tire updates are merged into one shared
 * VehicleViewState, and an update may start a new image load into the configured view. remove()
 * stops the listener, and a VIN change detected on return to the foreground restarts the provider
 * for the newly selected vehicle.
 */
package com.ixtatia.mbappfamily.topview

import android.content.Context
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Image-load callbacks; by default they only log, until they are replaced through the
 * with*Listener setters.
 */
typealias AsynchronousLoadingCallback = () -> Unit
typealias SuccessCallback = () -> Unit
typealias FailureCallback = (Throwable) -> Unit

/**
 * vin is a var because onSelectedVinChangedInBackground switches the provider to the newly
 * selected vehicle before restarting it.
 */
class TopViewImageProvider internal constructor(private val appContext: Context, private var vin: String) : VehicleStatusCallback {
    private var vehicleStatusListener: VehicleStatusListener? = null
    private var view: VehicleTopViewImageView? = null
    private var vehicleOrientation = TopViewImageOrientation.VERTICAL
    private var asynchronousLoadingCallback: AsynchronousLoadingCallback = { MBLoggerKit.d("Loading asynchronous") }
    private var successCallback: SuccessCallback = { MBLoggerKit.d("Successfully loaded image") }
    private var failureCallback: FailureCallback = { error -> MBLoggerKit.e("Failed loading image", throwable = error) }

    /**
     * Components the image loader is limited to; starts with whatever VehicleComponent.getAll()
     * returns.
     */
    private var vehicleComponents = VehicleComponent.getAll()
    /**
     * Accumulated status shared by all update handlers; each render reads the whole state, so an
     * update to one part still renders with the last known values of the others.
     */
    private val vehicleViewState = VehicleViewState()

    fun useView(view: VehicleTopViewImageView) = this.apply {
        this.view = view
    }

    fun configureOrientation(orientation: TopViewImageOrientation) = this.apply {
        this.vehicleOrientation = orientation
    }

    fun configureVehicleComponents(components: Set<VehicleComponent>) = this.apply {
        this.vehicleComponents = components
    }

    fun withAsynchronousLoadingListener(callback: AsynchronousLoadingCallback) = this.apply {
        this.asynchronousLoadingCallback = callback
    }

    fun withSuccessListener(callback: SuccessCallback) = this.apply {
        this.successCallback = callback
    }

    fun withFailureListener(callback: FailureCallback) = this.apply {
        this.failureCallback = callback
    }

    /**
     * If no view has been set yet, the initial render only logs a warning; a view set later is
     * painted on the next update that requests a render.
     */
    fun show() {
        val vehicleStatusListener = VehicleStatusListener(
            carKit = MBCarKit,
            tokenProvider = IngressKitTokenProvider(),
            foregroundObservable = MBAppFamily.foregroundObservable()
        )

        vehicleStatusListener.observeVehicleChanges(vin, this)
        this.vehicleStatusListener = vehicleStatusListener

        // Runs after subscribing, so the image starts from the stored state instead of waiting for
        // the first socket message.
        showInitialState()
    }

    fun remove() {
        vehicleStatusListener?.clear()
    }

    private fun showInitialState() {
        val vehicleStatus = MBCarKit.loadCurrentVehicleState(vin)
        // Passing false defers rendering, so the four updates below lead to one image load instead
        // of four.
        onDoorsUpdated(vehicleStatus.doors, false)
        onWindowsUpdated(vehicleStatus.windows, false)
        onVehicleDataUpdated(vehicleStatus.vehicle, false)
        onTiresUpdated(vehicleStatus.tires, false)

        renderVehicleImage(vehicleViewState)
    }

    private fun renderVehicleImage(vehicleViewState: VehicleViewState) {
        val view = view

        if (view != null) {
            MBLoggerKit.d("Repaint TopViewImage")

            // A new loader is built for every render. The callbacks are wrapped in lambdas that
            // read the fields when they run, so listeners replaced after this call still get this
            // load's result.
            TopViewImageLoader
                .getNewInstance(MBCarKit.vehicleImageService())
                .load(appContext, vin, buildVehicleConfig(vehicleViewState))
                .withAsynchronousLoadingListener { asynchronousLoadingCallback() }
                .withFailureListener { error -> failureCallback(error) }
                .withSuccessListener { successCallback() }
                .limitViewToComponents(vehicleComponents)
                .into(view)
        } else {
            MBLoggerKit.w("No view defined for top view image")
        }
    }

    private fun buildVehicleConfig(vehicleViewState: VehicleViewState): VehicleConfig {
        return VehicleConfig.fromVehicleViewState(vehicleViewState, vehicleOrientation)
    }

    override fun onDoorsUpdated(doorsStatus: Doors, renderImage: Boolean) {
        MBLoggerKit.d("doors updated: $doorsStatus")
        vehicleViewState.updateDoors(doorsStatus)

        // The initial-state path passes false and renders once itself; only other calls can ask
        // for an immediate render.
        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    override fun onWindowsUpdated(windowStatus: Windows, renderImage: Boolean) {
        MBLoggerKit.d("windows updated: $windowStatus")
        vehicleViewState.updateWindows(windowStatus)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    override fun onVehicleDataUpdated(vehicleData: VehicleData, renderImage: Boolean) {
        MBLoggerKit.d("vehicle data updated: $vehicleData")
        vehicleViewState.updateVehicleData(vehicleData)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    override fun onTiresUpdated(tires: Tires, renderImage: Boolean) {
        MBLoggerKit.d("tires updated: $tires")
        vehicleViewState.updateTires(tires)

        if (renderImage) {
            renderVehicleImage(vehicleViewState)
        }
    }

    override fun onSelectedVinChangedInBackground() {
        // The old listener is cleared first so it no longer forwards updates or foreground events
        // for the previous VIN.
        remove()

        // With no selected vehicle the provider stays removed until show is called again.
        MBCarKit.selectedFinOrVin()?.let { selectedVin ->
            vin = selectedVin
            show()
        }
    }
}

/*
 * Shows the vehicle and the device on a map with the vehicle's address and walking distance, and
 * lets the user sound the horn or flash the lights. The view model's LiveData drive the screen:
 * each view state is cached and passed to updateUi, which draws nothing until the injected
 * MapManager is initialized, and the init callback in initMap then draws the cached state. The map
 * view is removed from its container in onPause and added again on the next map update. A horn or
 * flash click shows a spinner and disables both buttons until the view model reports success or
 * failure; on success the overlay views from the latest map update are animated.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel as getKoinViewModel

class VehicleFinderDialog : BaseDialogFragment<VehicleFinderViewModel>() {
    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()
    private val devicePositionLiveData: DevicePositionLiveData by inject()
    private val locationProvider: LocationProvider by inject()
    /**
     * Holds the latest view state so the map-init callback can draw it later, because updateUi
     * returns early while the map is not initialized.
     */
    private var cachedViewStateForUpdatingUiOnly: VehicleFinderViewState? = null
    /**
     * Replaced each time the map is redrawn with a vehicle location, so the horn animation targets
     * the circle currently on the map; null before the first such redraw.
     */
    private var animatedHornSoundCircleOverlay: ImageView? = null
    /**
     * Set by getAnimationCompatibleVehicleMarker on every redraw; the flash animation fades this
     * view.
     */
    private var animatedVehicleMarker: ImageView? = null

    override val titleRes = R.string.mystar_leafpage_vehiclefinder_title

    companion object {
        /**
         * The vehicle marker uses a relative Y anchor of 1.0 and the horn circle uses 0.75, so the
         * two views are pinned at different heights of themselves over the same coordinate.
         */
        private const val VEHICLE_MARKER_ANCHOR = 1.0F
        private const val SOUND_HORN_CIRCLE_RELATIVE_Y_ANCHOR = 0.75f
        /**
         * Converted to pixels for the device's density before use; at a density of 2 this is 72 px
         * square.
         */
        private const val SOUND_HORN_CIRCLE_INITIAL_SIZE_DP = 36
        private const val SOUND_HORN_ANIM_DURATION: Long = 500L
        /**
         * The horn circle grows from its 36 dp start to five times that size, 180 dp, within the
         * 500 ms animation.
         */
        private const val SOUND_HORN_ANIM_SCALE_MAX = 5f
        /**
         * The flash feedback is two fades run back to back, 100 ms and then 300 ms, about 400 ms
         * in total.
         */
        private const val FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION: Long = 100L
        private const val FLASH_LIGHTS_ANIM_SECOND_CYCLE_DURATION: Long = 300L
        /**
         * Used to look up an existing missing-location prompt so repeated events do not stack
         * several dialogs.
         */
        private const val VEHICLE_LOCATION_POPUP_TAG = "VEHICLE_LOCATION_POPUP_TAG"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initButtons()

        viewModel.distanceToVehicleText.observeFilterNotNull(this) {
            requireView().findViewById<TextView?>(R.id.tv_distance_to_vehicle)?.text = it
        }

        // The state is cached before updateUi runs, so a state that arrives before map init is
        // drawn once init succeeds.
        viewModel.viewState.observeFilterNotNull(this) {
            cachedViewStateForUpdatingUiOnly = it
            updateUi(it)
        }

        // While the view model reports a blocking state, both action buttons are disabled.
        viewModel.blockingStateLiveData.observeFilterNotNull(this) {
            setButtonsState(!it)
        }

        // Each event is handled at most once through contentIfNotHandled. Missing permission or
        // disabled device location takes precedence over a missing vehicle location, and when
        // locationState is null the event is consumed without showing anything.
        locationProvider.locationProviderEventLiveData.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                viewModel.locationState?.let { state ->
                    if (state.permissionMissing || state.deviceLocationDisabled) {
                        activity?.let { activityNotNull ->
                            it.onEvent(
                                parentFragmentManager,
                                activityNotNull,
                                config = viewModel.getLocationServiceDialogConfig()
                            )
                        }
                    } else if (state.vehicleLocationMissing) {
                        // location is enabled, vehicle has no location
                        showVehicleLocationMissingPrompt()
                    }
                }
            }
        }

        // initial location error status
        viewModel.updateLocationErrorStatusLine(
            locationProvider.locationProviderEnabled.value,
            locationProvider.hasLocationPermission.value
        )

        // update ui listeners to these changes
        locationProvider.hasLocationPermission.observeFilterNotNull(viewLifecycleOwner) {
            // Each observer passes its own new value and reads the other flag's current value,
            // which is null if that LiveData has not emitted yet.
            viewModel.updateLocationErrorStatusLine(locationProvider.locationProviderEnabled.value, it)
        }
        locationProvider.locationProviderEnabled.observeFilterNotNull(viewLifecycleOwner) {
            viewModel.updateLocationErrorStatusLine(it, locationProvider.hasLocationPermission.value)
        }
    }

    /**
     * Returns without building a dialog if one with the popup tag is already in the parent
     * fragment manager.
     */
    private fun showVehicleLocationMissingPrompt() {
        // the prompt is already shown
        if (parentFragmentManager.findFragmentByTag(VEHICLE_LOCATION_POPUP_TAG) as? DialogFragment != null) return

        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_title))
            withMessage(getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_message))
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }
            .build()
            .show(parentFragmentManager, VEHICLE_LOCATION_POPUP_TAG)
    }

    /**
     * Detaches the map view while paused; updateMap adds it to the container again.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
    }

    /**
     * initMap is skipped before the dialog has loaded, because onDialogLoaded performs the first
     * init. Calling dispatch on the view state lets its observer run updateUi, which re-adds the
     * map view removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (isDialogLoaded) {
            initMap()
        }

        viewModel.viewState.dispatch()
    }

    /**
     * The first load is the only place that starts observing device position updates, and the map
     * is initialized here as well.
     */
    override fun onDialogLoaded() {
        super.onDialogLoaded()

        initMap()
        startListeningForDeviceLocationUpdates()
    }

    private fun initButtons() {
        // The spinner is shown and both buttons are disabled before the request. Either callback
        // restores them; on success the horn animation starts first.
        requireView().findViewById<MBPrimaryButton>(R.id.btn_sound_horn).setOnClickListener {
            updateHornButton(true)
            viewModel.soundHorn(
                doOnHornSuccess = {
                    startOnSoundHornSuccessAnimation()
                    updateHornButton(false)
                }, doOnFail = {
                    updateHornButton(false)
                }
            )
        }

        // Same sequence as the horn button: spinner and disabled buttons until the flash callback,
        // with the vehicle-marker animation on success.
        requireView().findViewById<MBPrimaryButton>(R.id.btn_flash_lights).setOnClickListener {
            updateFlashLightsButton(true)
            viewModel.flashLights(
                doOnFlashLightsSuccess = {
                    startOnFlashLightsSuccessAnimation()
                    updateFlashLightsButton(false)
                }, doOnFail = {
                    updateFlashLightsButton(false)
                }
            )
        }
    }

    /**
     * Calls init only when the map is not yet initialized and a context exists. In the callback, a
     * detached fragment is ignored, success replays the cached view state, and failure is logged
     * only.
     */
    private fun initMap() {
        if (!mapManager.isInitialized()) {
            this.context?.let {
                mapManager.init(
                    it,
                    // long presses on the map are ignored
                    object : MapManager.MapLongClickListener {
                        override fun onLongClickEvent(coordinate: GeoCoordinate) {
                        }
                    },
                    initSuccessful = { isInitialized ->
                        if (!isAdded) return@init
                        if (isInitialized) {
                            cachedViewStateForUpdatingUiOnly?.let { viewState ->
                                updateUi(viewState)
                            }
                        } else {
                            MBLoggerKit.e("VehicleFinder map init failed...")
                        }
                    }
                )
            }
        }
    }

    /**
     * Skips all drawing until the map is ready. Otherwise it redraws the map, loads the address,
     * rewires the map-tab button and applies the horn and flash visibility flags from the state.
     */
    private fun updateUi(viewState: VehicleFinderViewState) {
        if (!mapManager.isInitialized()) return

        updateMap(
            deviceLocation = viewState.deviceLocation,
            vehicleLocation = viewState.vehicleLocation,
            calculateRoute = viewState.calculateRoute,
            isVehicleRunning = viewState.isVehicleDriving
        )

        updateVehicleAddress(viewState.vehicleLocation)
        updateNavigateToMapTabButton(viewState.vehicleLocation)

        requireView().findViewById<MBPrimaryButton?>(R.id.btn_sound_horn)?.isVisible = viewState.displayHornButton
        requireView().findViewById<MBPrimaryButton?>(R.id.btn_flash_lights)?.isVisible = viewState.displayFlashButton
    }

    private fun updateMap(
        deviceLocation: GeoCoordinate?,
        vehicleLocation: GeoCoordinate?,
        calculateRoute: Boolean,
        isVehicleRunning: Boolean
    ) {
        // Stops here if the fragment is no longer attached, because the code below calls
        // requireView.
        if (!isAdded) return
        val map = mapManager.myMap
        // Clears the previous markers and detaches the map view. The re-add and marker placement
        // are posted, so they run after this call returns; an update posted before this one may
        // have added the map view again, so it is detached there too.
        map.clearLightMapView()
        requireView().findViewById<FrameLayout?>(R.id.mapContainer)?.removeAllViews()
        requireView().findViewById<FrameLayout?>(R.id.mapContainer)?.post {
            requireView().findViewById<FrameLayout?>(R.id.mapContainer)?.removeAllViews()
            requireView().findViewById<FrameLayout?>(R.id.mapContainer)?.addView(map.lightMapView)
            // Without a device location there is no device marker, and the map shows only the
            // vehicle.
            val deviceLocationMarker = deviceLocation?.let {
                DrawableMapMarker(it.latitude, it.longitude, R.drawable.ic_device_location_marker)
            }

            // Creates new overlay views on every update, which also replaces the views the
            // animations use.
            val vehicleLocationOverlay: MapOverlay? = vehicleLocation?.let {
                getAnimationCompatibleVehicleMarker(vehicleLocation, isVehicleRunning)
            }

            // The horn circle is added straight to the map ahead of the marker display call, at an
            // alpha of 0.
            vehicleLocation?.let {
                val overlay = getAnimationCompatibleSoundHornFeedbackOverlay(vehicleLocation)
                map.addToLightMap(overlay)
            }
            // The walking route is limited to 5000 m and pinch zoom is off. Distance info from the
            // route callback is passed to the view model.
            map.displayMarkersWithOptionalWalkingRoute(
                deviceMarker = deviceLocationMarker,
                vehicleMarker = vehicleLocationOverlay,
                maxWalkingDistanceInMeters = 5000,
                calculateRoute = calculateRoute,
                onRouteCalculated = { distanceToVehicleInfo ->
                    viewModel.updateDistanceToVehicle(distanceToVehicleInfo)
                },
                isPinchEnabled = false,
                owner = viewLifecycleOwner
            )
        }
        // Runs immediately, not in the posted block, so the spinner disappears before the markers
        // are placed.
        requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator).visibility = View.GONE
    }

    /**
     * A null position sets the unknown-location text right away. Otherwise the lookup is
     * asynchronous and the result is posted to the address TextView. A result that is not an
     * Address, or a blank address, shows the unknown-address text. If the view is gone when the
     * result arrives, nothing is posted.
     */
    private fun updateVehicleAddress(vehiclePosition: GeoCoordinate?) {
        vehiclePosition?.let {
            addressRepository.getAddress(vehiclePosition) { result ->
                view?.findViewById<TextView?>(R.id.tv_address_of_vehicle)?.apply {
                    post {
                        if (!isAdded) return@post
                        val address = (result as? Address)?.streetPostalAndCity
                        requireView().findViewById<TextView?>(
                            R.id.tv_address_of_vehicle
                        )?.text = address?.takeIf { it.isNotBlank() }
                            ?: viewModel.viewMapper.mapToUnknownAddress()
                    }
                }
            }
        } ?: run {
            requireView().findViewById<TextView?>(
                R.id.tv_address_of_vehicle
            )?.text = viewModel.viewMapper.mapToUnknownLocation()
        }
    }

    /**
     * With no location, the click listener is cleared and the arrow is hidden, so no earlier
     * location can be opened from this button.
     */
    private fun updateNavigateToMapTabButton(vehicleLocation: GeoCoordinate?) {
        if (vehicleLocation != null) {
            requireView().findViewById<View?>(R.id.btn_open_vehicle_location_on_map_tab)?.setOnClickListener {
                viewModel.openVehicleLocationOnMapTab(vehicleLocation)
            }
            requireView().findViewById<ImageView?>(R.id.icon_next)?.isVisible = true
        } else {
            requireView().findViewById<View?>(R.id.btn_open_vehicle_location_on_map_tab)?.setOnClickListener(null)
            requireView().findViewById<ImageView?>(R.id.icon_next)?.isVisible = false
        }
    }

    private fun startListeningForDeviceLocationUpdates() {
        devicePositionLiveData.observeFilterNotNull(this) { positionUpdate ->
            viewModel.updateDeviceLocation(positionUpdate)
        }
    }

    /**
     * Passing true shows the spinner and disables both buttons; passing false hides it and enables
     * them, overriding any blocking state set earlier.
     */
    @VisibleForTesting
    internal fun updateHornButton(started: Boolean) {
        requireView().findViewById<MBLoadingSpinner>(R.id.progress_sound_horn).visibility =
            if (started) View.VISIBLE else View.GONE

        setButtonsState(!started)
    }

    @VisibleForTesting
    internal fun updateFlashLightsButton(started: Boolean) {
        requireView().findViewById<MBLoadingSpinner>(R.id.progress_flash_lights).visibility =
            if (started) View.VISIBLE else View.GONE

        setButtonsState(!started)
    }

    private fun setButtonsState(isEnabled: Boolean) {
        requireView().findViewById<MBPrimaryButton>(R.id.btn_sound_horn).isEnabled = isEnabled
        requireView().findViewById<MBPrimaryButton>(R.id.btn_flash_lights).isEnabled = isEnabled
    }

    /**
     * Builds a new wrap-content ImageView using the moving icon while the vehicle is driving and
     * the position icon otherwise, and stores it for the flash animation.
     */
    @VisibleForTesting
    internal fun getAnimationCompatibleVehicleMarker(
        vehicleLocation: GeoCoordinate,
        isVehicleRunning: Boolean
    ): MapOverlay {
        val vehicleMarkerIcon = ImageView(context).apply {
            setImageResource(
                if (isVehicleRunning) R.drawable.ic_vehicle_location_moving
                else R.drawable.ic_vehicle_position
            )

            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        animatedVehicleMarker = vehicleMarkerIcon
        return MapOverlay(
            view = vehicleMarkerIcon,
            latitude = vehicleLocation.latitude,
            longitude = vehicleLocation.longitude,
            isClickable = false,
            relativeYAnchor = VEHICLE_MARKER_ANCHOR
        )
    }

    /**
     * The circle starts fully transparent, so it is visible only while the horn animation plays.
     */
    @VisibleForTesting
    internal fun getAnimationCompatibleSoundHornFeedbackOverlay(vehicleLocation: GeoCoordinate): MapOverlay {
        val hornSoundCircle = ImageView(context).apply {
            setBackgroundResource(R.drawable.bg_sound_horn_feedback)
            adjustViewBounds = true
            val sizeInPx = this@VehicleFinderDialog.resources.dpToPx(SOUND_HORN_CIRCLE_INITIAL_SIZE_DP)
            layoutParams = ViewGroup.LayoutParams(sizeInPx, sizeInPx)
            alpha = 0f
        }
        animatedHornSoundCircleOverlay = hornSoundCircle
        return MapOverlay(
            view = hornSoundCircle,
            latitude = vehicleLocation.latitude,
            longitude = vehicleLocation.longitude,
            isClickable = false,
            relativeYAnchor = SOUND_HORN_CIRCLE_RELATIVE_Y_ANCHOR
        )
    }

    /**
     * The second fade starts from the first fade's completion callback, and alpha is reset to 1 at
     * the end. Returns null when no vehicle marker has been drawn.
     */
    @VisibleForTesting
    internal fun startOnFlashLightsSuccessAnimation(): Unit? =
        animatedVehicleMarker?.let {
            AnimationUtils.animateAlpha(
                it,
                from = 1f,
                to = 0.1f,
                duration = FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION
            ) {
                AnimationUtils.animateAlpha(
                    it,
                    from = 1f,
                    to = 0.1f,
                    duration = FLASH_LIGHTS_ANIM_SECOND_CYCLE_DURATION
                ) {
                    animatedVehicleMarker?.alpha = 1f
                }
            }
        }

    /**
     * Alpha is set to 1 first because the overlay is created invisible. The circle then scales up
     * to SOUND_HORN_ANIM_SCALE_MAX while fading to 0.1. Returns null when no circle exists.
     */
    @VisibleForTesting
    internal fun startOnSoundHornSuccessAnimation(): Unit? =
        animatedHornSoundCircleOverlay?.let { hornSoundCircle ->
            hornSoundCircle.alpha = 1f
            AnimationUtils.scaleAndFade(
                view = hornSoundCircle,
                from = 1f,
                to = 0.1f,
                endScale = SOUND_HORN_ANIM_SCALE_MAX,
                duration = SOUND_HORN_ANIM_DURATION
            )
        }

    override val layoutRes = R.layout.dialog_vehicle_finder

    /**
     * The view model instance comes from Koin.
     */
    override fun createViewModel(): VehicleFinderViewModel = getKoinViewModel()
}

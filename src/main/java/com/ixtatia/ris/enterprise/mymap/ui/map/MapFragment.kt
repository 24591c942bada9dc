/*
 * Runs the map screen: on resume it asks MapManager to initialise the map, and on success it
 * attaches the map view, sets up the bottom sheet and wires map, view-model and navigator LiveData
 * together. Permission prompts run on each resume. The first prompt is for location and is shown
 * once, tracked in MapTabLocationInfoStateStorage; later resumes go straight to the map's
 * additional permissions. Requests to open a page are stored in showSpecificPageAfterInit when the
 * map is not yet initialised, and run from initSheetBehavior. Requests that arrive when the
 * fragment is not resumed are stored in doOnceOnResume and run in onResume. The shared navigator
 * points back at this fragment through mapFragment between onViewCreated and onDestroyView.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.persistence.MapTabLocationInfoStateStorage
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenHandler
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView
import com.ixtatia.ris.enterprise.mymap.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.DeviceMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.PopoutMenu
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.VehicleMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.ixtatia.ris.enterprise.shared.ui.custom.VehicleErrorInfoView
import com.ixtatia.ris.enterprise.shared.utils.SharedPreferenceBooleanLiveData
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements OnQrCodeDialogResult so that the QR page opened with showQrCodeLeafPage(this) can
 * hand its result back through onQrCodeDialogResult.
 */
class MapFragment : Fragment(), OnQrCodeDialogResult {

    companion object {
        /**
         * Delay in milliseconds between attaching the device and vehicle handlers and creating
         * InitialZoomHandler in addVehicleAndDevicePostionToMap.
         */
        private const val WAIT_FOR_CARD_READY = 500L
        private const val WAIT_FOR_LOCATION_SERVICE_ACTIVATION = 500L

        /**
         * Builds a dialog with one positive button labelled general_ok and the given message; the
         * title is set only when non-null, and a null onClick adds a button with no action. The
         * parking-detail error dialog also uses this builder.
         */
        fun buildNoLocationDialog(
            context: Context,
            alertMessage: String,
            title: String? = null,
            onClick: ((Unit) -> Unit)? = null
        ): MBDialogFragment {
            val builder = MBDialogFragment.Builder().apply {
                withMessage(alertMessage)
                withPositiveButton(context.getString(R.string.general_ok), onClick)
                title?.let { withTitle(it) }
            }
            return builder.build()
        }
    }

    /**
     * Created in addVehicleAndDevicePostionToMap during map setup and stays null before that, so
     * every use except the delayed InitialZoomHandler goes through a safe call.
     */
    private var deviceMapObjectHandler: DeviceMapObjectHandler? = null
    /**
     * Holds a single pending task. doByOnResume sets it when the fragment is not resumed, so a
     * second request before the next resume replaces the first. onResume runs it once and clears
     * it.
     */
    private var doOnceOnResume: (() -> Unit)? = null
    /**
     * Set from outside; while it is null the fullscreen toggles do nothing and isFullscreen is
     * posted as false.
     */
    var fullscreenHandler: FullscreenHandler? = null
    /**
     * Set by addMapViewToContainer and reset in onDestroyView. onResume uses it, together with the
     * container's child count, to decide whether initMap must run again.
     */
    private var isMapViewInitialized = false
    /**
     * Follows onRouteDisplayed and onRouteRemoved. It decides whether the route button expands the
     * bottom sheet or opens the route page.
     */
    private var isRouteDisplayed = false
    /**
     * Holds a single navigation waiting for map setup; the last caller wins. initSheetBehavior
     * runs it once and clears it.
     */
    private var showSpecificPageAfterInit: (() -> Unit)? = null
    private var vehicleMapObjectHandler: VehicleMapObjectHandler? = null
    /**
     * Kept so that hideVehiclePopoutMenu can close the menu created in
     * addVehicleAndDevicePostionToMap.
     */
    private var vehiclePopoutMenu: PopoutMenu? = null
    internal val mapManager by inject<MapManager>()
    internal val locationProvider by inject<LocationProvider>()
    private val geofencingAreaHelper by inject<GeofencingHelper>()
    private val settingsPreferences by inject<SettingsPreferences>()
    private val permissionPromptService by inject<PermissionPromptService>()
    internal val locationInfoStateStorage by inject<MapTabLocationInfoStateStorage>()

    /**
     * Built at construction, so mapManager is resolved as soon as the fragment is instantiated. It
     * requests whatever additionalPermissions the map implementation declares.
     */
    private val additionalPermissionRequestHelper = PermissionRequestHelper(
        fragment = this,
        requestedSystemPermissions = mapManager.additionalPermissions,
        permissionPromptService = permissionPromptService,
    )
    /**
     * Handles only ACCESS_FINE_LOCATION; getRelatedPermissionHelper sends results to this helper
     * by looking for that permission.
     */
    private val locationPermissionRequestHelper = PermissionRequestHelper(
        fragment = this,
        requestedSystemPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        permissionPromptService = permissionPromptService,
    )

    /**
     * Its map screen state cache is cleared in onDestroyView.
     */
    private val screenStateHandler: MapScreenStateHandler by inject()

    /**
     * Resolved lazily from the Koin root scope and cast to CoreNavigator. Its mapFragment field is
     * how other code reaches this fragment.
     */
    private val navigator: CoreNavigator by lazy {
        getKoin().rootScope.get<MapNavigator>() as CoreNavigator
    }
    private val mapViewModel by viewModel<MapViewModel>()
    private val qrCodeHandler by inject<QrCodeHandler>()

    /**
     * Built at construction from the range switch preference. It drives handleRangeOnMap and gates
     * range updates in subscribeToVehicleRange.
     */
    private val rangeOnMapSwitch: SharedPreferenceBooleanLiveData =
        settingsPreferences.getLiveData(SettingsBooleanKey.KEY_SWITCH_RANGE)

    private var noDialogsDisplayed: Boolean = true

    /**
     * On every change of the child back stack, the parking notification is expanded or collapsed
     * depending on whether a child page is shown, and the bottom sheet is told that its content
     * changed.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        updateParkingNotificationUi()
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.onFragmentChanged()
    }

    /**
     * Registers this fragment with the navigator before anything else can ask it for navigation.
     * It also feeds the parking chronometers. updateParkingDuration sets each chronometer's base
     * to now minus the emitted value, and the tick listener computes now minus base, so the clock
     * continues from that value. For example, an emitted 60000 at now 500000 gives base 440000,
     * and a tick 5000 ms later shows 65000.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.mapFragment = this
        mapViewModel.activeParkingBannerFormattedTime.observe(viewLifecycleOwner) {
            val currentTime = SystemClock.elapsedRealtime()
            updateParkingDuration(currentTime - it)
        }
        // Each new view starts with the map following neither the device nor the vehicle.
        mapViewModel.followOnMap.value = FollowOnMap.NONE
    }

    /**
     * Binds the layout to the view model with the view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentMapBinding = FragmentMapBinding.inflate(inflater, container, false)
        binding.viewModel = mapViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model observes the fragment lifecycle, not the view lifecycle. onDestroyView
        // removes it, so a recreated view registers it again here without doubling.
        lifecycle.addObserver(mapViewModel)

        return binding.root
    }

    /**
     * The permission check and parking checker run on every resume. The map is initialised on
     * first resume, again after onDestroyView resets isMapViewInitialized, and also when the map
     * view has been taken out of its container.
     */
    override fun onResume() {
        super.onResume()

        context?.let {
            checkPermissions(it)
        }
        if (isMapViewInitialized) {
            val container = requireView().findViewById<FrameLayout>(R.id.mapContainer)
            // The flag can still be true while the container is empty. This happens when the map
            // view was detached elsewhere, so it must be initialised again.
            if (container.childCount == 0) {
                initMap()
            }
        } else {
            initMap()
        }

        // Runs the task stored by doByOnResume once. Clearing it stops later resumes from
        // repeating the navigation.
        doOnceOnResume?.invoke()
        doOnceOnResume = null

        // Paired with stopActiveParkingChecker in onPause.
        mapViewModel.startActiveParkingChecker()
    }

    /**
     * The first time ever, this asks for location permission and then asks for the additional
     * permissions from its callback. The flag is saved as soon as requestAll returns, not when the
     * user answers. Every later resume goes straight to requestAdditionalPermissions.
     */
    private fun checkPermissions(context: Context) {
        if (locationInfoStateStorage.wasDeviceLocationPermissionInfoAlreadyShown().not()) {
            locationPermissionRequestHelper.requestAll { _, _ ->
                requestAdditionalPermissions(context)
            }
            locationInfoStateStorage.setDeviceLocationPermissionInfoAsShown()
        } else {
            requestAdditionalPermissions(context)
        }
    }

    /**
     * Starts device position updates if the device handler already exists. Once the map's extra
     * permissions are answered, it re-evaluates whether the device location can be used.
     */
    private fun requestAdditionalPermissions(context: Context) {
        deviceMapObjectHandler?.devicePositionLiveData?.start()
        additionalPermissionRequestHelper.requestAll { _, _ ->
            checkDeviceLocationAvailable(context)
        }
    }

    /**
     * Both helpers share this single callback, so the result is routed by the permissions it
     * contains.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getRelatedPermissionHelper(permissions).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A result that includes ACCESS_FINE_LOCATION belongs to the location helper. Anything else,
     * including an empty array, goes to the additional helper.
     */
    private fun getRelatedPermissionHelper(permissions: Array<String>) =
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermissionRequestHelper
        } else {
            additionalPermissionRequestHelper
        }

    /**
     * Does nothing without a context. A long click on the map may toggle fullscreen. On success
     * the map is set up and then the device location availability is evaluated.
     */
    private fun initMap() {
        context?.let { context ->
            mapManager.init(
                context = context,
                longClickListener = LongClickHandler(navigator, resources) {
                    fullscreenHandler?.mayToggleFullScreen(
                        requireView().findViewById(R.id.bottom_sheet),
                        requireView().findViewById(R.id.layout_actionbuttons)
                    )
                },
                initSuccessful = {
                    setupMap()
                    checkDeviceLocationAvailable(context)
                }
            )
        }
    }

    /**
     * Runs from MapManager's init callback, so it stops if the fragment is no longer added.
     * Overlays are cleared and the map view is placed before initSheetBehavior runs any pending
     * page. Subscriptions come last, after the map view and handlers they need exist, and only
     * then is the loading state cleared.
     */
    internal fun setupMap() {

        if (!isAdded) return

        mapManager.myMap.handleLifecycle(viewLifecycleOwner)

        setBottomActionButtons(null)
        setMapOverlay(null)
        addMapViewToContainer()
        initSheetBehavior()
        setupSubscriptions()
        mapViewModel.loadingMap.value = false
    }

    /**
     * The value is true only when location permission is granted and the provider is enabled; a
     * null provider state counts as false. postValue allows calls from any thread.
     */
    internal fun checkDeviceLocationAvailable(context: Context) {
        mapViewModel.deviceLocationAvailable.postValue(
            ContextCompat.checkSelfPermission(context, AppPermission.LOCATION.systemPermission) == PERMISSION_GRANTED &&
                locationProvider.locationProviderEnabled.value == true
        )
    }

    /**
     * Clearing the container first keeps at most one child in it, which the childCount check in
     * onResume relies on.
     */
    private fun addMapViewToContainer() {
        requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.mapContainer).addView(mapManager.myMap.mapView)
        isMapViewInitialized = true
    }

    /**
     * The steps that need a context are skipped when detached. addVehicleAndDevicePostionToMap
     * must run before subscribeToVehicleInfoEvent and subscribeToVehicleRange, because both read
     * vehicleMapObjectHandler. When it is skipped, the range subscription silently subscribes to
     * nothing.
     */
    private fun setupSubscriptions() {
        subscribeToEvents()
        subscribeToCompassRotateEvent()
        subscribeToMapClickEvent()
        subscribeToGeofenceCreationVisibility()
        context?.let {
            subscribeToLocationProviderStatus(it)
            addVehicleAndDevicePostionToMap(it)
            subscribeToDeviceInfoEvent(it)
        }
        subscribeToVehicleInfoEvent()
        subscribeToSettingPreferences()
        subscribeToVehicleRange()
        subscribeToRangeOnMapError()
        SearchInThisAreaHandler.subscribe(viewLifecycleOwner)
        subscribeToShowParkingDetail()
        subscribeToMapTransforming()
        subscribeToVehicleUpdate()
        subscribeToFetchParkingDetailError()
    }

    /**
     * Reading contentIfNotHandled consumes the event, so each emission triggers at most one
     * location info check.
     */
    private fun subscribeToDeviceInfoEvent(context: Context) {
        mapViewModel.deviceNotAvailableInfoEvent.observe(viewLifecycleOwner) { event ->
            if (event.contentIfNotHandled != null) {
                mayShowDeviceLocationInfo(context)
            }
        }
    }

    /**
     * A missing permission is handled first. The GPS dialog appears only when permission is
     * granted and the provider is explicitly disabled; a null provider state shows nothing.
     */
    private fun mayShowDeviceLocationInfo(context: Context) {
        when {
            gpsPermissionRequestNeeded(context) -> mayShowLocationPermissionDialog()
            locationProvider.locationProviderEnabled.value == false -> mayShowGpsServiceDeactivatedDialog(context)
        }
    }

    /**
     * True whenever location permission is not granted. This drives which dialog
     * mayShowDeviceLocationInfo picks.
     */
    internal fun gpsPermissionRequestNeeded(context: Context) =
        ContextCompat.checkSelfPermission(context, AppPermission.LOCATION.systemPermission) != PERMISSION_GRANTED

    /**
     * Marks the permission info as shown, so checkPermissions on later resumes skips the
     * first-time location prompt.
     */
    private fun mayShowLocationPermissionDialog() {
        locationPermissionRequestHelper.showPrompt(this, AppPermission.LOCATION, true, false)
        locationInfoStateStorage.setDeviceLocationPermissionInfoAsShown()
    }

    /**
     * Shows the location-services-off dialog in the child fragment manager and records that this
     * info has been shown. Tapping OK sets noDialogsDisplayed back to true.
     */
    internal fun mayShowGpsServiceDeactivatedDialog(context: Context) {
        val alertMessage = getString(R.string.device_position_pop_up_alert)

        buildNoLocationDialog(
            context = context,
            alertMessage = alertMessage,
            title = getString(R.string.mystar_map_location_services_deactivated_title),
            onClick = {
                noDialogsDisplayed = true
            }
        ).show(childFragmentManager, null)

        locationInfoStateStorage.setDeviceLocationServiceInfoAsShown()
    }

    /**
     * Each info event rebinds the error view. It uses peekContent so the vehicle provider's
     * current error is read without consuming it, leaving it to subscribeToVehicleErrorEvent.
     */
    private fun subscribeToVehicleInfoEvent() {
        mapViewModel.vehicleNotAvailableInfoEvent.observe(viewLifecycleOwner) { event ->
            if (event.contentIfNotHandled != null) {
                updateVehiclePositionError(
                    vehicleMapObjectHandler?.vehicleDataProvider?.showVehicleErrorEvent?.value?.peekContent()
                )
            }
        }

        // The id passed on dismiss is stored. subscribeToVehicleErrorEvent compares it with the
        // next error so that a dismissed message is not shown again.
        requireView().findViewById<VehicleErrorInfoView>(R.id.view_position_information)?.apply {
            dismissCallback {
                locationInfoStateStorage.setVehicleLocationInfoAsShown(it)
            }
        }
    }

    /**
     * Each vehicle status update makes the view model recompute its feature set.
     */
    private fun subscribeToVehicleUpdate() {
        mapViewModel.vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner) {
            mapViewModel.updateFeatureSet()
        }
    }

    /**
     * Whenever location services are switched on or off, device location availability is
     * recomputed.
     */
    private fun subscribeToLocationProviderStatus(context: Context) {
        locationProvider.locationProviderEnabled.observe(viewLifecycleOwner) {
            checkDeviceLocationAvailable(context)
        }
    }

    /**
     * New electric range values reach the map only while the range switch is on and the
     * range-on-map service is on. If the vehicle handler was not created, nothing is observed.
     */
    private fun subscribeToVehicleRange() {
        vehicleMapObjectHandler?.vehicleDataProvider?.electricRange?.observe(viewLifecycleOwner, { range ->
            if (rangeOnMapSwitch.value == true && mapViewModel.featureVisibilityCheckerAbstraction.isRangeOnMapServiceOn()) {
                mapViewModel.updateRangeOnMap(range)
            }
        })
    }

    /**
     * Shows a short toast for each error emission.
     */
    private fun subscribeToRangeOnMapError() {
        mapViewModel.onRangeOnMapError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.range_on_map_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun subscribeToShowParkingDetail() {
        mapViewModel.showParkingDetail.observe(viewLifecycleOwner) {
            // The event is marked as handled, so a redelivered emission does not navigate again.
            it.contentIfNotHandled?.let { detail ->
                navigator.showStreetParkingDetailFragment(detail)
            }
        }
    }

    /**
     * Shows the generic parking payment error dialog, with its title and no button action, for
     * every error emission.
     */
    private fun subscribeToFetchParkingDetailError() {
        mapViewModel.fetchParkingSessionDetailError.observe(viewLifecycleOwner) {
            MapFragment.buildNoLocationDialog(
                context = requireContext(),
                getString(R.string.mystar_parking_payment_generic_error),
                getString(R.string.mystar_parking_payment_error_dialog_title)
            ).show(childFragmentManager, null)
        }
    }

    /**
     * As soon as the user starts moving the map, the parking notification collapses and following
     * is turned off, so the camera does not jump back.
     */
    private fun subscribeToMapTransforming() {
        mapManager.myMap.isUserTransformingMap.observe(viewLifecycleOwner) { isUserTransformingMap ->
            if (isUserTransformingMap) {
                mapViewModel.collapseParkingNotification()
                mapViewModel.followOnMap.value = FollowOnMap.NONE
            }
        }
    }

    /**
     * Builds the vehicle popout menu with anchor 0.5, 0.7. Both map object handlers get the same
     * followOnMap LiveData, so choosing to follow one of them is visible to the other.
     */
    private fun addVehicleAndDevicePostionToMap(context: Context) {
        val vehiclePopoutMenu = PopoutMenu(context, R.layout.popout_menu_vehicle, mapViewModel).apply {
            setAnchor(0.5f, 0.7f)
        }

        deviceMapObjectHandler = DeviceMapObjectHandler(
            context,
            viewLifecycleOwner,
            mapManager.myMap,
            mapViewModel.followOnMap
        )
        vehicleMapObjectHandler = VehicleMapObjectHandler(
            context,
            viewLifecycleOwner,
            mapManager.myMap,
            vehiclePopoutMenu,
            mapViewModel.followOnMap
        ).apply {
            // Subscribes here so vehicle errors are observed as soon as the handler exists.
            subscribeToVehicleErrorEvent(this)
        }

        // We need to wait a moment until the mapObjects (mostly) and mapManager are ready,
        // to prevent NullPointerExceptions on InitialZoomHandler.
        mapManager.myMap.handleLifecycle(viewLifecycleOwner)
        // InitialZoomHandler is created WAIT_FOR_CARD_READY ms later and only if the fragment is
        // still added. The non-null assertions rely on both handlers having been assigned above in
        // this method.
        requireView().findViewById<FrameLayout>(R.id.mapContainer).postDelayed(
            {
                if (isAdded) {
                    InitialZoomHandler(
                        viewLifecycleOwner,
                        deviceMapObjectHandler!!,
                        vehicleMapObjectHandler!!,
                        mapManager.myMap
                    )
                }
            },
            WAIT_FOR_CARD_READY
        )
        // Assigned last, after every use of the local menu.
        this.vehiclePopoutMenu = vehiclePopoutMenu
    }

    /**
     * Consumes the event. A null error always updates the view. A non-null error is shown only if
     * its messageResId differs from the id stored on dismiss. For example, with A stored, a new
     * error A is skipped, while error B clears the stored id and is shown.
     */
    private fun subscribeToVehicleErrorEvent(vehicleMapObjectHandler: VehicleMapObjectHandler) {
        vehicleMapObjectHandler.vehicleDataProvider.showVehicleErrorEvent.observe(viewLifecycleOwner) { vehicleErrorInfo ->
            val lastVehicleErrorInfo: VehicleDataProvider.VehicleErrorType? = vehicleErrorInfo.contentIfNotHandled
            val shownVehicleLocationInfoId = locationInfoStateStorage.wasVehicleLocationInfoAlreadyShown()
            // only show the error info if it differs from the one that was already shown
            if (lastVehicleErrorInfo == null || shownVehicleLocationInfoId != lastVehicleErrorInfo.messageResId) {
                locationInfoStateStorage.setVehicleLocationInfoAsShown(null)
                updateVehiclePositionError(lastVehicleErrorInfo)
            }
        }
    }

    /**
     * A null error passes null id and null activation flag to the view. The view's action opens
     * the service activation overview.
     */
    private fun updateVehiclePositionError(vehicleErrorInfo: VehicleDataProvider.VehicleErrorType?) {
        requireView().findViewById<VehicleErrorInfoView>(R.id.view_position_information)
            .bind(vehicleErrorInfo?.messageResId, vehicleErrorInfo?.serviceActivationPossible) {
                MBCarKit.openServiceActivationOverview(requireContext())
            }
    }

    /**
     * Click and route events from the view model and the map, grouped so setupSubscriptions
     * registers them together.
     */
    private fun subscribeToEvents() {
        subscribeToSettingsClickEvent()
        subscribeToLocalizationClickEvent()
        subscribeToRouteClickEvent()
        subscribeToRouteDisplayedEvent()
        subscribeToRouteRemovedEvent()
        subscribeToCompassClickEvent()
        subscribeToQrReaderClickEvent()
        subscribeToGeofencingTutorialClickEvent()
        subscribeToOnGoingParkingBanner()
    }

    /**
     * Runs for the current switch value and for every change, so the range overlay follows the
     * setting.
     */
    private fun subscribeToSettingPreferences() {
        rangeOnMapSwitch.observe(viewLifecycleOwner) { handleRangeOnMap(it) }
    }

    /**
     * Range is shown only when the switch is on, isSettingsVisible is exactly true and the service
     * is on. For example, the switch on with isSettingsVisible still null hides the range.
     */
    private fun handleRangeOnMap(rangeOnMapActive: Boolean) {
        if (rangeOnMapActive && mapViewModel.isSettingsVisible.value == true &&
            mapViewModel.featureVisibilityCheckerAbstraction.isRangeOnMapServiceOn()
        ) {
            mapViewModel.showRangeOnMap()
        } else {
            mapViewModel.hideRangeOnMap()
        }
    }

    private fun subscribeToMapClickEvent() {
        mapManager.myMap.onMapClicked.observe(viewLifecycleOwner) {
            // An explicit true always toggles. False or null only toggles when the handler decides
            // to. With no fullscreenHandler, the map is not fullscreen.
            val isFullScreen = if (it != null && it) {
                fullscreenHandler?.toggleFullScreen(
                    requireView().findViewById(R.id.bottom_sheet),
                    requireView().findViewById(R.id.layout_actionbuttons)
                )
            } else {
                fullscreenHandler?.mayToggleFullScreen(
                    requireView().findViewById(R.id.bottom_sheet),
                    requireView().findViewById(R.id.layout_actionbuttons)
                )
            }
            // A null result, as happens when fullscreenHandler is missing, is published as not
            // fullscreen.
            mapViewModel.isFullscreen.postValue(isFullScreen ?: false)
        }
    }

    /**
     * All work runs on the main looper. Pending refreshes are removed before posting, so at most
     * one is queued, and hiding the circle cancels any that has not run yet.
     */
    private fun subscribeToGeofenceCreationVisibility() {
        val handler = Handler(Looper.getMainLooper())
        // keeps the distance bubble in sync with the geofence circle
        val zoomingRunnable = Runnable {
            if (isAdded) {
                refreshDistanceBubble()
            }
        }

        mapManager.myMap.geofenceCircleVisible.observe(viewLifecycleOwner) { isVisible ->
            handler.removeCallbacks(zoomingRunnable)
            if (isVisible == true) {
                handler.post(zoomingRunnable)
            }
        }
    }

    /**
     * Takes the second value of the centre/radius pair as the distance and truncates it to Int, so
     * 1234.9 becomes 1234, before passing it to the circle view.
     */
    internal fun refreshDistanceBubble() {
        val distanceBubble = geofencingAreaHelper.getCenterPointAndRadius().second.toInt()
        val geofenceCircle = requireView().findViewById<GeofenceCircleView>(R.id.geofence_circle)
        geofenceCircle.setDistance(distanceBubble)
    }

    /**
     * Every rotation update stores the angle for the binding and shows the compass button;
     * subscribeToCompassClickEvent hides it again.
     */
    private fun subscribeToCompassRotateEvent() {
        mapManager.myMap.compassLiveData.observe(viewLifecycleOwner) {
            mapViewModel.rotationAngle.value = it
            requireView().findViewById<FloatingActionButton>(R.id.compass_fab).show()
        }
    }

    private fun subscribeToCompassClickEvent() {
        mapViewModel.compassFabClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            mapManager.myMap.resetMapRotation()
            requireView().findViewById<FloatingActionButton>(R.id.compass_fab).hide()
        })
    }

    private fun subscribeToSettingsClickEvent() {
        mapViewModel.settingsButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            navigator.showSettingsFragment()
        })
    }

    /**
     * Zooms to whichever of the device and vehicle map objects exist; with neither, zoomTo gets no
     * arguments.
     */
    private fun subscribeToLocalizationClickEvent() {
        mapViewModel.localizationButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            mapManager.myMap.zoomTo(
                *listOfNotNull(deviceMapObjectHandler?.mapObject, vehicleMapObjectHandler?.currentMapObject).toTypedArray()
            )
        })
    }

    /**
     * While a route is on the map, the button expands the sheet that shows it instead of opening
     * the route page again.
     */
    private fun subscribeToRouteClickEvent() {
        mapViewModel.routeButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            if (isRouteDisplayed) {
                expandBottomSheet()
            } else {
                navigator.showRouteFragment()
            }
        })
    }

    private fun subscribeToRouteDisplayedEvent() {
        mapManager.myMap.onRouteDisplayed.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            isRouteDisplayed = true
        })
    }

    private fun subscribeToRouteRemovedEvent() {
        mapManager.myMap.onRouteRemoved.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            isRouteDisplayed = false
        })
    }

    /**
     * Passes this fragment so the QR page can report back through onQrCodeDialogResult.
     */
    private fun subscribeToQrReaderClickEvent() {
        mapViewModel.qrReaderButtonClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            navigator.showQrCodeLeafPage(this)
        })
    }

    private fun subscribeToGeofencingTutorialClickEvent() {
        mapViewModel.geofencingTutorialClickEvent.observe(viewLifecycleOwner, LiveEventObserver<Unit> {
            navigator.showTutorialDialogFragment()
        })
    }

    /**
     * Removing the listener before adding it keeps a single registration when map setup runs more
     * than once. Any pending page runs only after the landing page has been queued.
     */
    private fun initSheetBehavior() {
        mapViewModel.expandParkingNotification()
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        initializeLandingPage()
        showSpecificPageAfterInit?.let {
            MBLoggerKit.d("Execute specific Page After Init")
            it.invoke()
            showSpecificPageAfterInit = null
        }

        // Publishes the sheet view through MapBottomSlidePanelManager's shared field for code
        // outside this fragment.
        val mapBottomSlidePanelView = requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)
        MapBottomSlidePanelManager.mapBottomSlidePanelView = mapBottomSlidePanelView

        // The callback moves the listed buttons, the map container, the geofence circle and the
        // map overlay as the sheet slides.
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)
            .callback =
                MapBottomSheetCallback(
                    resources = resources,
                    mapContainer = requireView().findViewById(R.id.mapContainer),
                    anchoredFabs = listOf(
                        requireView().findViewById(R.id.localization_button),
                        requireView().findViewById(R.id.localization_button2),
                        requireView().findViewById(R.id.route_search_button),
                        requireView().findViewById(R.id.tutorial_info_button),
                        requireView().findViewById<View>(R.id.active_parking)
                    ),
                    geofenceOverlay = requireView().findViewById(R.id.geofence_circle),
                    mapOverlay = requireView().findViewById(R.id.map_overlay)
                )

    }

    /**
     * With no child page tagged by the navigator, the map is on its landing view, so the parking
     * notification is expanded; otherwise it is collapsed.
     */
    private fun updateParkingNotificationUi() {
        if (navigator.getTagForCurrentFragment() == null) {
            mapViewModel.expandParkingNotification()
        } else {
            mapViewModel.collapseParkingNotification()
        }
    }

    /**
     * Hands the scanned result and the current activity, which may be null, to QrCodeHandler.
     */
    override fun onQrCodeDialogResult(foundChargingPoint: ChargingPoint?, scannedEvse: ChargingEvseData?) {
        qrCodeHandler.onFinished(activity, foundChargingPoint, scannedEvse)
    }

    /**
     * Asks the handler to leave fullscreen when applicable, then always publishes false whatever
     * the handler did.
     */
    fun cancelFullScreen() {
        fullscreenHandler?.mayToggleFullScreen(
            requireView().findViewById(R.id.bottom_sheet),
            requireView().findViewById(R.id.layout_actionbuttons)
        )
        mapViewModel.isFullscreen.postValue(false)
    }

    /**
     * Uses commitAllowingStateLoss so the search page can be put in place even after state has
     * been saved.
     */
    private fun initializeLandingPage() {
        val fragment = SearchFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.onFragmentChanged()
    }

    /**
     * Expands the banner only when no child page is shown; this path never collapses it.
     */
    private fun subscribeToOnGoingParkingBanner() {
        mapViewModel.onGoingParkingBannerEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                if (navigator.getTagForCurrentFragment() == null) {
                    mapViewModel.expandParkingNotification()
                }
            }
        }
    }

    /**
     * The chronometers are restarted only when the view model reports a changed duration, but both
     * tick listeners are replaced on every call. The detail clock uses the default format and the
     * short clock passes false.
     */
    private fun updateParkingDuration(duration: Long) {
        if (!mapViewModel.isParkingDurationSame(duration)) {
            requireView().findViewById<Chronometer>(R.id.parking_time_detail)?.base = duration
            requireView().findViewById<Chronometer>(R.id.parking_time_detail)?.start()
            requireView().findViewById<Chronometer>(R.id.parking_time_short)?.base = duration
            requireView().findViewById<Chronometer>(R.id.parking_time_short)?.start()
        }

        requireView().findViewById<Chronometer>(R.id.parking_time_detail)?.setOnChronometerTickListener {
            val currentTime = SystemClock.elapsedRealtime()
            val parkingDuration = currentTime - it.base

            requireView().findViewById<Chronometer>(R.id.parking_time_detail)?.text = mapViewModel.getParkingDuration(parkingDuration)
        }

        requireView().findViewById<Chronometer>(R.id.parking_time_short)?.setOnChronometerTickListener {
            val currentTime = SystemClock.elapsedRealtime()
            val parkingDuration = currentTime - it.base
            requireView().findViewById<Chronometer>(R.id.parking_time_short)?.text = mapViewModel.getParkingDuration(parkingDuration, false)
        }
    }

    /**
     * Stops the checker started in onResume.
     */
    override fun onPause() {
        super.onPause()
        mapViewModel.stopActiveParkingChecker()
    }

    /**
     * Clears the navigator's reference only if it still points here, so a newer fragment's
     * registration survives. Resetting isMapViewInitialized makes the next onResume initialise the
     * map again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (navigator.mapFragment == this) {
            navigator.mapFragment = null
        }

        isMapViewInitialized = false
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        mapViewModel.collapseParkingNotification()
        lifecycle.removeObserver(mapViewModel)
        screenStateHandler.clearMapScreenStateCache()
    }

    /**
     * Does nothing if the vehicle menu was never created.
     */
    fun hideVehiclePopoutMenu() {
        vehiclePopoutMenu?.hide()
    }

    fun expandBottomSheet() {
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.performExpand()
    }

    fun halfExpandBottomSheet() {
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.performHalfExpand()
    }

    fun collapseBottomSheet() {
        requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.performCollapse()
    }

    /**
     * Reads through requireView, so it throws when no view exists.
     */
    val bottomSheetState: MutableLiveData<BottomSheetState>?
        get() = requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)?.state

    /**
     * Hides the keyboard only when an input method is currently accepting text.
     */
    fun closeKeyboard() {
        val coordinator = requireView().findViewById<CoordinatorLayout>(R.id.root)
        coordinator?.let {
            val imm = coordinator.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.let {
                if (it.isAcceptingText) {
                    it.hideSoftInputFromWindow(coordinator.applicationWindowToken, 0)
                }
            }
        }
    }

    /**
     * Shows the button through the view-model binding and replaces any earlier click action; a
     * null onClick leaves the button doing nothing.
     */
    fun showTopButton(@StringRes textRes: Int, onClick: (() -> Unit)?) {
        requireView().findViewById<MBSecondaryButton>(R.id.topButton)?.apply {
            mapViewModel.topButtonVisibility.value = true
            setText(textRes)
            setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    /**
     * Hides the button, clears its text and action, and recomputes the parking notification state.
     */
    fun removeTopButton() {
        requireView().findViewById<MBSecondaryButton>(R.id.topButton)?.apply {
            updateParkingNotificationUi()
            mapViewModel.topButtonVisibility.value = false
            setText("")
            setOnClickListener(null)
        }
    }

    fun getZoomInClickEvent(): MutableLiveEvent<Unit> = mapViewModel.zoomInButtonClickEvent

    /**
     * Opens geofencing, and then the violations list if requested. Before the map is initialised,
     * the call is stored and runs after setup.
     */
    fun openGeofencing(navigateToViolationList: Boolean) {
        val showGeofencing = {
            navigator.showGeofencingFragment(true)
            if (navigateToViolationList) navigator.showViolationsListFragment()
        }
        if (mapManager.isInitialized()) {
            showGeofencing.invoke()
        } else {
            showSpecificPageAfterInit = { showGeofencing() }
        }
    }

    /**
     * Opens the vehicle address page now, or after map setup when the map is not yet initialised.
     */
    fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?) {
        if (mapManager.isInitialized()) {
            navigator.showVehicleAddressFragment(coordinate, updatedAt)
        } else {
            showSpecificPageAfterInit = {
                navigator.showVehicleAddressFragment(coordinate, updatedAt)
            }
        }
    }

    /**
     * Builds a PoiDetail with a null first value, the given title and coordinate, either now or
     * after map setup.
     */
    fun openAppointmentPoiDetail(title: String, coordinate: GeoCoordinate) {
        if (mapManager.isInitialized()) {
            navigator.showPoiDetailFragment(PoiDetail(null, title, coordinate))
        } else {
            showSpecificPageAfterInit = {
                navigator.showPoiDetailFragment(PoiDetail(null, title, coordinate))
            }
        }
    }

    /**
     * Runs through doByOnResume only when the map is initialised and this instance is the
     * navigator's map fragment. In every other case the call waits in showSpecificPageAfterInit
     * until this fragment's own map setup.
     */
    fun openLastMileNavigation(vehicleCoordinate: GeoCoordinate, destinationCoordinate: GeoCoordinate) {
        if (mapManager.isInitialized() && this == navigator.mapFragment) {
            doByOnResume { navigator.showLastMileFragment(vehicleCoordinate, destinationCoordinate) }
        } else {
            showSpecificPageAfterInit = {
                navigator.showLastMileFragment(vehicleCoordinate, destinationCoordinate)
            }
        }
    }

    /**
     * Same conditions as openLastMileNavigation, opening a charging station category search around
     * aroundPoi at the given zoom.
     */
    fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        if (mapManager.isInitialized() && this == navigator.mapFragment) {
            doByOnResume { navigator.showCategorySearchWith(Categories.CHARGING_STATION, aroundPoi, withZoomLevel) }
        } else {
            showSpecificPageAfterInit = {
                navigator.showCategorySearchWith(Categories.CHARGING_STATION, aroundPoi, withZoomLevel)
            }
        }
    }

    fun doAfterMapInitialisation(task: () -> Unit) {
        // A map not set up yet (its page not shown since the app started) runs the task once it is.
        if (mapManager.isInitialized()) doByOnResume(task) else showSpecificPageAfterInit = task
    }

    /**
     * Always clears previous buttons first. A null argument hides the container; a view is added
     * and the container is shown.
     */
    fun setBottomActionButtons(actionButtons: View?) {
        requireView().findViewById<FrameLayout>(R.id.layout_actionbuttons)?.removeAllViews()
        if (actionButtons == null) {
            requireView().findViewById<FrameLayout>(R.id.layout_actionbuttons)?.visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.layout_actionbuttons)?.addView(actionButtons)
            requireView().findViewById<FrameLayout>(R.id.layout_actionbuttons)?.visibility = View.VISIBLE
        }
    }

    /**
     * A null argument clears and hides the overlay. A non-null overlay is added without removing
     * existing children, so overlays pile up until null is passed.
     */
    fun setMapOverlay(overlay: View?) {
        if (overlay == null) {
            requireView().findViewById<FrameLayout>(R.id.map_overlay)?.removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.map_overlay)?.visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.map_overlay)?.addView(overlay)
            requireView().findViewById<FrameLayout>(R.id.map_overlay)?.visibility = View.VISIBLE
        }
    }

    fun collapseParkingNotification() {
        mapViewModel.collapseParkingNotification()
    }

    fun expandParkingNotification() {
        mapViewModel.expandParkingNotification()
    }

    /**
     * Does nothing without a context. Otherwise it shows the soft keyboard for the view and
     * collapses the parking notification.
     */
    fun openKeyboard(view: View) {
        context?.let {
            ContextCompat.getSystemService(it, InputMethodManager::class.java)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            collapseParkingNotification()
        }
    }

    /**
     * Runs the task at once when resumed; otherwise it stores it in the single doOnceOnResume
     * slot, replacing any earlier task.
     */
    private fun doByOnResume(task: () -> Unit) {
        if (isResumed) {
            task.invoke()
        } else {
            doOnceOnResume = task
        }
    }

    /**
     * Throws when the fragment has no view.
     */
    fun getSnackBarContainer(): ViewGroup = requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)

    /**
     * postValue lets any thread call this; the value is applied later on the main thread.
     */
    fun resetFollowOnMap() {
        mapViewModel.followOnMap.postValue(FollowOnMap.NONE)
    }
}

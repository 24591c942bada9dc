/*
 * Backs the map screen: it exposes LiveData flags and one-shot events for the buttons, the
 * location-follow mode, the ongoing-parking banner and range-on-map errors, and turns clicks and
 * callbacks into those values. While resumed, it is registered with the screen state handler and
 * receives onScreenUpdated for category search, charging detail and street parking detail screens.
 * Parking polling and detail requests go through ActiveParkingFetcher with this instance as
 * observer, and the stored streetParkingPayment links the banner, the detail requests and the
 * spot-id comparison. Range polygons for two configs are fetched concurrently and then swapped
 * onto the map through rangePolygonMap, but only while the range setting switch is on.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.charging.isQrScanButtonActive
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingFetcher
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingObserver
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetActiveSessionBannerAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangePolygonConfig
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangePolygonResult
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolygon
import com.ixtatia.ris.enterprise.mymap.navigation.CategorySearchScreen
import com.ixtatia.ris.enterprise.mymap.navigation.ChargingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenStateObserver
import com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.mapsettings.isMapSettingButtonAvailable
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

/**
 * The instance acts as the observer for both the screen state handler and ActiveParkingFetcher, so
 * its callbacks arrive from those collaborators rather than from the fragment.
 */
class MapViewModel(
    val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val mapManager: MapManager,
    private val rangeOnMapRepository: RangeOnMapRepository,
    private val activeParking: ActiveParkingFetcher,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val settingsPreferences: SettingsPreferences,
    private val screenStateHandler: MapScreenStateHandler,
    private val viewMapper: MapViewMapper
) : ViewModel(), ViewModelScope, KoinComponent, LifecycleObserver, ScreenStateObserver,
    ActiveParkingObserver {

    companion object {
        /**
         * Upper bound applied with min before polygons are requested; a range of 900_000 is sent
         * as 800_000, while 300_000 passes unchanged.
         */
        private const val MAX_SUPPORTED_RANGE = 800_000
        private const val RANGE_VALUE_ZERO = 0
        /**
         * This is a getter, so the array of category screen tags is rebuilt on each access; resume
         * and pause spread it into the same registration call.
         */
        private val categoryScreenTags
            get() = Categories.values().map { it.screenTag }.toTypedArray()
        /**
         * The two thresholds below are compared with >= in isUpdatingRangePolygonsRequired: a move
         * of at least 10_000 m, or a change in range of at least 10_000, causes a new polygon
         * fetch.
         */
        private const val THRESHOLD_DELTA_VEHICLE_DISTANCE_METERS = 10_000
        private const val THRESHOLD_RANGE_TRIGGER_METERS = 10_000
    }

    /**
     * These values form the baseline for range updates: they change only when a fetch is triggered
     * from updateRangeOnMap, and hideRangeOnMap resets them to null and 0.
     */
    private var previousVehicleCoordinate: GeoCoordinate? = null
    private var previousVehicleRange: Int = 0

    /** Current active parking session, set in [onActiveParkingSession]. */
    private var streetParkingPayment: StreetParkingPayment? = null

    /** Visibility of the top buttons. */
    val topButtonVisibility = NonNullableLiveData(false)

    /** True while the map is loading. */
    val loadingMap = NonNullableLiveData(true)

    /** Rotation of the compassFab. */
    val rotationAngle = NonNullableLiveData(0F)

    /** Settings Button visibility. */
    val isSettingsVisible = NonNullableLiveData(false)

    /** Routing Button visibility. */
    val isRoutingVisible = NonNullableLiveData(false)

    /** Whether the device location is available. */
    val deviceLocationAvailable = NonNullableLiveData(false)

    /** Whether the vehicle location is available. */
    val vehicleLocationAvailable = NonNullableLiveData(false)

    /** Visibility flag of qrReader button. */
    val qrReaderButtonVisibility = NonNullableLiveData(false)

    /** Whether the map is shown full-screen. */
    val isFullscreen = NonNullableLiveData(false)

    /**
     * Fired by handleResponseException when the polygon fetch ends with an error or a
     * cancellation.
     */
    val onRangeOnMapError = MutableLiveEvent<Unit>()

    /** Triggered when localizationButton is used. */
    val localizationButtonClickEvent = MutableLiveEvent<Unit>()

    /** Info: vehicle location not available. */
    val vehicleNotAvailableInfoEvent = MutableLiveEvent<Unit>()

    /** Info: device location not available. */
    val deviceNotAvailableInfoEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if Route button is clicked
     */
    val routeButtonClickEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if Settings button is clicked
     */
    val settingsButtonClickEvent = MutableLiveEvent<Unit>()

    /** Triggered when the compass button is clicked. */
    val compassFabClickEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if ZoomIn button is clicked
     */
    var zoomInButtonClickEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if qrCode Reader button is clicked
     */
    var qrReaderButtonClickEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if Geofence tutorial info button is clicked
     */
    var geofencingTutorialClickEvent = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if retrieving parking session detail fails
     */
    var fetchParkingSessionDetailError = MutableLiveEvent<Unit>()

    /**
     * Subscription object to check if retrieving parking session detail is in progress
     */
    val fetchParkingSessionDetailProgress = MutableLiveData(false)

    /**
     * Starts false; it is set true by the first session callback and set false by a failed
     * session, by stopping the checker, or by a detail response whose payment was stopped.
     */
    val onGoingParkingBannerVisibility = MutableLiveData(false)
    /**
     * Set in onScreenUpdated: true only while a parking detail screen is shown for the same spot
     * id as the stored session.
     */
    val onGoingParkingSpotIdSame = MutableLiveData(false)

    /** Expand flag for ongoing parking notification. */
    val expandParkingDetail = MutableLiveData(false)

    /**
     * Toggled by the vehicle and device location buttons; pressing the active mode again returns
     * it to NONE.
     */
    val followOnMap = NonNullableLiveData(FollowOnMap.NONE)

    /**
     * Sent with true only when the banner goes from hidden to shown, not on every poll result.
     */
    val onGoingParkingBannerEvent = MutableLiveEvent<Boolean>()

    /**
     * Carries the ParkingPoint returned by a detail request, with paymentDuration filled in from
     * the stored session start time.
     */
    val showParkingDetail = MutableLiveEvent<ParkingPoint>()

    /**
     * Banner address, duration value and icon are all refreshed on every onActiveParkingSession
     * callback.
     */
    val activeParkingBannerAddress = MutableLiveData<String>()

    val activeParkingBannerFormattedTime = MutableLiveData<Long>()

    val activeParkingBannerIcon = MutableLiveData<Int>()

    /**
     * Resolved lazily from the Koin root scope the first time it is used; the cast throws
     * ClassCastException if the bound VehicleStatusDelegate is not a VehicleDataProvider.
     */
    val vehicleDataProvider: VehicleDataProvider by lazy {
        getKoin().rootScope.get<VehicleStatusDelegate>() as VehicleDataProvider
    }

    /**
     * Holds the polygons last added for each config so that they can be removed from the map
     * before replacements are added; entries are overwritten, never removed.
     */
    private var rangePolygonMap: HashMap<RangePolygonConfig, List<MapPolygon>> = hashMapOf()
    /**
     * -1 is the starting value before any duration has been recorded by isParkingDurationSame.
     */
    private var lastParkingDuration: Long = -1L

    /**
     * Runs only once this instance has been added as an observer to a lifecycle; registration and
     * the feature refresh are repeated on every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        // The tag set must be the same one that onPaused unregisters, or callbacks for the missing
        // tags would keep arriving after pause.
        screenStateHandler.registerForScreenStateChanges(
            this,
            *categoryScreenTags,
            ChargingDetailFragment.SCREEN_TAG,
            StreetParkingDetailViewModel.SCREEN_TAG
        )
        updateFeatureSet()
    }

    /**
     * Uses postValue, so it can be called from any thread, and the new flags reach observers later
     * on the main thread.
     */
    fun updateFeatureSet() {
        isSettingsVisible.postValue(featureVisibilityCheckerAbstraction.isMapSettingButtonAvailable())
        isRoutingVisible.postValue(featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-route-button"))
        // Feeds vehicleLocationClicked: without a valid position, a tap shows the info event and
        // leaves the follow mode unchanged.
        vehicleLocationAvailable.postValue(vehicleDataProvider.positionIfValid != null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        screenStateHandler.unregisterFromScreenStateChanges(
            this,
            *categoryScreenTags,
            ChargingDetailFragment.SCREEN_TAG,
            StreetParkingDetailViewModel.SCREEN_TAG
        )
    }

    /**
     * Writes with setValue, so this callback must arrive on the main thread. The payment is kept
     * for later detail requests and spot-id checks.
     */
    override fun onActiveParkingSession(information: StreetParkingPayment) {
        streetParkingPayment = information
        activeParkingBannerAddress.value = information.address?.shortText
        activeParkingBannerFormattedTime.value =
            parkingPaymentHelper.getParkingActiveSessionDurationText(
                streetParkingPayment?.startTime
            )
        // A PARKINGLOT session gets the roofless spot icon; every other type gets the on-street
        // icon.
        activeParkingBannerIcon.value =
            if (information.type == ParkingGarageType.PARKINGLOT) {
                R.drawable.ic_parking_spot_no_roof
            } else {
                R.drawable.ic_parking_onstreet_spot
            }

        // Comparing with == false means a null value would not show the banner; because the
        // initial value is false, repeated polls only refresh the texts and the event is sent once
        // per hidden-to-shown change.
        if (onGoingParkingBannerVisibility.value == false) {
            onGoingParkingBannerVisibility.value = true
            onGoingParkingBannerEvent.sendEvent(true)
        }
    }

    /**
     * Hides the banner but keeps streetParkingPayment, so a later detail request can still use the
     * last session.
     */
    override fun onActiveParkingSessionFailed() {
        onGoingParkingBannerVisibility.value = false
    }

    /**
     * Together with onShowParkingDetailFragment, this ends the progress state that
     * fetchSessionDetails started; the message is ignored.
     */
    override fun onParkingDetailRequestFailed(message: String?) {
        fetchParkingSessionDetailProgress.postValue(false)
        fetchParkingSessionDetailError.sendEvent(Unit)
    }

    override fun onShowParkingDetailFragment(data: ParkingPoint) {
        fetchParkingSessionDetailProgress.postValue(false)
        // Stays null when no session has been received.
        data.paymentDuration = streetParkingPayment?.startTime
        showParkingDetail.sendEvent(data)

        if (data.stopPayment) {
            // Remove banner after the parking session were stopped.
            onGoingParkingBannerVisibility.value = false
        }
    }

    /**
     * The QR button shows only if the feature is active and a charging station list or a charging
     * detail screen is visible while the EQ charging station is hidden; parking detail and all
     * other screens hide it.
     */
    override fun onScreenUpdated(screen: MapScreen) {
        val qrScanButtonVisible = featureVisibilityCheckerAbstraction.isQrScanButtonActive()
        val chargingFragmentVisible = when (screen) {
            is CategorySearchScreen ->
                screen.isScreenShown &&
                        screen.displayedCategory == Categories.CHARGING_STATION
            is ChargingDetailScreen -> screen.isScreenShown && !MapFeatureSetup.isEQChargingStationVisible
            is ParkingDetailScreen -> {
                // Flags whether the shown parking detail belongs to the active parking session.
                val detailsSpotIdSame = screen.isScreenShown &&
                        streetParkingPayment?.spotId == screen.spotId

                onGoingParkingSpotIdSame.value = detailsSpotIdSame

                // Clearing isParkingStarted consumes the flag, so a later update carrying the same
                // screen object does not restart polling again.
                if (screen.isParkingStarted && !screen.isParkingStopped) {
                    screen.isParkingStarted = false
                    startActiveParkingChecker()
                }

                false
            }
            else -> false
        }
        qrReaderButtonVisibility.value = qrScanButtonVisible && chargingFragmentVisible
    }

    fun onSettingsClicked() {
        settingsButtonClickEvent.sendEvent(Unit)
    }


    fun onLocalizationClicked() {
        localizationButtonClickEvent.sendEvent(Unit)
    }

    fun onRouteClicked() {
        routeButtonClickEvent.sendEvent(Unit)
    }

    /**
     * A compass tap also collapses the banner if it is shown.
     */
    fun onCompassClicked() {
        compassFabClickEvent.sendEvent(Unit)
        collapseParkingNotification()
    }

    /**
     * Handles Vehicle Location button clicks in the fragment.
     */
    fun vehicleLocationClicked() {
        // Example: with the vehicle location available, NONE or DEVICE switches to VEHICLE and
        // VEHICLE switches to NONE.
        if (vehicleLocationAvailable.value) {
            when (followOnMap.value) {
                FollowOnMap.VEHICLE -> followOnMap.value = FollowOnMap.NONE
                else -> followOnMap.value = FollowOnMap.VEHICLE
            }
        } else {
            vehicleNotAvailableInfoEvent.sendEvent(Unit)
        }
    }

    /**
     * Handles Device Location button clicks in the fragment.
     */
    fun deviceLocationClicked() {
        // Same toggle as for the vehicle, using DEVICE and the device availability flag.
        if (deviceLocationAvailable.value) {
            when (followOnMap.value) {
                FollowOnMap.DEVICE -> followOnMap.value = FollowOnMap.NONE
                else -> followOnMap.value = FollowOnMap.DEVICE
            }
        } else {
            deviceNotAvailableInfoEvent.sendEvent(Unit)
        }
    }

    /** Settings Button is visible when enabled and the map has finished loading. */
    fun settingsButtonVisibility(): Boolean? {
        // Both flags are used directly as Boolean values, so this never actually returns null.
        return isSettingsVisible.value && !loadingMap.value
    }

    /** Routing Button is visible when enabled and the map has finished loading. */
    fun routingButtonVisibility(): Boolean? {
        return isRoutingVisible.value && !loadingMap.value
    }

    fun onQrReaderClicked() {
        // The tap is tracked before the click event is sent to the fragment.
        MBTrackingService?.run {
            this.trackEvent(MyStarEvent.MapCategorySearchChargingQrTapped)
        }
        qrReaderButtonClickEvent.sendEvent(Unit)
    }

    fun onTutorialInfoClicked() {
        geofencingTutorialClickEvent.sendEvent(Unit)
    }

    /**
     * Polling loop can be controlled with [activeParking] instance
     */

    fun startActiveParkingChecker() {
        // When the banner feature is unavailable, nothing happens and any running polling
        // continues.
        if (featureVisibilityCheckerAbstraction.isOnStreetActiveSessionBannerAvailable()) {
            // Stop any running polling before starting a new one.
            stopActiveParkingChecker()
            activeParking.startPolling(this)
        }
    }

    /**
     * Also hides the banner through setValue, so callers must be on the main thread.
     */
    fun stopActiveParkingChecker() {
        activeParking.cancelPolling()
        onGoingParkingBannerVisibility.value = false
    }

    /**
     * Handles taps on the ongoing parking label: expands the notification,
     * or fetches the session details if [expandParkingDetail] is already `true`.
     */
    fun onActiveParkingLabelClicked() {
        // The first tap on a visible banner expands it; the next tap while expanded requests the
        // session details.
        if (expandParkingDetail.value == true) {
            // Retrieve all details of active parking session
            fetchSessionDetails()
        } else {
            expandParkingNotification()
        }
    }

    /**
     * Requests the details of the active parking session from [ActiveParkingFetcher].
     * Sends an error event if there is no session or no spot id.
     */
    private fun fetchSessionDetails(stopPayment: Boolean = false) {
        // Results come back through onShowParkingDetailFragment or onParkingDetailRequestFailed,
        // and both clear the progress flag set here.
        streetParkingPayment?.let { streetParkingPayment ->
            val spotId = streetParkingPayment.spotId
            if (spotId != null) {
                fetchParkingSessionDetailProgress.postValue(true)
                activeParking.fetchParkingDetails(
                    spotId,
                    streetParkingPayment.type,
                    this,
                    stopPayment
                )
                // Returning here skips the error event, which is sent only when there is no
                // session or the session has no spot id.
                return
            }
        }

        fetchParkingSessionDetailError.sendEvent(Unit)
    }

    /**
     * Ongoing parking's `StopParking` button was clicked.
     */
    fun onStopParkingClicked() {
       // The stopPayment flag is passed to the fetcher; when the returned ParkingPoint has
       // stopPayment set, onShowParkingDetailFragment hides the banner.
       fetchSessionDetails(stopPayment = true)
    }

    /*
     * RangeOnMap section
     */

    fun showRangeOnMap() {
        // Needs both a range value and a valid position. It does not update the baseline, so it
        // fetches without the threshold checks.
        vehicleDataProvider.electricRange.value?.let { vehicleRange ->
            vehicleDataProvider.positionIfValid?.let { vehiclePosition ->
                fetchRangePolygons(vehicleRange, vehiclePosition)
            }
        }
    }

    /**
     * Updates RangeOnMap
     *
     * If [range] fulfills certain conditions, this method will trigger
     * the update of the [rangePolygonMap]
     *
     * @param range electric range in meters
     */
    fun updateRangeOnMap(range: Int) {
        // Example: after a reset (range 0, no coordinate), a range of 250_000 gives delta 250_000
        // and triggers a fetch; a later 245_000 at a nearly unchanged position gives delta 5_000
        // and no fetch, unless the vehicle has moved 10 km or more.
        vehicleDataProvider.positionIfValid?.let { vehicleCoordinate ->
            val distanceDelta = abs(range - previousVehicleRange)
            // With no stored coordinate the distance counts as 0, so the first fetch after a reset
            // depends only on the change in range; ranges from 1 to 9_999 therefore fetch nothing.
            val distanceMoved = previousVehicleCoordinate?.distanceTo(vehicleCoordinate) ?: 0F

            if (range > 0 && isUpdatingRangePolygonsRequired(distanceMoved, distanceDelta)) {
                // Update the [rangePolygonMap] as the [range] is valid and
                // an update is required based on specified parameters
                previousVehicleRange = range
                previousVehicleCoordinate = vehicleCoordinate
                fetchRangePolygons(range, vehicleCoordinate)
            } else if (range <= RANGE_VALUE_ZERO) {
                // A range of zero or less removes the polygons and resets the baseline.
                hideRangeOnMap()
            }
        }
    }

    private fun fetchRangePolygons(vehicleRange: Int, vehiclePosition: GeoCoordinate) {
        // Repeats the positive-range check, because showRangeOnMap calls this without checking.
        if (vehicleRange > RANGE_VALUE_ZERO) {
            val vehicleRangeInMeters = min(vehicleRange, MAX_SUPPORTED_RANGE)

            // Runs in the ViewModelScope coroutine context; the result is handed to onResponse
            // once both fetches are done.
            launch {
                val result = resultOf {
                    val polygonList = mutableListOf<RangePolygonResult>()
                    // Both configs are requested concurrently and each appends to the shared
                    // polygonList, so the list order follows completion order, not argument order.
                    awaitAll(
                        polygonFetcherAsync(
                            vehicleRangeInMeters,
                            vehiclePosition,
                            RangePolygonConfig.HUNDRED_PERCENTAGE,
                            polygonList
                        ),
                        polygonFetcherAsync(
                            vehicleRangeInMeters,
                            vehiclePosition,
                            RangePolygonConfig.EIGHTY_PERCENTAGE,
                            polygonList
                        )
                    )
                    polygonList
                }
                onResponse(result)
            }
        }
    }

    /**
     * Returns a Deferred that appends its own result to the given list; the request radius is the
     * capped range multiplied by the config's percentage.
     */
    @VisibleForTesting
    internal suspend fun polygonFetcherAsync(
        vehicleRangeInMeters: Int,
        vehiclePosition: GeoCoordinate,
        polygonConfig: RangePolygonConfig,
        polygonConfigList: MutableList<RangePolygonResult>
    ) = async(context = ViewModelScope.viewModelScopeContext) {
        polygonConfigList.add(
            RangePolygonResult(
                polygonConfig,
                rangeOnMapRepository.getRangePolygons(
                    vehicleRangeInMeters * polygonConfig.percentage,
                    vehiclePosition
                )
            )
        )
    }

    /**
     * The result is dropped unless the range switch is stored as true (false when unset), so with
     * the switch off even an error sends no event.
     */
    @VisibleForTesting
    internal fun onResponse(result: Result<List<RangePolygonResult>>) {
        if (settingsPreferences.loadBool(SettingsBooleanKey.KEY_SWITCH_RANGE, false)) {
            handleResponse(result)
        }
    }

    /**
     * For each config, old polygons are removed before the new ones are added, so each config
     * shows only its latest set.
     */
    private fun handleResponse(response: Result<List<RangePolygonResult>>) {
        when (response) {
            is OnSuccess -> response.get().forEach { rangePolygonResult ->
                val mapPolygonList =
                    rangePolygonResult.polygons.map { polygon ->
                        createRangeMapPolygon(rangePolygonResult.config, polygon)
                    }.toMutableList()
                removeRangePolygon(rangePolygonResult.config)
                addRangePolygon(rangePolygonResult.config, mapPolygonList)
            }
            is OnError -> handleResponseException(response.exception)
            is OnCancelException -> handleResponseException(response.exception)
        }
    }

    /**
     * Errors and cancellations are handled alike: one error event plus the stack trace printed.
     */
    private fun handleResponseException(throwable: Throwable) {
        onRangeOnMapError.sendEvent(Unit)
        throwable.printStackTrace()
    }

    /**
     * The map entry is overwritten before the polygons are added to the map.
     */
    private fun addRangePolygon(
        rangePolygonConfig: RangePolygonConfig,
        mapPolygons: List<MapPolygon>
    ) {
        rangePolygonMap[rangePolygonConfig] = mapPolygons

        mapPolygons.forEach { mapPolygon ->
            mapManager.myMap.add(mapPolygon)
        }

        // only on initial fetch, we should zoom the map to the whole polygon
        if (rangePolygonConfig == RangePolygonConfig.HUNDRED_PERCENTAGE &&
            rangeOnMapRepository.isInitialRangeOnMap
        ) {
            // Clearing the repository flag stops later updates from zooming the map again.
            mapManager.myMap.zoomTo(mapPolygons.toTypedArray<MapPolyObject>())
            rangeOnMapRepository.isInitialRangeOnMap = false
        }
    }

    /**
     * Border width goes through viewMapper, while fill and line colors come straight from the
     * config.
     */
    private fun createRangeMapPolygon(
        rangePolygonConfig: RangePolygonConfig,
        geoCoordinates: List<GeoCoordinate>
    ): MapPolygon {
        return MapPolygon(
            geoCoordinates,
            viewMapper.getElectricRangeBorderWidth(rangePolygonConfig.lineWidth),
            rangePolygonConfig.fillColor,
            rangePolygonConfig.lineColor
        )
    }

    /**
     * Does nothing if the config has no recorded polygons; the entry remains in rangePolygonMap
     * afterwards.
     */
    private fun removeRangePolygon(rangePolygon: RangePolygonConfig) {
        rangePolygonMap[rangePolygon]?.forEach { polygon ->
            mapManager.myMap.remove(polygon)
        }
    }

    /**
     * Considers threshold based on the [distance] moved by the user and
     * the difference in the electric [range] to get the update parameter.
     */
    private fun isUpdatingRangePolygonsRequired(
        distance: Float?,
        range: Int
    ): Boolean =
        distance == null ||
                distance >= THRESHOLD_DELTA_VEHICLE_DISTANCE_METERS ||
                range >= THRESHOLD_RANGE_TRIGGER_METERS

    /**
     * Clears every config and resets the baseline, so the next updateRangeOnMap call is treated
     * like a first update.
     */
    fun hideRangeOnMap() {
        RangePolygonConfig.values().forEach { rangePolygonConfig ->
            removeRangePolygon(rangePolygonConfig)
        }
        this.previousVehicleCoordinate = null
        this.previousVehicleRange = RANGE_VALUE_ZERO
    }

    /**
     * Both expand helpers act only while the banner is visible and use postValue, so the change
     * reaches observers later.
     */
    fun collapseParkingNotification() {
        if (onGoingParkingBannerVisibility.value == true) {
            expandParkingDetail.postValue(false)
        }
    }

    fun expandParkingNotification() {
        if (onGoingParkingBannerVisibility.value == true) {
            expandParkingDetail.postValue(true)
        }
    }

    /**
     * Both branches make the same call with the flag passed through, so the result depends only on
     * the helper.
     */
    fun getParkingDuration(timeStamp: Long, isLabelRequired: Boolean = true): String {
        return if (isLabelRequired)
            parkingPaymentHelper.getOngoingParkingDurationText(timeStamp, isLabelRequired)
        else
            parkingPaymentHelper.getOngoingParkingDurationText(timeStamp, isLabelRequired)
    }

    /**
     * Stores the new duration only when the helper reports it differs from the last stored one,
     * then returns false; otherwise it returns true and keeps the stored value.
     */
    fun isParkingDurationSame(currentParkingDuration: Long): Boolean {
        return if (parkingPaymentHelper.isParkingDurationNotSame(currentParkingDuration, lastParkingDuration)) {
            lastParkingDuration = currentParkingDuration
            false
        } else {
            true
        }
    }

}

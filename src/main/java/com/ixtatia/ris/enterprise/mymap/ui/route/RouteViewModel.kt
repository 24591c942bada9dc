/*
 * Drives the route screen: it builds the waypoint rows and the list under them, draws a route on
 * the map, and shows its duration and distance. updateList is the entry point. It rebuilds
 * everything from the shared CurrentRoute. When every waypoint has a coordinate, it clears the old
 * route and then either launches a range-assist (EQ) request in a coroutine or asks the map to
 * draw a normal or walking route, whose result comes back through updateRoute. Otherwise it lists
 * vehicle, device and history places to pick from, and picking one fills a waypoint and calls
 * updateList again. The EQ polylines, station markers, toggle item, cancellation snapshot and
 * running job are shared between these paths, and clearRoute must drop them before a new route is
 * drawn.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsIntKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.isRangeAssistVisible
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.LayoutMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.RangeAssistRepository
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.RequestCreator
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.EqOptimizedRouteResponse
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.retrofit.RangeAssistClient
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination
import com.ixtatia.ris.enterprise.mymap.ui.items.toPoiDetail
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.ChargingStation
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.EqOptimizedRouteMapPolylineCreator
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.ResponseMapper
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Uses the address lookup (title, requestAddress) of AddressViewModel, which is not declared in
 * this class, and acts as the click listener for every waypoint row it creates; ViewModelScope
 * supplies the launch used for the coroutines below.
 */
class RouteViewModel(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    sendToCarRepository: SendToCarRepository,
    private val navigator: MapNavigator,
    val mapManager: MapManager,
    private val addressRepository: AddressRepository,
    private val locationProvider: LocationProvider,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val settingsPreferences: SettingsPreferences,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val chargingRepository: ChargingApi,
    private val vehicleDataProvider: VehicleDataProvider
) : AddressViewModel(
    context,
    addressRepository,
    sendToCarRepository,
    featureVisibilityChecker
), WayPointItem.ItemClickListener, ViewModelScope {

    /**
     * Start, intermediate and destination rows, rebuilt from CurrentRoute on each updateList.
     */
    val wayPoints = MutableLiveArrayList<WayPointItem>()
    /**
     * Holds more than maneuvers: either the detail rows of a shown route, or the place suggestions
     * (vehicle, device, history) while the route is incomplete; the EQ toggle row can lead either
     * list.
     */
    val maneuver = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Sent with true when the start state of charge is below MINIMUM_START_SOC, in which case no
     * EQ request is made.
     */
    val showNoEqRoutePossible = MutableLiveEvent<Boolean>()

    // Boolean LiveData which will be true while details of a charging station from eMSP-Library is loading.
    val loadingStationDetails = MutableLiveData(false)

    // current state of the bottom sheet
    var currentScreenState: BottomSheetState = BottomSheetState.EXPANDED

    // Boolean LiveData which will be true while route details are loading.
    val loadingRouteDetails = MutableLiveData(false)

    /**
     * Sent when the EQ request fails; handleEqRouteError then falls back to a normal route.
     */
    val showNoEqRouteError = MutableLiveEvent<Unit>()

    /**
     * Set true once a route result or the EQ settings placeholder is shown, and false again in
     * clearRoute.
     */
    val isRouteShown = MutableLiveData(false)

    /**
     * Both hold display strings; they are filled by updateRouteDurationAndLength, handleRouteError
     * or showNoValueView.
     */
    val routeDuration = MutableLiveData("")
    val routeDistance = MutableLiveData("")

    /**
     * Only EQ polylines are kept here; normal routes are drawn and removed by myMap itself through
     * drawRoute and clearRoute.
     */
    private val polylines = mutableListOf<MapPolyline>()
    /**
     * Charging-station markers of the EQ route, removed again in clearEqMarkers.
     */
    private val eqChargeStations = mutableListOf<MapObject>()

    /**
     * Null when range assist is not visible. A new item replaces it on every
     * addEqOptimizedRouteOptionBasedOnFeatureToggle call, so a reference held in an older list is
     * a different object.
     */
    private var eqOptimizedToggle: EqOptimizedRouteItem? = null
    // The waypoints' positions of the route that cancelEQRouteCheck took the charging stops off: that
    // route goes without them (its toggle unchecked) until the user switches the toggle.
    private var eqRouteCheckCancelledFor: List<GeoCoordinate>? = null
    /**
     * Kept so clearRoute can cancel a pending EQ request before a new route replaces it.
     */
    private var eqRouteJob: Job? = null

    init {
        // CurrentRoute is a shared object, so building this ViewModel discards whatever route was
        // there before.
        CurrentRoute.reset(context)
    }

    /**
     * Created on first use at 0,0 and moved onto the last waypoint by
     * updateDestinationMarkerAndPlot.
     */
    private val targetMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0,
            0.0,
            R.drawable.ic_destination_pin,
            anchorY = 1.0F
        )
    }

    /**
     * Shown only when the start waypoint is not the vehicle location; see
     * showSourceMarkerForNoVehicleLocation.
     */
    private val sourceMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0,
            0.0,
            R.drawable.ic_location_pin,
            anchorY = 1.0F
        )
    }

    /**
     * Set true when a waypoint row opens the search screen; nothing in this class reads it.
     */
    var triggerUpdateOnCreate: Boolean = true

    /**
     * Clears both lists and recreates the toggle first, so every call starts from an empty screen.
     */
    fun updateList() {
        wayPoints.clearAndDispatch()
        maneuver.clearAndDispatch()
        addEqOptimizedRouteOptionBasedOnFeatureToggle()
        // True only when no waypoint sits at the origin coordinate. Example: start set and
        // destination still empty gives false, so the suggestion list is shown instead of a route.
        if (addCurrentWayPointItems()) {
            clearOldRouteAndDrawRouteBasedOnUserPreference()
            // The sheet is half expanded so the drawn route stays visible above it.
            currentScreenState = BottomSheetState.HALF_EXPANDED
            navigator.halfExpandBottomSheet()
            // show loading indicator as the route will take some time to show
            loadingRouteDetails.value = true
            // The title and address lookup both use the destination, the last waypoint.
            title.postValue(CurrentRoute.wayPoints.last().title)
            requestAddress(CurrentRoute.wayPoints.last().coordinate)
        } else {
            // For an incomplete route the toggle still leads the list, so the preference can be
            // set before a destination is chosen.
            eqOptimizedToggle?.let {
                maneuver.addAndDispatch(it)
            }
            // Suggestions are appended in this order: vehicle, device location, then history.
            addVehicleLocation()
            addDeviceLocation()
            addHistoryLocations(searchHistoryRepository.loadHistory())
        }
    }

    /**
     * The toggle callback clears the cancellation snapshot, so the user's switch overrides an
     * earlier fallback, and redraws only when a destination is chosen; if the current route's EQ
     * check was cancelled, the new item starts unchecked.
     */
    private fun addEqOptimizedRouteOptionBasedOnFeatureToggle() {
        eqOptimizedToggle = if (featureVisibilityChecker.isRangeAssistVisible())
            EqOptimizedRouteItem {
                eqRouteCheckCancelledFor = null
                if (destinationEntered()) updateList()
            }.apply { if (eqRouteCheckCancelled()) checkState = false }
        else null
    }

    /**
     * A last waypoint still carrying the enter_destination title counts as not entered.
     */
    private fun destinationEntered() =
        CurrentRoute.wayPoints.lastOrNull()?.title != context.getString(R.string.enter_destination)

    /**
     * The EQ branch is checked before walking, so a walking route with the EQ preference met still
     * gets the EQ request.
     */
    private fun clearOldRouteAndDrawRouteBasedOnUserPreference() {
        clearRoute()
        when {
            eqOptimizedRoutePreferenceEnabled() -> handleEqSwitchToggle()
            CurrentRoute.isWalkingRoute -> mapManager.myMap.drawRouteForWalking(CurrentRoute.wayPoints)
            else -> mapManager.myMap.drawRoute(CurrentRoute.wayPoints)
        }
    }

    /**
     * The EQ route is used only when the preference is on (it defaults to on) and not cancelled for
     * this route, the route has exactly a start and a destination, and range assist is visible.
     */
    private fun eqOptimizedRoutePreferenceEnabled() =
        !eqRouteCheckCancelled() && settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true) &&
                CurrentRoute.wayPoints.size == WAYPOINT_SIZE_EQ_ROUTE &&
                featureVisibilityChecker.isRangeAssistVisible()

    /**
     * A missing start value counts as 0 and fails the check. Example: SOC 15 sends the event; SOC
     * 20 or more starts the request.
     */
    private fun handleEqSwitchToggle() {
        if ((getStartStateOfChargeValue() ?: 0) < MINIMUM_START_SOC) {
            // If the start SOC is less than 20%, user is shown a View mentioning the same
            showNoEqRoutePossible.sendEvent(true)
        } else {
            // The job is stored so clearRoute can cancel it.
            eqRouteJob = createEqOptimizedRouteJob().apply { start() }
            // The toggle is recreated after the request starts, reflecting the current
            // cancellation state.
            addEqOptimizedRouteOptionBasedOnFeatureToggle()
        }
    }

    /**
     * Without a selected vehicle the coroutine returns before any request and changes no state.
     */
    private fun createEqOptimizedRouteJob() = launch {
        val vin = MBCarKit.selectedFinOrVin() ?: return@launch
        // Only the first and last waypoints go into the request; eqOptimizedRoutePreferenceEnabled
        // already ensured there are exactly two.
        val response = resultOf {
            RangeAssistRepository(RangeAssistClient()).getEqOptimizedRoute(
                RequestCreator().generateEqOptimizedRouteRequest(
                    vin,
                    CurrentRoute.wayPoints.first().coordinate,
                    CurrentRoute.wayPoints.last().coordinate,
                    getEqRoutePreferences()
                )
            )
        }
        // Unless cancelled, the route counts as shown and loading stops before the outcome is
        // checked, so success and error both leave the loading state. A cancellation is only printed.
        if (response !is OnCancelException) {
            // Set on the main path of the coroutine, so observers see the route as shown even when
            // the error branch follows.
            isRouteShown.value = true
            // hide loading indicator after response from range assist backend
            loadingRouteDetails.value = false
        }
        // On error the route falls back to a normal one through handleEqRouteError.
        when (response) {
            is OnSuccess -> handleEqRouteResponse(response.get())
            is OnCancelException -> response.exception.printStackTrace()
            is OnError -> handleEqRouteError()
        }
    }

    @VisibleForTesting
    internal fun getEqRoutePreferences(): EqOptimizedRouteUserPreferences {
        return EqOptimizedRouteUserPreferences(
            getStartStateOfChargeValue(),
            getPreferenceValue(SettingsIntKey.SOC_DESTINATION_PREFERENCE),
            getPreferenceValue(SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE),
            settingsPreferences.loadBool(
                SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE,
                false
            )
        )
    }

    /**
     * With the switch on (its default) the live vehicle value is used, otherwise the user's start
     * slider. The result is nullable because the vehicle LiveData value may be null.
     */
    private fun getStartStateOfChargeValue(): Int? {
        return if (settingsPreferences.loadBool(
                SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH,
                true
            )
        ) {
            // An invalid vehicle reading becomes 0 here, which then fails the minimum check in
            // handleEqSwitchToggle.
            getCurrentSoc()
        } else {
            getPreferenceValue(SettingsIntKey.START_SOC_PREFERENCE)
        }
    }

    private fun getCurrentSoc() =
        if (vehicleDataProvider.vehicleStateOfCharge.value == INVALID_VALUE)
            DEFAULT_CURRENT_SOC
        else vehicleDataProvider.vehicleStateOfCharge.value

    /**
     * The stored int is a slider step: value = step × 5 + base, where the base is 20 for the start
     * SOC and 10 for the others. Example: start step 4 gives 40, destination step 4 gives 30, and
     * a missing key gives just the base.
     */
    private fun getPreferenceValue(prefEnum: SettingsIntKey): Int {
        return settingsPreferences.loadInt(
            prefEnum,
            0
        ) * SLIDER_MULTIPLIER_VALUE + if (SettingsIntKey.START_SOC_PREFERENCE == prefEnum) MINIMUM_START_SOC else SLIDER_MINIMUM_VALUE
    }


    @VisibleForTesting
    internal fun handleEqRouteResponse(response: EqOptimizedRouteResponse) {
        // The response is mapped to a model holding the route points, charge stations and detail
        // overviews used below.
        val model = ResponseMapper().transform(response)
        val polyline =
            EqOptimizedRouteMapPolylineCreator(context)
                .createMapPolyline(model.route)
        polylines.add(polyline)
        polylines.forEach {
            mapManager.myMap.add(it)
            mapManager.myMap.zoomTo(arrayOf<MapPolyObject>(it))
            MBLoggerKit.d(
                "Displaying route (EQ) from ${model.route.first()} to ${model.route.last()}"
            )
        }
        // Markers are set after the polyline: the destination pin always, and the start pin unless
        // the route starts at the vehicle.
        updateDestinationMarkerAndPlot()
        showSourceMarkerForNoVehicleLocation()
        val chargeMarkers = createRangeAssistMarker(model.chargeStations)
        eqChargeStations.addAll(chargeMarkers)
        eqChargeStations.forEach {
            mapManager.myMap.add(it)
        }
        // totalTime is in seconds and totalDistance in meters, as updateRouteDurationAndLength
        // expects.
        updateRouteDurationAndLength(model.detail.totalTime, model.detail.totalDistance)
        // List order: toggle (if any), DetailsItem header, then one row per overview.
        val details = mutableListOf<MultipleRecyclerItem>()
        eqOptimizedToggle?.let {
            details.add(it)
        }
        details.add(DetailsItem())
        // The row index is passed back to the click callback. Stations are looked up at index − 1,
        // so index 1 opens the first station, while index 0 or an index past the list gives null,
        // which chargingStationClicked ignores.
        model.detail.overviews.forEachIndexed { index, overview ->
            details.add(EqOptimizedRouteDetailsItem(context, index, overview) {
                // look up the charging station of the clicked detail item and show its details
                val chargingStation = model.chargeStations.getOrNull(it - INDEX_ONE)
                chargingStationClicked(chargingStation?.poolId)
            })
        }
        maneuver.addAllAndDispatch(details)
    }

    /**
     * Receives the normal-route result. An invalid route shows the no-route text instead of
     * maneuvers; either way loading ends and the route counts as shown.
     */
    fun updateRoute(route: RouteInfo) {
        isRouteShown.value = true
        // hide loading indicator once the route is available
        loadingRouteDetails.value = false
        if (route.isValid) {
            // The list is emptied in place, and the addAllAndDispatch below publishes the new
            // content.
            maneuver.value.clear()
            addEqOptimizedRouteOptionBasedOnFeatureToggle()
            val details =
                generateManeuverList(
                    route
                )
            maneuver.addAllAndDispatch(details)
            updateDestinationMarkerAndPlot()
            showSourceMarkerForNoVehicleLocation()
            updateRouteDurationAndLength(route.totalDurationInSec, route.totalDistance)
        } else {
            handleRouteError()
        }
    }

    private fun showSourceMarkerForNoVehicleLocation() {
        val wayPoint = CurrentRoute.wayPoints.first()
        // The vehicle start is recognised by its title matching the localized vehicle_location
        // text, ignoring case.
        if (!isWayPointVehicleLocation(wayPoint)) {
            sourceMapMarker.coordinate.update(wayPoint.coordinate)
            mapManager.myMap.update(sourceMapMarker)
        }
    }

    private fun isWayPointVehicleLocation(wayPoint: RouteWayPoint) =
        wayPoint.title.equals(context.getText(R.string.vehicle_location).toString(), true)

    /**
     * Integer division drops leftover seconds: 125 s gives 2 minutes before formatting. The
     * distance is wrapped in parentheses in the user's distance unit.
     */
    private fun updateRouteDurationAndLength(durationInSec: Int, distanceInMeter: Int) {
        routeDuration.value =
            TimeUtils.Format.narrowedTimeString(
                context,
                (durationInSec / SECONDS_PER_MINUTE),
                true
            )
        routeDistance.value =
            "(${getDistanceString(context, distanceInMeter, UnitProvider.distanceUnit)})"
    }

    private fun updateDestinationMarkerAndPlot() {
        // Tells map observers a route is now displayed, then moves the destination pin.
        mapManager.myMap.onRouteDisplayed.sendEvent(Unit)
        targetMapMarker.coordinate.update(CurrentRoute.wayPoints.last().coordinate)
        mapManager.myMap.update(targetMapMarker)
    }

    @VisibleForTesting
    internal fun handleEqRouteError() {
        maneuver.value.clear()
        showNoEqRouteError.sendEvent(Unit)
        mapManager.myMap.onMapClicked.postValue(false)
        // rebuild the route screen, this route without charging stops
        cancelEQRouteCheck()
        updateList()
    }

    /**
     * The toggle is recreated but not added to the list here; only the text fields change.
     */
    private fun handleRouteError() {
        addEqOptimizedRouteOptionBasedOnFeatureToggle()
        routeDuration.value = context.getString(R.string.error_no_route)
        routeDistance.value = ""
    }

    // shows "-" placeholders for the route duration and distance
    private fun showNoValueView() {
        // The minute label comes from resources, and the distance placeholder uses km or mi as
        // UnitProvider says.
        routeDuration.value = "$NO_VALUE " + context.getString(R.string.format_minute)
        routeDistance.value =
            if (UnitProvider.isDistanceKilometer()) context.getString(
                R.string.mycar_common_value_unit_distance_km,
                NO_VALUE
            )
            else context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
    }

    /**
     * Resets the sheet and empties the waypoints; map overlays are left to clearRoute.
     */
    fun close() {
        navigator.resetBottomSheet()
        CurrentRoute.wayPoints.clear()
    }

    fun onBackPressed() {
        // With no previous fragment there is nothing to go back to, so the route screen is reset
        // in place.
        if (navigator.getTagForPreviousFragment() == null) {
            resetRouteScreen()
        } else {
            navigator.handleBackPressed()
        }
    }

    private fun resetRouteScreen() {
        CurrentRoute.reset(context, true)
        maneuver.value.clear()
        clearRoute()
        // updateList runs with the reset route, so it falls into the suggestion list, and the
        // sheet is then fully expanded.
        updateList()
        currentScreenState = BottomSheetState.EXPANDED
        navigator.expandBottomSheet()
    }

    /**
     * The EQ job is cancelled first so a pending request is stopped before its overlays are
     * removed; both pins, the station markers and the list are removed along with the route.
     */
    fun clearRoute() {
        eqRouteJob?.cancel()
        polylines.forEach {
            mapManager.myMap.remove(it)
        }
        polylines.clear()
        mapManager.myMap.clearRoute()
        mapManager.myMap.remove(targetMapMarker)
        mapManager.myMap.remove(sourceMapMarker)
        clearEqMarkers()
        maneuver.value.clear()
        isRouteShown.value = false
        // Notifies map observers after everything route-related is gone.
        mapManager.myMap.onRouteRemoved.sendEvent(Unit)
    }

    private fun clearEqMarkers() {
        eqChargeStations.forEach {
            mapManager.myMap.remove(it)
        }
        eqChargeStations.clear()
    }

    override fun onWayPointItemClicked(item: WayPointItem) {
        // indexOf returns -1 for a row not in the list, and then nothing happens; otherwise the
        // index tells the search screen which waypoint to replace.
        val index = wayPoints.value.indexOf(item)
        if (index > -1) {
            navigator.showRouteSearchFragment(index)
            triggerUpdateOnCreate = true
        }
    }

    private fun addDeviceLocation() {
        // Added only when a device location is known.
        locationProvider.currentLocation.value?.let {
            val geoCoordinate =
                GeoCoordinate(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            val deviceLocation = PlacesViewItem(
                R.drawable.ic_my_location,
                addressRepository,
                context.getString(R.string.my_location),
                null,
                geoCoordinate,
                false,
                true
            )
            // The click is set after construction because the lambda needs the item itself to
            // build its PoiDetail.
            deviceLocation.clicked = {
                onDeviceLocationClicked(deviceLocation.toPoiDetail())
            }
            maneuver.addAndDispatch(deviceLocation)
        }
    }

    @VisibleForTesting
    internal fun onDeviceLocationClicked(poi: PoiDetail) {
        // Fills the first empty waypoint with a DEVICE waypoint, then rebuilds; with both
        // waypoints filled the rebuild draws the route.
        CurrentRoute.addPlaceToFirstEmptyWayPoint(
            CurrentRoute.createWayPoint(
                context,
                poi.coordinate,
                CurrentRoute.WayPointType.DEVICE,
                poi.name,
                poi.address
            )
        )
        updateList()
    }

    private fun addVehicleLocation() {
       // Added only when vehicle data exists; the license plate is null unless a vehicle is
       // selected and can be loaded.
       vehicleDataProvider.vehicleData.value?.let { vehicleLocationInfo ->
        val licensePlate =MBCarKit.selectedFinOrVin()?.let {
                MBCarKit.loadVehicleByVin(it)?.licensePlate
            }
            val vehicleLocation = PlacesViewItem(
                R.drawable.ic_car_icon,
                addressRepository,
                context.getString(R.string.vehicle_location),
                null,
                vehicleLocationInfo.coordinate,
                false,
                true,
                licensePlate
            )
            vehicleLocation.clicked = {
                onVehicleLocationClicked(vehicleLocation.toPoiDetail())
            }
            maneuver.addAndDispatch(vehicleLocation)
        }
    }

    @VisibleForTesting
    internal fun onVehicleLocationClicked(poiDetail: PoiDetail) {
        // Same flow as the device row, typed VEHICLE, so a route from it hides the start pin
        // through the title match.
        CurrentRoute.addPlaceToFirstEmptyWayPoint(
            CurrentRoute.createWayPoint(
                context,
                poiDetail.coordinate,
                CurrentRoute.WayPointType.VEHICLE,
                poiDetail.name,
                poiDetail.address
            )
        )
        updateList()
    }

    /**
     * Order: DetailsItem header, a start row from the first waypoint item, one row per route
     * maneuver, a destination row, with the toggle put at index 0. Missing item info gives an
     * empty title and null address and icon.
     */
    private fun generateManeuverList(route: RouteInfo): List<MultipleRecyclerItem> {
        val unit = UnitProvider.distanceUnit
        val details = mutableListOf<MultipleRecyclerItem>()
        details.add(DetailsItem())
        details.add(
            ManeuverItem(
                wayPoints.value.firstOrNull()?.info?.value?.title ?: "",
                wayPoints.value.firstOrNull()?.info?.value?.address,
                lastItem = false,
                icon = wayPoints.value.firstOrNull()?.info?.value?.icon
            )
        )
        for (routeManeuver in route.maneuver) {
            details.add(ManeuverItem(context, routeManeuver, unit))
        }
        details.add(
            ManeuverItem(
                wayPoints.value.lastOrNull()?.info?.value?.title ?: "",
                wayPoints.value.lastOrNull()?.info?.value?.address,
                lastItem = true,
                icon = wayPoints.value.lastOrNull()?.info?.value?.icon
            )
        )
        eqOptimizedToggle?.let {
            details.add(0, it)
        }
        return details
    }

    /**
     * loops through and adds WayPointItem to wayPoints LiveData.
     *
     * @return true if every way point has a valid coordinate
     */
    private fun addCurrentWayPointItems(): Boolean {
        val lastIndex = CurrentRoute.wayPoints.lastIndex
        var allDestinationsValid = true
        val items = CurrentRoute.wayPoints.mapIndexed { index, wayPoint ->
            if (wayPoint.coordinate.isOrigin()) {
                allDestinationsValid = false
            }
            // Index 0 is checked first, so a single waypoint becomes a StartItem and not a
            // DestinationItem.
            when (index) {
                0 -> StartItem(wayPoint, this)
                lastIndex -> DestinationItem(wayPoint, this)
                else -> WayPointItem(wayPoint, this)
            }
        }
        wayPoints.addAllAndDispatch(items)
        return allDestinationsValid
    }

    private fun createRangeAssistMarker(chargingStations: List<ChargingStation>): List<MapObject> {
        // One marker per station; tapping it opens that station's details.
        return chargingStations.map {
            createMarker(it.latLng, it.poolId)
        }
    }

    private fun createMarker(geoCoordinate: GeoCoordinate, poolId: String?): MapMarker {
        return LayoutMapMarker(
            geoCoordinate.latitude,
            geoCoordinate.longitude,
            R.layout.marker_eq_route_station,
            context
        ){
            chargingStationClicked(poolId)
        }
    }

    @VisibleForTesting
    internal fun chargingStationClicked(poolId: String?) {
        // A null poolId does nothing; otherwise loading is shown until the callback from
        // handleChargeResponse clears it.
        if (poolId != null) {
            loadingStationDetails.value = true
            launch {
                val resultHandler = handleChargeResponse()
                chargingRepository.fetchChargingPoiDetails(poolId, resultHandler)
            }
        }
    }

    @VisibleForTesting
    internal fun handleChargeResponse(): (Any?) -> Unit {
        // Loading ends for every outcome. A Throwable shows a toast and logs it, a ChargingPoint
        // opens its details, and any other value only ends loading.
        return { any ->
            loadingStationDetails.value = false
            when (any) {
                is Throwable -> {
                    context.toast(
                        context.getString(
                            R.string.mystar_map_rangeassist_mercedes_me_charge_error
                        ),
                        Toast.LENGTH_LONG
                    )
                    MBLoggerKit.e("Error from eMSP-Library or Backend: $any", tag = "EMSP-Library")
                }
                is ChargingPoint -> {
                    handleSuccess(any)
                }
            }
        }
    }

    private fun handleSuccess(chargingPoint: ChargingPoint) {
        // Sets the shared station flag and posts false to onSaveClicked before navigating to the
        // detail screen.
        MapFeatureSetup.isEQChargingStationVisible = true
        settingsPreferences.onSaveClicked.postValue(false)
        navigator.showChargingDetailFragment(chargingPoint)
    }

    fun navigateToEqRouteSettings() {
        // Ends loading and shows "-" placeholders, since the route stays unknown while the
        // settings screen is open.
        isRouteShown.value = true
        loadingRouteDetails.value = false
        addEqOptimizedRouteOptionBasedOnFeatureToggle()
        showNoValueView()
        navigator.showEqRouteSettingsFragment()
    }

    fun cancelEQRouteCheck() {
        // Unchecks the toggle for this route only; the user's kept choice stays. No route is
        // recalculated here.
        eqRouteCheckCancelledFor = CurrentRoute.wayPoints.map { it.coordinate.copy() }
        eqOptimizedToggle?.checkState = false
    }

    /**
     * The lists are compared element by element, so any added, removed or moved waypoint ends the
     * cancellation.
     */
    private fun eqRouteCheckCancelled() = eqRouteCheckCancelledFor == CurrentRoute.wayPoints.map { it.coordinate }

    private fun addHistoryLocations(searchHistory: List<PoiDetail>) {
        // An empty history adds nothing, not even the title row.
        if (searchHistory.isNotEmpty()) {
            maneuver.addAndDispatch(TitleLastDestination())
            searchHistory.forEach { poiDetail ->
                maneuver.addAndDispatch(
                    PlacesViewItem(
                        R.drawable.ic_time_history,
                        addressRepository,
                        poiDetail.name,
                        poiDetail.address,
                        poiDetail.coordinate
                    ) {
                        // Picking an entry fills the first empty waypoint, rebuilds the screen and
                        // saves the entry to history again.
                        CurrentRoute.addPlaceToFirstEmptyWayPoint(
                            RouteWayPoint(
                                poiDetail.name ?: "",
                                poiDetail.address,
                                poiDetail.coordinate.copy()
                            )
                        )
                        updateList()
                        searchHistoryRepository.saveData(poiDetail)
                    }
                )
            }
        }
    }

    fun startRoutingFromVehicleToDestination(destination: PoiDetail) {
        // Only sets the destination in CurrentRoute; nothing is redrawn until updateList runs.
        CurrentRoute.setTo(
            context,
            destination.coordinate,
            toTitle = destination.name,
            toAddress = destination.address
        )
    }

    companion object {
        /**
         * Offset from a detail row index to its charging station; see the lookup in
         * handleEqRouteResponse.
         */
        private const val INDEX_ONE = 1
        /**
         * Slider constants: each step is 5 percent over a base of 10, or of MINIMUM_START_SOC for
         * the start value.
         */
        private const val SLIDER_MULTIPLIER_VALUE = 5
        private const val SECONDS_PER_MINUTE = 60
        private const val SLIDER_MINIMUM_VALUE = 10
        private const val MINIMUM_START_SOC = 20
        /**
         * Vehicle SOC reading treated as unknown and replaced by DEFAULT_CURRENT_SOC.
         */
        private const val INVALID_VALUE = -1
        private const val DEFAULT_CURRENT_SOC = 0
        private const val NO_VALUE = "-"
        /**
         * An EQ route is requested only for a start and a destination, with no intermediate stops.
         */
        private const val WAYPOINT_SIZE_EQ_ROUTE = 2
    }
}

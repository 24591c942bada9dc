/*
 * Drives a walking route on the map between the device and either the vehicle (FIRST_MILE) or a
 * destination (LAST_MILE). Location updates come in through the three update methods. Each one
 * stores a position only after it moves past a threshold, then rebuilds the shared CurrentRoute
 * and calls startRouting. startRouting turns the route's waypoints into list items and asks
 * RouteRepository for a pedestrian route. The callback draws a dashed polyline and posts
 * maneuvers, duration and distance into LiveData for the UI. naviType must be set before any
 * update has an effect, because UNKNOWN blocks every route rebuild.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.navigation.WalkingNavigationScreen
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem
import com.ixtatia.ris.enterprise.mymap.utils.PolygonStyle
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

import java.lang.ref.WeakReference

class WalkingNavigationViewModel(
    sendToCarRepository: SendToCarRepository,
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val navigator: MapNavigator,
    val mapManager: MapManager,
    private val addressRepository: AddressRepository,
    private val routeRepository: RouteRepository,
    val locationProvider: LocationProvider,
    val vehicleDataProvider: VehicleDataProvider,
    private val screenStateHandler : MapScreenStateHandler,
    private val viewMapper: WalkingNavigationViewMapper,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : AddressViewModel(context, addressRepository, sendToCarRepository, featureVisibilityCheckerAbstraction), WayPointItem.ItemClickListener, ViewModelScope,
    StateHandledScreen {

    /**
     * Chooses the route end (vehicle or destination), the icons of the start and end rows, and
     * which positions isRouteUpdatePossible requires. While it is UNKNOWN, no route is ever
     * requested.
     */
    var naviType: WalkingNaviType = WalkingNaviType.UNKNOWN
    /**
     * The init block overwrites this EXPANDED default with COLLAPSED, so a new instance always
     * starts collapsed.
     */
    var currentScreenState: BottomSheetState = BottomSheetState.EXPANDED
    val maneuversList = MutableLiveArrayList<MultipleRecyclerItem>()
    val routeDuration = MutableLiveData("")
    val routeDistance = MutableLiveData("")
    val isRouteShown = MutableLiveData(false)
    val loadingRouteDetails = MutableLiveData(false)
    /**
     * Items built from CurrentRoute.wayPoints in startRouting. generateManeuverList reads the info
     * of the first and last entries for the start and destination rows.
     */
    private val wayPoints = MutableLiveArrayList<WayPointItem>()
    /**
     * Holds the polyline on the map so it can be removed before a redraw and in
     * clearWalkingRouteAndManeuvers. Null means no walking route is drawn.
     */
    private var walkingRoutePolyline: MapPolyline? = null
    val showLmnFirstTimeDialog = MutableLiveEvent<Unit>()

    /**
     * The last accepted positions. Each stays null until its first update, and a null position
     * that the current naviType needs keeps routing off.
     */
    private var latestDestinationLocation: GeoCoordinate? = null
    private var latestDeviceLocation: GeoCoordinate? = null
    private var latestVehicleLocation: GeoCoordinate? = null
    /**
     * Created at 0,0 on first use and moved in updateDestinationLocation. clearDestinationMarker
     * removes this same instance, which creates it if it was never used.
     */
    private val destinationMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0,
            0.0,
            R.drawable.ic_destination_pin,
            anchorY = 1.0f
        )
    }

    /**
     * Passed into the screen details so the state handler can reach the walking fragment without
     * keeping it alive.
     */
    var fragment: WeakReference<Fragment>? = null

    companion object {
        /**
         * Checked after the distance is truncated to Int, with both bounds inclusive. For example,
         * 49.9 m becomes 49 and is rejected, while 1500.7 m becomes 1500 and is accepted.
         */
        const val MIN_LMN_DISTANCE_IN_METERS = 50
        const val MAX_LMN_DISTANCE_IN_METERS = 1500
        private const val INDEX_FIRST = 0
        val SCREEN_TAG : String = WalkingNavigationFragment::class.java.simpleName
        private const val LMN_FIRST_TIME = "isLastMileNaviFirstUse"
        /**
         * A new position must be more than this far from the stored one. A move of 7.5 m is
         * ignored, and a move of 8 m triggers a route update.
         */
        private const val MIN_DIFF_BETWEEN_POSITIONS_IN_METERS = 7.77f
    }

    init {
        currentScreenState = BottomSheetState.COLLAPSED
        navigator.collapseBottomSheet()
    }

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    /**
     * Built fresh on each call, so it reflects the naviType and fragment at the moment of the show
     * or hide event.
     */
    override fun getScreenDetails(): MapScreen = WalkingNavigationScreen(SCREEN_TAG).apply {
        isLastMileNavigationActive = (naviType == WalkingNaviType.LAST_MILE)
        walkingNaviFragment = fragment
    }

    /**
     * Returns early unless the positions this naviType needs are known. Otherwise it empties both
     * lists first, so items from an older route never mix with the new one.
     */
    private fun startRouting() {
        if (!isRouteUpdatePossible(naviType))
            return
        wayPoints.clearAndDispatch()
        maneuversList.clearAndDispatch()

        // Nothing is routed or loaded when there are no waypoints or a waypoint lies at the origin.
        if (CurrentRoute.wayPoints.isNotEmpty() && addWayPointsFromCurrentRoute()) {
            updateWalkingRoute()
            loadDestinationAddressFromCoordinate(CurrentRoute.wayPoints.last().coordinate)
            // The route callback sets this back to false in updateRouteDetailsAndManeuvers or on a
            // missing route.
            loadingRouteDetails.postValue(true)
            title.postValue(CurrentRoute.wayPoints.last().title)
            collapseBottomSheet()
        }
    }

    /**
     * Resets the current route with calculate waypoints and starts the routing
     */
    private fun updateCurrentRoute() {
        if (!isRouteUpdatePossible(naviType))
            return

        CurrentRoute.reset(context)
        // isRouteUpdatePossible has already checked that the chosen end position is not null.
        // FIRST_MILE ends at the vehicle; every other type ends at the destination.
        CurrentRoute.setFromTo(
            context,
            latestDeviceLocation,
            CurrentRoute.WayPointType.DEVICE,
            to = if (naviType == WalkingNaviType.FIRST_MILE) latestVehicleLocation else latestDestinationLocation,
            toType = if (naviType == WalkingNaviType.FIRST_MILE) CurrentRoute.WayPointType.VEHICLE else CurrentRoute.WayPointType.DESTINATION,
            isWalkingRoute = true
        )

        startRouting()
    }

    private fun updateWalkingRoute() {

        // Every coordinate of CurrentRoute is sent as a waypoint, so with two entries the request
        // is device to vehicle or device to destination.
        routeRepository.getRoutes(
            wayPoints = CurrentRoute.wayPoints.map { it.coordinate }.toTypedArray(),
            transportMode = TransportMode.PEDESTRIAN
        ) {
            // Responses without a RouteInfo are shown as a route error. Of the list, only the
            // first RouteInfo is used.
            val route = (it as? List<*>)?.filterIsInstance<RouteInfo>()?.firstOrNull()
            if (route == null) {
                loadingRouteDetails.postValue(false)
                handleRouteError()
            } else {
                // If the route has no geometry, the previous polyline stays on the map, but the
                // details and maneuvers are still refreshed.
                route.let { routeInfo ->
                    routeInfo.routeGeometry?.let { coordinates ->
                        clearWalkingRouteAndManeuvers()
                        // The old polyline and maneuvers are cleared before the new line is added,
                        // so at most one walking polyline is on the map. The camera then zooms to
                        // fit it.
                        walkingRoutePolyline = createWalkingRoutePolyline(coordinates).apply {
                            mapManager.myMap.add(this)
                            mapManager.myMap.zoomTo(arrayOf<MapPolyObject>(this))
                        }
                    }

                    updateRouteDetailsAndManeuvers(routeInfo)
                }
            }
        }
    }

    private fun createWalkingRoutePolyline(coordinates: List<GeoCoordinate>) =
        MapPolyline(
            shape = coordinates,
            lineWidth = context.resources.getInteger(R.integer.walking_route_line_width),
            lineColor = R.color.ris_accent_primary,
            polygonStyle = PolygonStyle.DASH_PATTERN
        )

    /**
     * Returns the callback for getAddress. Any response that is not an Address falls back to the
     * printed destinationCoordinates.
     */
    private fun handleAddressResponse(): (Any?) -> Unit {
        return {
            loadingAddress.postValue(false)
            address.postValue(
                if (it is Address) it.streetPostalAndCity
                else destinationCoordinates?.printCoordinate(context)
            )
        }
    }

    /**
     * Shows a long toast and replaces duration and distance with the unknown placeholders.
     */
    private fun handleRouteError() {
        Toast.makeText(context, R.string.error_no_route, Toast.LENGTH_LONG).show()
        showUnknownRouteDurationAndLength()
    }

    /**
     * Loads an address to be shown in the UI from the given geo coordinate
     *
     * @param coordinate The geo coordinate to get the destination address from
     */
    private fun loadDestinationAddressFromCoordinate(coordinate: GeoCoordinate) {
        // Set before the request so that the fallback in handleAddressResponse can print this
        // coordinate.
        destinationCoordinates = coordinate
        loadingAddress.postValue(true)
        addressRepository.getAddress(coordinate, handleAddressResponse())
    }

    /**
     * Does nothing when there is no vehicle data or no updatedAt value.
     */
    private fun updateVehicleAddressUpdatedAt() {
        val currentDataValue = vehicleDataProvider.vehicleData.value
        currentDataValue?.updatedAt?.let {
            lastUpdatedTime.postValue(
                TimeUtils.LatestUpdate.format(context, it.toLong())
            )
        }
    }

    /**
     * isRouteShown becomes true even for an invalid route. In that case only the error path runs
     * and the maneuver list is not refilled.
     */
    private fun updateRouteDetailsAndManeuvers(route: RouteInfo) {
        isRouteShown.postValue(true)
        loadingRouteDetails.postValue(false)
        if (route.isValid) {
            maneuversList.value.clear()
            // A fresh ArrayList is posted, so observers get a new list object and not the one
            // cleared just above.
            maneuversList.postValue(ArrayList(generateManeuverList(route)))
            updateRouteDurationAndLength(route.totalDurationInSec, route.totalDistance)
        } else {
            handleRouteError()
        }
    }

    /**
     * Keeps the route's maneuvers in order, puts a start row at index 0 and appends a destination
     * row. Each row is added only if that waypoint has info, so three maneuvers give five items.
     */
    private fun generateManeuverList(route: RouteInfo): List<MultipleRecyclerItem> {
        val maneuvers: MutableList<MultipleRecyclerItem> = route.maneuver
            .map { ManeuverItem(context, it, UnitProvider.distanceUnit) }
            .toMutableList()

        wayPoints.value.getOrNull(INDEX_FIRST)?.info?.value?.let {
            var iconRes = R.drawable.ic_my_location_small_dark
            var title = viewMapper.mapYourLocation()
            // For LAST_MILE, the start row shows the vehicle icon and title; otherwise it shows
            // the device location.
            if (naviType == WalkingNaviType.LAST_MILE) {
                iconRes = R.drawable.ic_vehicle_grey
                title = viewMapper.mapVehicleLocation()
            }

            val recyclerItem =
                WalkingStartItem(
                    it.copy(title = title, icon = iconRes),
                    this@WalkingNavigationViewModel,
                    true,
                    addressRepository
                )
            maneuvers.add(INDEX_FIRST, recyclerItem)
        }

        wayPoints.value.lastOrNull()?.info?.value?.let {
            // In FIRST_MILE the walk ends at the vehicle, so the destination row gets the vehicle
            // icon.
            val iconRes = if(naviType == WalkingNaviType.FIRST_MILE)
                R.drawable.ic_vehicle_grey
            else
                R.drawable.ic_waypoint_destination_gray

            val recyclerItem =
                WalkingDestinationItem(
                    it.copy(icon = iconRes),
                    this@WalkingNavigationViewModel,
                    true,
                    addressRepository
                )
            maneuvers.add(recyclerItem)
        }

        return maneuvers
    }

    /**
     * Updates the current route duration and distance and shows it
     */
    private fun updateRouteDurationAndLength(durationInSec: Int, distanceInMeters: Int) {
        // The division truncates: 119 s gives 1 minute. The value is set directly, so this must
        // run on the main thread.
        routeDuration.value =
            TimeUtils.Format.narrowedTimeString(
                context,
                durationInSec / 60,
                true
            )

        // The distance text is wrapped in parentheses, for example "(1.2 km)".
        routeDistance.value = "(${
            getDistanceString(
                context,
                distanceInMeters,
                UnitProvider.distanceUnit
            )
        })"
    }

    /**
     * The distance placeholder follows the unit setting: kilometers when UnitProvider reports
     * kilometers, miles otherwise.
     */
    private fun showUnknownRouteDurationAndLength() {
        routeDuration.value = viewMapper.mapUnknownMinutes()
        routeDistance.value =
            if (UnitProvider.isDistanceKilometer())
                viewMapper.mapUnknownKilometers()
            else viewMapper.mapUnknownMiles()
    }

    fun expandBottomSheet() {
        currentScreenState = BottomSheetState.EXPANDED
        navigator.expandBottomSheet()
    }

    fun collapseBottomSheet() {
        currentScreenState = BottomSheetState.COLLAPSED
        navigator.collapseBottomSheet()
    }

    /**
     * Empties the shared CurrentRoute waypoints and removes the marker, but leaves any drawn
     * walking polyline in place.
     */
    fun closeWalkingNaviBottomSheet() {
        navigator.resetBottomSheet()
        CurrentRoute.wayPoints.clear()
        clearDestinationMarker()
    }

    /**
     * startRouting runs after CurrentRoute.reset, so a new route is drawn only if CurrentRoute
     * holds waypoints again and the needed positions are known.
     */
    fun resetWalkingNaviBottomSheet() {
        maneuversList.value.clear()
        navigator.handleBackPressed()
        CurrentRoute.reset(context)
        clearWalkingRouteAndManeuvers()
        clearDestinationMarker()
        startRouting()
    }

    fun clearWalkingRouteAndManeuvers() {
        walkingRoutePolyline?.let {
            mapManager.myMap.remove(it)
            walkingRoutePolyline = null
        }
        // Clears any route the map draws itself, in addition to the walking polyline removed
        // above.
        mapManager.myMap.clearRoute()
        maneuversList.value.clear()
        isRouteShown.postValue(false)
    }

    fun clearDestinationMarker() {
        mapManager.myMap.remove(destinationMarker)
    }

    /**
     * The preference defaults to true, so the dialog event fires once. The flag is then stored as
     * false, and that write is applied asynchronously.
     */
    fun checkFirstTimeUseForLastMileNavi() {
        with(PreferenceManager.getDefaultSharedPreferences(context)) {
            if (getBoolean(LMN_FIRST_TIME, true)) {
                showLmnFirstTimeDialog.sendEvent(Unit)
                edit().putBoolean(LMN_FIRST_TIME, false).apply()
            }
        }
    }

    /**
     * The first device fix is always accepted, because the stored location is still null.
     */
    fun updateDeviceLocation(deviceLocation: GeoCoordinate) {
        if (isMinDistanceDiffBetweenLocations(latestDeviceLocation, deviceLocation)) {
            latestDeviceLocation = deviceLocation
            updateCurrentRoute()
        }
    }

    /**
     * The updated-at text is refreshed on every FIRST_MILE update, even when the vehicle moved too
     * little to trigger rerouting.
     */
    fun updateVehicleLocation(vehicleLocation: GeoCoordinate) {
        if (isMinDistanceDiffBetweenLocations(latestVehicleLocation, vehicleLocation)) {
            latestVehicleLocation = vehicleLocation

            if (naviType == WalkingNaviType.FIRST_MILE) {
                updateCurrentRoute()
            }
        }

        if (naviType == WalkingNaviType.FIRST_MILE) {
            updateVehicleAddressUpdatedAt()
        }
    }

    /**
     * The route is rebuilt before the marker moves. The marker moves only when the new position
     * passes the distance threshold.
     */
    fun updateDestinationLocation(destinationLocation: GeoCoordinate) {
        if (isMinDistanceDiffBetweenLocations(latestDestinationLocation, destinationLocation)) {
            latestDestinationLocation = destinationLocation
            updateCurrentRoute()
            destinationMarker.coordinate.update(destinationLocation)
            mapManager.myMap.update(destinationMarker)
        }
    }

    /**
     * @return false if any waypoint of the current route lies at the origin
     */
    private fun addWayPointsFromCurrentRoute(): Boolean {

        // With a single waypoint, index 0 matches INDEX_FIRST first in the when below, so only a
        // StartItem is created.
        val lastIndex = CurrentRoute.wayPoints.size - 1
        var isStartPointNonZero = true

        wayPoints.addAllAndDispatch(CurrentRoute.wayPoints.mapIndexed { index, wayPoint ->
            if(wayPoint.coordinate.isOrigin())
                isStartPointNonZero = false
            when(index) {
                INDEX_FIRST -> StartItem(wayPoint, this)
                lastIndex -> DestinationItem(wayPoint, this)
                else -> WayPointItem(wayPoint, this)
            }
        })

        return isStartPointNonZero
    }

    override fun onWayPointItemClicked(item: WayPointItem) {}

    /**
     * Returns false when either end is unknown, and otherwise applies the inclusive 50 to 1500 m
     * range to the truncated distance.
     */
    fun isRangeValidForLastMileNavi(
        startLocation: GeoCoordinate?,
        endLocation: GeoCoordinate?
    ): Boolean {
        if(startLocation == null || endLocation == null) {
            return false
        }
        val distanceBetweenPoints = startLocation.distanceTo(endLocation).toInt()

        return distanceBetweenPoints in MIN_LMN_DISTANCE_IN_METERS..MAX_LMN_DISTANCE_IN_METERS
    }

    private fun isMinDistanceDiffBetweenLocations(
        startLocation: GeoCoordinate?,
        endLocation: GeoCoordinate
    ): Boolean {
        // No stored position yet means any new position counts as moved.
        if(startLocation == null) {
            return true
        }
        val distanceBetweenPoints = startLocation.distanceTo(endLocation)

        return distanceBetweenPoints > MIN_DIFF_BETWEEN_POSITIONS_IN_METERS
    }

    /**
     * The when covers every enum value. Adding a type without a branch here would stop
     * compilation.
     */
    private fun isRouteUpdatePossible(naviType: WalkingNaviType) : Boolean {
        return when(naviType) {
            WalkingNaviType.FIRST_MILE ->
                latestDeviceLocation != null && latestVehicleLocation != null
            WalkingNaviType.LAST_MILE ->
                latestDeviceLocation != null && latestDestinationLocation != null
            WalkingNaviType.UNKNOWN -> false
        }
    }

    /**
     * Read from the navigator, so it can differ from currentScreenState if the sheet is moved
     * without going through this class.
     */
    fun getBottomSheetState() = navigator.bottomSheetState

    enum class WalkingNaviType {
        FIRST_MILE,
        LAST_MILE,
        UNKNOWN
    }
}

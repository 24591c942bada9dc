/*
 * Backs a parking-spot detail screen: it holds the selected spot, publishes its address, title,
 * route duration and distance through LiveData, and turns button clicks into one-shot events or
 * calls to the send-to-car, routing, marker and navigation helpers. updateParkingSummary must run
 * before anything that reads parkingPoint, because it sets that lateinit property and starts a car
 * route lookup from the vehicle position to the spot. The route result comes back through
 * handleRouteResponse and replaces the duration and distance texts. Subclasses supply only the
 * screen tag used when reporting visibility to the screen state handler.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import org.koin.core.KoinComponent

abstract class ParkingDetailViewModel(
    private val viewMapper: ParkingDetailsViewMapper,
    private val sendToCarRepository: SendToCarRepository,
    internal val routeRepository: RouteRepository,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager,
    private val screenStateHandler: MapScreenStateHandler,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel(), KoinComponent, StateHandledScreen {

    companion object {
        const val SECONDS_PER_MINUTE = 60
        const val VALUE_PLACEHOLDER = "-"
    }

    /**
     * Resolved from Koin's root scope on first use, which is the first route setup, not at
     * construction.
     */
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        getKoin().rootScope.get(VehicleStatusDelegate::class, null, null)
    }

    /**
     * Reading this before updateParkingSummary has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parkingPoint: ParkingPoint

    val title = MutableLiveData<String?>()

    val address = MutableLiveData<String?>()

    val onShareEvent = MutableLiveEvent<Unit>()

    val onCloseEvent = MutableLiveEvent<Unit>()

    val sendToCarSuccessEvent = MutableLiveEvent<Unit>()

    val sendToCarErrorEvent = MutableLiveEvent<Unit>()

    val startRoutingToParkingSpotEvent = MutableLiveEvent<PoiDetail>()

    /**
     * Duration and distance start with the mapper's default texts and keep them until a usable
     * route arrives.
     */
    val duration = MutableLiveData(viewMapper.durationText)

    val distance = MutableLiveData(viewMapper.distanceText)

    /**
     * Both feature flags are read once at construction, so a later flag change does not affect an
     * existing instance.
     */
    private val isRoutePlanningVisible = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mycar-parking-route-button"
    )

    private val loadingSendToCar = NonNullableLiveData(false)

    private val isShareButtonVisible = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mystar-parking-share-button"
    )
    // Items
    val actionButtons = ActionButtonsItem(
        isRouteVisible = isRoutePlanningVisible,
        isShareVisible = isShareButtonVisible,
        sharedClicked = { onShareEvent.sendEvent(Unit) },
        send2CarClicked = { onSendToCarClicked() },
        routeClicked = { onStartRoutingToParkingSpotClicked() },
        isSend2CarLoading = loadingSendToCar,
        isSend2CarVisible = sendToCarRepository.send2CarEnableEvent
    )

    fun shareIntent() {
        onShareEvent.sendEvent(Unit)
    }

    /**
     * Marker selection is cleared before the close event goes out, so the map no longer shows the
     * spot as selected once the screen goes away.
     */
    fun onCloseClicked() {
        parkingMapManager.resetSelectedMarkers()
        onCloseEvent.sendEvent(Unit)
    }

    fun onBackPressed() {
        parkingMapManager.resetSelectedMarkers()
        navigator.handleBackPressed()
    }

    fun removeAllParkingMarkers() {
        parkingMapManager.removeAllParkingMarkers()
    }

    /**
     * All State handler functions
     */

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    /**
     * Each call builds a fresh screen snapshot from the current parkingPoint, so shown and hidden
     * reports carry the payment state at that moment.
     */
    override fun getScreenDetails(): MapScreen = ParkingDetailScreen(getScreenTag()).apply {
        spotId = parkingPoint.identifier
        isParkingStarted = parkingPoint.startPayment
        isParkingStopped = parkingPoint.stopPayment
    }

    open fun updateParkingSummary(parkingPoint: ParkingPoint) {
        this.parkingPoint = parkingPoint
        // postValue is used, so this may be called from any thread; observers get the address on a
        // later main-thread pass.
        address.postValue(parkingPoint.address?.shortText)
        setupRouteToParkingPoint()
    }

    /**
     * Each selection is handled only if present: an off-street marker is centred and highlighted,
     * and so is an on-street polyline; both can run in one call.
     */
    fun highlightAndCenterSelectedSpot() {
        parkingMapManager
            .currentOffStreetSelectedMarker
            ?.highlightAndCenterSpot()
        parkingMapManager
            .currentOnStreetSelectedMarker
            ?.centrePolylineOnMapAndHighlight()
    }

    private fun setupRouteToParkingPoint() {
        // The route request has two points, with the vehicle position first and the spot
        // coordinate as the destination.
        vehicleDataProvider.positionIfValid.ifNotNull(parkingPoint.coordinate) { vehiclePosition, destination ->
            routeRepository.getRoutes(
                arrayOf(vehiclePosition, destination),
                TransportMode.CAR
            ) { routeResult ->
                handleRouteResponse(routeResult)
            }
        }
    }

    /**
     * Anything other than a List is ignored. From a list, only the first RouteInfo element is
     * used. An empty list, or one with no RouteInfo, leaves the current texts unchanged.
     */
    internal fun handleRouteResponse(routeResult: Any?) {
        if (routeResult is List<*>) {
            updateDurationAndDistance(routeResult.filterIsInstance<RouteInfo>().firstOrNull())
        }
    }

    private fun updateDurationAndDistance(routeInfo: RouteInfo?) {
        routeInfo?.let {
            // setValue is used here, so the route callback has to be delivered on the main thread.
            distance.value = viewMapper.getDistance(
                it.totalDistance,
                UnitProvider.distanceUnit
            )
            duration.value = viewMapper.getDuration(it.totalDurationInSec)
        }
    }

    /**
     * Parking detail view components click handler
     */
    private fun onSendToCarClicked() {
        val destinationCoordinate = parkingPoint.coordinate
        // With a null title, the click does nothing and no loading state is shown.
        title.value?.let { parkingTitle ->
            loadingSendToCar.postValue(true)
            val sendToCarWaypoint = sendToCarRepository.createSendToCarWaypoint(
                parkingTitle,
                destinationCoordinate,
                parkingPoint.address
            )
            sendToCarRepository.sendToCar(
                sendToCarWaypoint,
                loadingSendToCar,
                sendToCarSuccessEvent,
                sendToCarErrorEvent
            )
        }
    }

    /**
     * Markers for other spots are hidden before the routing event is sent. The event carries the
     * current title, which may be null, and the formatted address.
     */
    private fun onStartRoutingToParkingSpotClicked() {
        onStartRoutingToParkingClicked()
        startRoutingToParkingSpotEvent.sendEvent(
            PoiDetail(
                null,
                title.value,
                parkingPoint.coordinate,
                "",
                parkingPoint.address?.getFormatted()
            )
        )
    }

    private fun onStartRoutingToParkingClicked() {
        parkingPoint.coordinate
        parkingMapManager.hideAllNonSelectedMarkers()
    }

    /**
     * The tag is the only input that varies between the ParkingDetailScreen instances built by
     * getScreenDetails.
     */
    abstract fun getScreenTag(): String
}

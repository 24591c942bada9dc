/*
 * Backs the charging point detail sheet: updateChargingSummary stores a ChargingPoint as shared
 * state, posts its title and address, rebuilds the header and detail recycler lists through
 * chargingDetailHelper and asks for a car route from the vehicle position to fill duration and
 * distance. When the point has no stations, a background fetch runs and feeds its result back into
 * updateChargingSummary with fromFetch set, so the fetch is not repeated. Send-to-car, routing,
 * share and close actions all read the stored chargingPoint and the posted title, so they only act
 * after a summary has been set. Showing and hiding are reported to the screen state handler under
 * the ChargingDetailScreen tag.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.ChargingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.navigation.ChargingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.ProvidedByItem
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import java.text.MessageFormat

import kotlinx.coroutines.launch

open class ChargingDetailViewModel(
    val context: Context,
    private val sendToCarRepository: SendToCarRepository,
    private val routeRepository: RouteRepository,
    private val navigator: MapNavigator,
    private val chargingMapManager: ChargingMapManager,
    private val chargingDetailHelper: ChargingDetailHelper,
    private val chargingApi: ChargingApi,
    private val screenStateHandler: MapScreenStateHandler,
    private val vehicleDataProvider: VehicleDataProvider,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel(), StateHandledScreen, ViewModelScope {
    companion object {
        const val SECONDS_PER_MINUTE = 60
        /**
         * Shown in place of the number in duration and distance until a route or fallback distance
         * arrives.
         */
        const val VALUE_PLACEHOLDER = "-"
    }

    /**
     * Written only by updateChargingSummary; fetchDetails compares it by identity to drop results
     * for a point that is no longer shown.
     */
    var chargingPoint: ChargingPoint? = null

    open val title = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val onCloseEvent = MutableLiveEvent<Unit>()
    val loadingSendToCar = MutableLiveData(false)
    val send2CarEnabled: NonNullableLiveData<Boolean> = sendToCarRepository.send2CarEnableEvent
    val sendToCarSuccessEvent = MutableLiveEvent<Unit>()
    val sendToCarErrorEvent = MutableLiveEvent<Unit>()
    val startRoutingToChargingStationEvent = MutableLiveEvent<PoiDetail>()
    val chargingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()
    val chargingContentHeaderItems = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Same placeholder text that setupRouteToChargingPoint posts again for every new point.
     */
    val duration = MutableLiveData("$VALUE_PLACEHOLDER ${context.getString(R.string.format_minute)} " +
            context.getString(R.string.mystar_charging_duration_from_car))
    val distance = MutableLiveData("$VALUE_PLACEHOLDER ${context.getString(R.string.format_kilo_meter)}")
    /**
     * Read once at construction, so a later change in feature visibility is not picked up by this
     * instance.
     */
    val isRoutePlanningVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-charging-pool-route-button")

    var currentScreenState = BottomSheetState.COLLAPSED

    override fun getScreenDetails(): MapScreen =
        ChargingDetailScreen(ChargingDetailFragment.SCREEN_TAG)

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    private fun fetchDetails(chargingPoint: ChargingPoint) {
        launch {
            // The callback may deliver a Throwable or some other value; only a ChargingPoint is
            // used, and only if the same instance is still selected, so a slow fetch cannot
            // overwrite a newer selection.
            chargingApi.fetchChargingPoiDetails(chargingPoint) { point ->
                if (point !is Throwable && point is ChargingPoint &&
                    this@ChargingDetailViewModel.chargingPoint === chargingPoint) {
                    updateChargingSummary(point, true)
                }
            }
        }
    }

    /**
     * Title and address are posted, not set, so title.value can still hold the previous point's
     * title until the main thread delivers the update; onSendToCarClicked and shareIntent read
     * those values.
     */
    fun updateChargingSummary(chargingPoint: ChargingPoint, fromFetch: Boolean = false) {
        this.chargingPoint = chargingPoint
        title.postValue((chargingPoint.poolName))
        address.postValue((chargingPoint.address?.shortText))
        setupRouteToChargingPoint()
        // Clearing the list held in value before addAllAndDispatch makes each call replace the
        // items instead of appending them.
        chargingContentHeaderItems.value.clear()
        chargingContentHeaderItems.addAllAndDispatch(mutableListOf<MultipleRecyclerItem>().apply {
            add(chargingDetailHelper.getChargingAvailabilityItem(chargingPoint, context))
            addAll(chargingDetailHelper.getChargingHeaderDetailItems(chargingPoint, context))
        })
        chargingPointDetails.value.clear()
        // Footer items come first, followed by a ProvidedByItem only when the point has a content
        // provider; the share lambda lets a footer item trigger shareIntent.
        chargingPointDetails.addAllAndDispatch(listOf(
            *chargingDetailHelper.getChargingFooterDetailItems(
                chargingPoint,
                context,
                navigator,
                { shareIntent() }).toTypedArray(),
            *listOfNotNull(createProvidedByItem()).toTypedArray()
        ))

        // Stations are only loaded on demand; a fetched point is not fetched again
        if (chargingPoint.stations.isEmpty() && !fromFetch) {
            fetchDetails(chargingPoint)
        }
    }

    private fun setupRouteToChargingPoint() {
        // Placeholders are posted first so the previous point's duration and distance do not
        // linger while the new route loads or when no route can be requested.
        duration.postValue("$VALUE_PLACEHOLDER ${context.getString(R.string.format_minute)} " +
                context.getString(R.string.mystar_charging_duration_from_car))
        distance.postValue("$VALUE_PLACEHOLDER ${context.getString(R.string.format_kilo_meter)}")
        // A route is requested only when both a valid vehicle position and the point's coordinate
        // are non-null; the captured point, not the field, is passed on to the response handler.
        chargingPoint?.let { chargingPoint ->
            vehicleDataProvider.positionIfValid.ifNotNull(chargingPoint.coordinate) { position, coordinate ->
                routeRepository.getRoutes(arrayOf(position, coordinate), TransportMode.CAR) {
                    handleRouteResponse(it, chargingPoint)
                }
            }
        }
    }

    private fun handleRouteResponse(routeResult: Any?, chargingPoint: ChargingPoint) {
        // With an empty list, firstOrNull gives null and both values keep their placeholders.
        if (routeResult is List<*>) {
            updateDurationAndDistance(routeResult.filterIsInstance<RouteInfo>().firstOrNull())
        } else {
            // For any other result, only the straight-line distance from the vehicle coordinate is
            // shown and the duration stays a placeholder.
            vehicleDataProvider.vehicleData.value?.let { vehicleData ->
                vehicleData.coordinate?.let {
                    // The distance is truncated to an Int, for example 1234.9 becomes 1234.
                    setDistance(it.distanceTo(chargingPoint.coordinate).toInt())
                }
            }
        }
    }

    private fun updateDurationAndDistance(routeInfo: RouteInfo?) {
        routeInfo?.let {
            setDistance(it.totalDistance)
            // Dividing by SECONDS_PER_MINUTE turns seconds into minutes, for example 900 s gives
            // 15.
            duration.postValue(TimeUtils.Format.narrowedTimeString(context, routeInfo.totalDurationInSec / SECONDS_PER_MINUTE, true) + " " + context.getString(R.string.mystar_charging_duration_from_car))
        }
    }

    private fun setDistance(totalDistance: Int) {
        // Formatted in whatever unit UnitProvider currently holds.
        distance.postValue(getDistanceString(context, totalDistance, UnitProvider.distanceUnit))
    }

    private fun createProvidedByItem(): ProvidedByItem? {
        return chargingPoint?.contentProvider?.let { ProvidedByItem(it) }
    }

    fun onSendToCarClicked() {
        // Needs both a coordinate and a non-null title; otherwise the click does nothing and the
        // loading flag is left unchanged.
        chargingPoint?.coordinate?.let { coordinate ->
            title.value?.let { title ->
                loadingSendToCar.postValue(true)
                // The loading flag and both events are passed to the repository, so the outcome is
                // reported through them rather than through a return value.
                sendToCarRepository.sendToCar(
                    sendToCarRepository.createSendToCarWaypoint(title, coordinate, chargingPoint?.address),
                    loadingSendToCar, sendToCarSuccessEvent, sendToCarErrorEvent
                )
            }
        }
    }

    fun onStartRoutingToChargingStationClicked() {

        // Without a coordinate no event is sent; the title and formatted address may be null.
        chargingPoint?.coordinate?.let { coordinate ->
            startRoutingToChargingStationEvent.sendEvent(
                PoiDetail(null, title.value, coordinate,"", chargingPoint?.address?.getFormatted())
            )
        }
    }

    fun shareIntent() {
        // Uses the first format in the link_options array, with the title as argument {0} and the
        // address as argument {1} through MessageFormat.
        ShareIntentHandler.shareAsText(context,
            formatLocation(context.resources.getStringArray(R.array.link_options)[0]))
    }

    private fun formatLocation(format: String) = MessageFormat.format(format, title.value, address.value)


    fun onCloseClicked() {
        // The selected marker is reset before the close event so the map does not keep it selected
        // after the sheet goes away.
        chargingMapManager.currentSelectedMarker?.reset()
        onCloseEvent.sendEvent(Unit)
    }

    fun onBackPressed() {
        // Same marker reset as onCloseClicked, then back handling is delegated to the navigator.
        chargingMapManager.currentSelectedMarker?.reset()
        navigator.handleBackPressed()
    }

    fun removeChargingMarkers(){
        // Delegates to the map manager; nothing in this class calls it.
        chargingMapManager.removeChargingMarkers()
    }

}

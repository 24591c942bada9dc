/*
 * Backs the bottom sheet that shows one charging pool: it turns a ChargingPoint into the recycler
 * rows, loads what is missing and reacts to taps inside the list. updateChargingSummary comes
 * first: it stores the point, rebuilds the whole list and, when the point has no stations yet,
 * fetches details and calls itself again with the loaded point. getEvseItems expands one station
 * with an EvsesItem below it and sets poolId, which the feedback loading and the review and
 * battery pages need. Credit, tariff, route and feedback loads run as coroutines in the
 * ViewModel's scope, and a new credit or tariff load cancels the one still running. Station clicks
 * rebuild the list around a new EvsesItem, and EVSE selection sets the start button state and
 * whether parking costs are shown.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.ChargingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.TariffStationCache
import com.ixtatia.ris.enterprise.mymap.extensions.isRatingSupportedByEMPS
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.ChargingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.ProvidedByItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem
import com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEventHub
import com.ixtatia.ris.enterprise.shared.utils.SessionTimeTracker
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.Rating
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.MessageFormat

/**
 * Serves as the click target for station rows, for EVSE selection inside EvsesItem and for the
 * start charging button, so those items call straight back into this class.
 */
class ChargingDetailViewModel(
    val context: Context,
    private val sendToCarRepository: SendToCarRepository,
    internal val routeRepository: RouteRepository,
    private val navigator: MapNavigator,
    private val chargingMapManager: ChargingMapManager,
    private val chargingDetailHelper: ChargingDetailHelper,
    internal val chargingApi: ChargingApi,
    private val screenStateHandler: MapScreenStateHandler,
    internal val vehicleDataProvider: VehicleDataProvider,
    chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    mapDataHelper: MapDataHelper,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel(),
    StateHandledScreen,
    ViewModelScope,
    StationItem.StationClicked,
    EvsesItem.OnEvseSelectedListener,
    StartChargingSessionButton.StartChargingSession {

    /**
     * Set on each summary rebuild so that send-to-car can switch on the loading flag of the
     * buttons that are currently shown.
     */
    private var actionButtonItem: ActionButtonsItem? = null

    /**
     * The pool on screen, set only by updateChargingSummary. While it is null, routing,
     * send-to-car, the provided-by row, feedback loading and tariff loading all do nothing.
     */
    var chargingPoint: ChargingPoint? = null

    /**
     * Only the latest credit load is kept. updateCreditInfoItem cancels this job before it starts
     * a new one.
     */
    private var creditUpdateJob: Job? = null
    private var tariffJob: Job? = null
    /**
     * The last EVSE reported through onEvseSelected. It decides which EVSE a session starts on and
     * is used again to filter parking costs when new ones arrive.
     */
    private var selectedEvseItem: EvseItem? = null

    /**
     * The EVSE panel under the expanded station, replaced on each expansion. Tariff results are
     * posted to whichever panel is current when they arrive.
     */
    @VisibleForTesting
    internal var currentEvses: EvsesItem? = null

    /**
     * Taken from the pool identifier only when the pool has stations. While it is null, feedback
     * loading stops early and the review and battery pages are not opened.
     */
    @VisibleForTesting
    internal var poolId: String? = null

    val title = MutableLiveData<String>()

    val onCloseEvent = MutableLiveEvent<Unit>()

    /**
     * Comes straight from the repository and is passed as the send-to-car visibility of each
     * ActionButtonsItem.
     */
    val send2CarEnabled = sendToCarRepository.send2CarEnableEvent

    val sendToCarSuccessEvent = MutableLiveEvent<Unit>()
    val sendToCarErrorEvent = MutableLiveEvent<Unit>()

    val startRoutingToChargingStationEvent = MutableLiveEvent<PoiDetail>()

    /**
     * Handed to the rating item, which sends the submitted rating through it.
     */
    val ratingSendEvent = MutableLiveEvent<Int>()
    val reviewDeletedEvent = MutableLiveEvent<Unit>()

    /**
     * The rows of the sheet. Code often changes the backing list directly and then dispatches
     * once, so observers see a single change.
     */
    val chargingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()

    /**
     * Feature checks run once, at construction. Changes made later are not picked up while this
     * ViewModel lives.
     */
    val isRoutePlanningVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-charging-pool-route-button")

    private val isStartButtonAllowed = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-chargingpool-mechargebutton")
    private val isEmspPicturesVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-pictures")
    /**
     * Gates every row added through returnByMmChargeFeature, as well as credit loading, tariff
     * loading and own-rating loading.
     */
    private val isMmChargeServiceAvailable = featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683)
    private val isNearByAvailable = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-nearby-information")
    private val isChaDemoCardEnabled = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")
    internal val isChargingStarRatingEnabled = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-star-rating-comments")
    /**
     * The prognosis needs the feature flag plus at least one of the two service checks.
     */
    private val isAvailabilityPrognosisEnabled = (featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(716) || isMmChargeServiceAvailable) &&
            featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-availability-prognosis")
    /**
     * True only when a vehicle is selected, it can be loaded and its fuel type is ELECTRIC. A
     * missing VIN or vehicle gives false.
     */
    internal val isEstimatedCostsAvailable = MBCarKit.selectedFinOrVin()?.let { MBCarKit.loadVehicleByVin(it)?.fuelType } == FuelType.ELECTRIC
    private val isShareButtonVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-share-button")

    var currentScreenState = BottomSheetState.COLLAPSED

    /**
     * Index of the station expanded by the last full rebuild. It is posted by getEvseItems and set
     * to null when a station is clicked.
     */
    val selectedIndex = MutableLiveData<Int?>(null)
    val sessionTimeTracker = SessionTimeTracker()

    /**
     * These rows are created once and reused across rebuilds, so contains, indexOf and
     * removeAndDispatch find the same instances.
     */
    private val openingTimesItem = OpeningTimes()
    private val availabilityPrognosisItem = AvailabilityPrognosis(context, mapDataHelper)
    private val paymentItem = PaymentItem(featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(730))
    private val addressItem = AddressItem(context.resources)
    private val creditRemainingItem = CreditRemainingItem()
    private val parkingItem = ParkingCostItem()
    internal val customerFeedbackItem = CustomerFeedbackItem(chargingStationFeedbackRepository)
    /**
     * The button gets this ViewModel as its StartChargingSession, so a tap on it arrives in
     * onUnlockClicked.
     */
    private val startSessionButton = StartChargingSessionButton(this)
    internal val chargingRatingItem = CustomerRatingItem(chargingStationFeedbackRepository, ratingSendEvent)

    /**
     * Pricing lookups for stations go through this cache, which is built on the same charging API.
     */
    internal val tariffStationCache = TariffStationCache(chargingApi)

    /**
     * Builds a new screen descriptor with the fragment's tag on each call. The same descriptor is
     * reported for both shown and hidden.
     */
    override fun getScreenDetails(): MapScreen {
        return ChargingDetailScreen(ChargingDetailFragment.SCREEN_TAG)
    }

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    @VisibleForTesting
    internal fun fetchDetails(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?) {
        launch {
            fetchDetailsCoroutine(chargingPoint, preSelectedEvseData)
        }
    }

    /**
     * Rebuilds the whole sheet for chargingPoint. preSelectedEvseData picks the station to expand
     * and the EVSE to select. fromFetch is true only when the call comes back from
     * fetchDetailsCoroutine.
     */
    fun updateChargingSummary(
        chargingPoint: ChargingPoint,
        preSelectedEvseData: ChargingEvseData? = null,
        fromFetch: Boolean = false
    ) {
        // Stored before setupRouteToChargingPoint, because that method and the provided-by row
        // read this property.
        this.chargingPoint = chargingPoint
        title.postValue(chargingPoint.poolName)
        addressItem.address.postValue(chargingPoint.address?.shortText)

        setupRouteToChargingPoint()
        chargingMapManager.showAllNonSelectedMarkers()

        // The old rows are cleared without a dispatch. The following addAllAndDispatch then
        // announces the full new list in one change.
        chargingPointDetails.value.clear()
        // Order of the rows: address, availability, the helper's header rows, action buttons, the
        // helper's footer rows (getEvseItems is passed in as insertItems), and last the
        // provided-by row, which appears only with the mm charge service and a content provider.
        chargingPointDetails.addAllAndDispatch(
            listOf(
                addressItem,
                chargingDetailHelper.getChargingAvailabilityItem(chargingPoint, context),
                *chargingDetailHelper.getChargingHeaderDetailItems(chargingPoint, context).toTypedArray(),
                createActionButtonItem().also { actionButtonItem = it },
                *chargingDetailHelper.getChargingFooterDetailItems(
                    chargingPoint,
                    context,
                    navigator,
                    shareClicked = { shareIntent() },
                    insertItems = { getEvseItems(chargingPoint, preSelectedEvseData) }
                ).toTypedArray(),
                *listOfNotNull(
                    returnByMmChargeFeature { createProvidedByItem() }
                ).toTypedArray()
            )
        )

        // A point without stations is fetched once. The fetch comes back with fromFetch = true, so
        // a pool that still has no stations is not fetched again in a loop.
        if (chargingPoint.stations.isEmpty() && !fromFetch) {
            fetchDetails(chargingPoint, preSelectedEvseData)
        }
    }

    fun updateButtonVehicleChargingState(isVehicleCharging: Boolean) {
        startSessionButton.isVehicleCharging.value = isVehicleCharging
    }

    /**
     * Builds the station section of the sheet. With no stations it returns an empty array and
     * leaves poolId, selectedIndex and the feedback rows as they were.
     */
    private fun getEvseItems(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Array<MultipleRecyclerItem> {
        if (chargingPoint.stations.isNotEmpty()) {
            // Both positions fall back to 0 when nothing is preselected or the EVSE is not found.
            // The station index therefore always points into the non-empty station list.
            val expandedStationPosition = getExpandedStationPosition(chargingPoint, preSelectedEvseData)
            val selectedEvsePosition = getSelectedEvsePosition(chargingPoint, preSelectedEvseData)

            // Set before updateFeedbackItems, whose coroutine returns early while poolId is null.
            poolId = chargingPoint.identifier

            val items = mutableListOf<MultipleRecyclerItem>()
            // listOfNotNull drops the entries of disabled features. The rating row needs the
            // star-rating flag, EMPS support and the mm charge service, while the feedback row
            // needs only the flag.
            items.addAll(
                listOfNotNull(
                    SectionTitleWithShadow(
                        stringRes = R.string.mystar_map_search_categories_charging_stations_tag,
                        bottomDivider = false
                    ),
                    *getStationItemsWithGivenPositionExpanded(
                        expandedStationPosition,
                        selectedEvsePosition,
                        chargingPoint.stations.map { StationItem(it, this) }
                    ),
                    returnByMmChargeFeature { if (isStartButtonAllowed) startSessionButton else null },
                    returnByMmChargeFeature { creditRemainingItem },
                    returnByMmChargeFeature { paymentItem },
                    openingTimesItem,
                    if (isAvailabilityPrognosisEnabled) availabilityPrognosisItem else null,
                    if (isNearByAvailable && chargingPoint.nearBy.isNotEmpty()) NearByItem(chargingPoint.nearBy) else null,
                    if (isChargingStarRatingEnabled && chargingPoint.isRatingSupportedByEMPS()) returnByMmChargeFeature { chargingRatingItem } else null,
                    if (isChargingStarRatingEnabled) customerFeedbackItem else null
                )
            )

            // Add images at the top of the list, if possible.
            if (isEmspPicturesVisible && chargingPoint.images.isNotEmpty()) {
                // Placed at index 0, so the pictures appear above the section title.
                items.add(0, PicturesItem(chargingPoint, navigator))
            }

            val itemsArray = items.toTypedArray()

            // Opening times and the prognosis describe the expanded station, the same one that
            // gets the EvsesItem.
            openingTimesItem.update(chargingPoint.stations[expandedStationPosition])
            availabilityPrognosisItem.update(chargingPoint.stations[expandedStationPosition])
            selectedIndex.postValue(expandedStationPosition)
            // Runs after poolId is set, so that the coroutine can load the ratings and reviews.
            updateFeedbackItems()
            return itemsArray
        }
        return emptyArray()
    }

    /**
     * Loads the rating and feedback rows in the background. It is called after each station
     * section is built and after a review changes.
     */
    private fun updateFeedbackItems() {
        launch {
            updateFeedbackItemsCoroutine()
        }
    }

    /**
     * Hands the vehicle position and the pool coordinate, together with the routing lambda, to
     * ifNotNull. Nothing happens while no point is shown.
     */
    private fun setupRouteToChargingPoint() {
        chargingPoint?.let { chargingPoint ->
            ifNotNull(
                vehicleDataProvider.positionIfValid,
                chargingPoint.coordinate,
                routeToChargingPointLambda(chargingPoint, this))
        }
    }

    /**
     * A List result uses the first RouteInfo in it; if it has none, nothing is updated and there
     * is no fallback. Any other result, null included, falls back to the straight-line distance
     * from the vehicle's last coordinate, truncated to an Int, and the duration stays as it was.
     */
    @VisibleForTesting
    internal fun handleRouteResponse(routeResult: Any?, chargingPoint: ChargingPoint) {
        (routeResult as? List<*>)?.let { routeInfo ->
            // route result received: use duration and distance of the first route
            updateDurationAndDistance(routeInfo.filterIsInstance<RouteInfo>().firstOrNull())
        } ?: run {
            // route result not received so use the direct distance to the charging point
            vehicleDataProvider.vehicleData.value?.let { movingVehicleData ->
                movingVehicleData.coordinate?.let { geoCoordinate ->
                    val distance = geoCoordinate.distanceTo(chargingPoint.coordinate)
                    setDistance(distance.toInt())
                }
            }
        }
    }

    /**
     * Integer division gives whole minutes: 150 seconds becomes 2. The formatted time is followed
     * by the "from car" text. A null route changes nothing.
     */
    private fun updateDurationAndDistance(routeInfo: RouteInfo?) {
        routeInfo?.let {
            setDistance(routeInfo.totalDistance)
            addressItem.duration.postValue(
                "${TimeUtils.Format.narrowedTimeString(
                    context,
                    routeInfo.totalDurationInSec / SECONDS_PER_MINUTE,
                    abbreviatedTimeUnits = true
                )} ${context.getString(R.string.mystar_charging_duration_from_car)}")
        }
    }

    /**
     * Formats the distance in the user's chosen distance unit and posts it to the address row.
     */
    private fun setDistance(distance: Int) {
        addressItem.distance.postValue(
            getDistanceString(context,
                distance,
                UnitProvider.distanceUnit
            )
        )
    }

    /**
     * Returns null when there is no point or no content provider, and listOfNotNull then drops the
     * row.
     */
    private fun createProvidedByItem(): ProvidedByItem? {
        chargingPoint?.contentProvider?.let { contentProvider ->
            return ProvidedByItem(
                contentProvider = contentProvider
            )
        }
        return null
    }

    /**
     * Connects the share, send-to-car and route buttons to this ViewModel. The route and share
     * buttons depend on the feature flags read at construction.
     */
    private fun createActionButtonItem(): ActionButtonsItem = ActionButtonsItem(
        isRouteVisible = isRoutePlanningVisible,
        isShareVisible = isShareButtonVisible,
        sharedClicked = { shareIntent() },
        send2CarClicked = { onSendToCarClicked() },
        routeClicked = { onStartRoutingToChargingStationClicked() },
        isSend2CarVisible = send2CarEnabled
    )

    /**
     * Needs a pool coordinate. The loading flag goes on before the request, and its LiveData is
     * passed along with both result events so the repository can report back. A missing title is
     * sent as an empty string.
     */
    private fun onSendToCarClicked() {
        chargingPoint?.coordinate?.let { coordinate ->
            actionButtonItem?.isSend2CarLoading?.postValue(true)
            val waypoint = sendToCarRepository.createSendToCarWaypoint(
                title.value.orEmpty(),
                coordinate,
                chargingPoint?.address
            )

            sendToCarRepository.sendToCar(
                waypoint,
                actionButtonItem?.isSend2CarLoading,
                sendToCarSuccessEvent,
                sendToCarErrorEvent
            )
        }
    }

    /**
     * The other markers are hidden first so that only the chosen pool shows during routing. The
     * event carries an empty category and the formatted address.
     */
    private fun onStartRoutingToChargingStationClicked() {
        chargingPoint?.coordinate?.let { coordinate ->
            chargingMapManager.hideAllNonSelectedMarkers()
            startRoutingToChargingStationEvent.sendEvent(
                PoiDetail(
                    null,
                    title.value,
                    coordinate,
                    category = "",
                    address = chargingPoint?.address?.getFormatted()
                )
            )
        }
    }

    /**
     * The first entry of the link_options array is the MessageFormat pattern, with the title as
     * {0} and the short address as {1}.
     */
    fun shareIntent() {
        ShareIntentHandler.shareAsText(context, formatLocation(context.resources.getStringArray(R.array.link_options)[0]))
    }

    private fun formatLocation(formatString: String): String {
        return MessageFormat.format(formatString, title.value, addressItem.address.value)
    }

    /**
     * The selected marker is reset before the close event is sent, so the map no longer marks the
     * pool once the sheet closes.
     */
    fun onCloseClicked() {
        chargingMapManager.currentSelectedMarker?.reset()
        onCloseEvent.sendEvent(Unit)
    }

    /**
     * Resets the selected marker in the same way, then lets the navigator handle the back press.
     */
    fun onBackPressed() {
        chargingMapManager.currentSelectedMarker?.reset()
        navigator.handleBackPressed()
    }

    fun removeChargingMarkers() {
        chargingMapManager.removeChargingMarkers()
    }

    /**
     * With no preselected EVSE this is DEFAULT_PRESELECTED_VIEW_POSITION. Otherwise it is the
     * index of the first station whose evses contain it, or DEFAULT_PRESELECTED_VIEW_POSITION when
     * no station does. For example,
     * with stations [A, B, C] and the EVSE in B, the result is 1.
     */
    private fun getExpandedStationPosition(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Int =
        preSelectedEvseData?.let {
            var index = 0
            var expandedStationIndex = -1

            // return@run leaves the forEach at the first station that holds the EVSE, so later
            // stations are not checked.
            run {
                chargingPoint.stations.forEach { station ->
                    if (expandedStationIndex == -1 && station.evses.contains(preSelectedEvseData)) {
                        expandedStationIndex = index
                        return@run
                    } else {
                        index += 1
                    }
                }
            }
            // -1 means no station holds the EVSE, which falls back to the first station.
            expandedStationIndex.takeIf { it != -1 } ?: DEFAULT_PRESELECTED_VIEW_POSITION
        } ?: DEFAULT_PRESELECTED_VIEW_POSITION

    /**
     * Index of the EVSE within the expanded station. For example, station B with evses [x, y] and
     * y preselected gives 1. When the EVSE is not found, the station defaults to 0 and indexOf
     * gives -1, which becomes 0.
     */
    private fun getSelectedEvsePosition(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Int = preSelectedEvseData?.let {
        return chargingPoint.stations[getExpandedStationPosition(chargingPoint, preSelectedEvseData)].evses.indexOf(preSelectedEvseData)
            .takeIf { it != -1 } ?: DEFAULT_PRESELECTED_VIEW_POSITION
    } ?: DEFAULT_PRESELECTED_VIEW_POSITION

    /**
     * Returns the station rows with an EvsesItem after the expanded one. For example, [S0, S1, S2]
     * with position 1 gives [S0, S1, Evses, S2], and S2, at index 1 + 2, loses its divider. When
     * the position is out of range it returns an empty array and changes nothing.
     */
    @VisibleForTesting
    internal fun getStationItemsWithGivenPositionExpanded(
        stationPosition: Int,
        evsePosition: Int,
        stationItemList: List<StationItem>
    ): Array<MultipleRecyclerItem> {
        val returnList = mutableListOf<MultipleRecyclerItem>()
        if (stationItemList.size > stationPosition) {
            val selectedStationItem = stationItemList[stationPosition]

            // Payment, button authentication and credit are set from the expanded station before
            // the rows are built, so they match it.
            paymentItem.update(selectedStationItem.stationData)
            startSessionButton.updateByAuthentication(paymentItem)
            updateCreditInfoItem()

            returnList.addAll(stationItemList)

            selectedStationItem.active.value = true
            currentEvses = EvsesItem(
                selectedStationItem.evses,
                context,
                this,
                vehicleDataProvider.maxSoc.value,
                evsePosition,
                isEstimatedCostsAvailable,
                isChaDemoCardEnabled
            )
            // The panel goes directly after its station. evsePosition becomes the EVSE that is
            // selected first.
            returnList.add(stationPosition + 1, currentEvses!!)
            if (returnList.getOrNull(stationPosition + STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN) is StationItem) {
                (returnList[stationPosition + STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN] as StationItem).hasDivider.value = false
            }
            // Starts the tariff load for the expanded station. The result fills currentEvses and
            // the parking row.
            updateTariffItem(selectedStationItem.stationData)
        }
        return returnList.toTypedArray()
    }

    /**
     * Does nothing without the mm charge service. Otherwise the running credit load is cancelled,
     * the loading state is shown and the new request's result goes to handleCreditInfoResponse.
     */
    private fun updateCreditInfoItem() {
        if (!isMmChargeServiceAvailable) return

        creditUpdateJob?.cancel()

        creditUpdateJob = launch {
            creditRemainingItem.loading.postValue(true)
            chargingApi.fetchStationCreditInformation(handleCreditInfoResponse())
        }
    }

    private fun updateTariffItem(stationData: ChargingStationData) {
        // A running tariff load is cancelled and replaced, like the credit job, so the most
        // recently selected station gets its own tariff fetch.
        if (isMmChargeServiceAvailable) {
            tariffJob?.cancel()
            tariffJob = launch {
                updateTariffItemCoroutine(stationData)
            }
        }
    }

    /**
     * A credit result updates the row and adds it unless the remaining credit is the placeholder
     * "-". A placeholder result leaves the row where it is.
     */
    private fun handleCreditInfoResponse(): (Any?) -> Unit {
        return {
            if (it is ChargingStationCreditInfo) {
                creditRemainingItem.update(it, context.resources)
                if (creditRemainingItem.creditRemaining.value != VALUE_PLACEHOLDER) {
                    addCreditItem()
                }
            } else {
                // Any response that is not ChargingStationCreditInfo removes the item and
                // dispatches the change.
                chargingPointDetails.removeAndDispatch(creditRemainingItem)
            }
        }
    }

    /**
     * Gives the parking row the costs from the latest tariff result.
     */
    internal fun updateParkingCosts(parkingCosts: List<FlatPricingData>) {
        parkingItem.update(parkingCosts, context.resources)

        // Re-applying the current EVSE filters the new costs to its AC or DC mode and shows the
        // parking item only with costs of that mode; before an EVSE is chosen it is not shown.
        selectedEvseItem?.let { onEvseSelected(it) }
    }

    /**
     * Adds the credit row only if it is not shown yet. It goes right after the parking row when
     * that is shown (parking at 7 puts credit at 8), and otherwise at getInsertIndex.
     */
    private fun addCreditItem() {
        if (!chargingPointDetails.value.contains(creditRemainingItem)) {
            chargingPointDetails.addAndDispatch(
                if (chargingPointDetails.value.contains(parkingItem))
                    chargingPointDetails.value.indexOf(parkingItem) + 1 else getInsertIndex(),
                creditRemainingItem
            )
        }
    }

    /**
     * Clears the active mark on every station row, so only the station set next stays highlighted.
     */
    private fun resetStationActiveStates() {
        chargingPointDetails.value
            .filterIsInstance<StationItem>()
            .filter { it.active.value == true }
            .forEach { it.active.value = false }
    }

    /**
     * When the row after the clicked station is already an EvsesItem, that station is expanded and
     * only a dispatch happens. Otherwise the old panel is removed, the dependent rows are updated
     * for the new station and a new panel is inserted after it, with its first EVSE selected.
     */
    override fun onStationClicked(station: StationItem) {
        // Set to null here. Only getEvseItems posts a station index.
        selectedIndex.value = null
        val stationItemIndex = chargingPointDetails.value.indexOf(station)
        if (chargingPointDetails.value.getOrNull(stationItemIndex + 1) !is EvsesItem) {
            paymentItem.update(station.stationData)
            startSessionButton.updateByAuthentication(paymentItem)
            openingTimesItem.update(station.stationData)
            availabilityPrognosisItem.update(station.stationData)
            updateCreditInfoItem()

            resetStationActiveStates()
            station.active.value = true

            val newList = mutableListOf<MultipleRecyclerItem>()
            // Removing the old panel can move the clicked station up one place, so its position is
            // read from the new list afterwards.
            newList.addAll(chargingPointDetails.value.filter { it !is EvsesItem })
            // All dividers are turned back on, and then only the station right after the new panel
            // loses its divider.
            newList.filterIsInstance<StationItem>().forEach { it.hasDivider.value = true }

            val positionStationItem = newList.indexOf(station)
            currentEvses = EvsesItem(
                station.evses,
                context,
                this,
                vehicleDataProvider.maxSoc.value,
                0,
                isEstimatedCostsAvailable,
                isChaDemoCardEnabled)

            newList.add(
                positionStationItem + 1,
                currentEvses!!)
            if (newList.getOrNull(positionStationItem + STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN) is StationItem) {
                (newList[positionStationItem + STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN] as StationItem).hasDivider.value = false
            }

            // The backing list is replaced without a dispatch. The single dispatchChange at the
            // end covers both branches.
            chargingPointDetails.value.clear()
            chargingPointDetails.value.addAll(newList)

            updateTariffItem(station.stationData)
        }
        chargingPointDetails.dispatchChange()
    }

    /**
     * Sets the start button state and the parking row for the tapped EVSE. updateParkingCosts
     * calls it again when new costs arrive.
     */
    override fun onEvseSelected(item: EvseItem) {
        selectedEvseItem = item
        // The start button is enabled for AVAILABLE only. Any other state disables it.
        val isActive = item.availabilityState.value == EvseAvailability.AVAILABLE
        startSessionButton.selectedEvseActive.value = isActive

        // Keeps only the parking costs of the EVSE's charging mode, AC or DC, before the checks
        // below decide whether the row is shown.
        parkingItem.filterChargingMode(item.isEvseAc())

        // CHAdeMO overrides the state set above: the button is always disabled and parking costs
        // are hidden. Parking costs show only with rows for this EVSE's mode.
        if (item.isEvseCHAdeMo()) {
            startSessionButton.selectedEvseActive.value = false
            chargingPointDetails.removeAndDispatch(parkingItem)
        } else if (parkingItem.costs.value.isEmpty()) {
            // With no costs left for this mode the row is removed if present; otherwise it is
            // added once, at getInsertIndex.
            if (parkingItem in chargingPointDetails.value) chargingPointDetails.removeAndDispatch(parkingItem)
        } else if (!chargingPointDetails.value.contains(parkingItem)) {
            chargingPointDetails.addAndDispatch(getInsertIndex(), parkingItem)
        }
    }

    /**
     * Walks back from the end and returns the index of the last row that meets the helper's
     * criteria, so an insert there goes in before that row. For example, with 10 rows and the last
     * match at 8, it returns 8 and the matching row moves to 9. Returns -1 when no row matches.
     */
    private fun getInsertIndex(): Int {
        chargingPointDetails.value.listIterator(chargingPointDetails.value.size).let { iterator ->
            while (iterator.hasPrevious()) {
                if (chargingDetailHelper.getInserIndexCriteria(iterator.previous())) {
                    return iterator.nextIndex()
                }
            }
        }
        return -1
    }

    /**
     * When a session has started, a tap opens the battery page for this pool. Otherwise it sets
     * the state to PENDING and requests a session on the selected EVSE. With no EVSE selected,
     * nothing happens.
     */
    override fun onUnlockClicked() {
        if (startSessionButton.chargeButtonState.value == CurrentChargingState.STARTED) {
            mayShowBatteryLeafPage(poolId)
        } else {
            selectedEvseItem?.let { evse ->
                startSessionButton.chargeButtonState.value = CurrentChargingState.PENDING

                ChargingSessionStateHandler.startRequestForEvse(evse, poolId.orEmpty())
            }
        }
    }

    /**
     * Opens the page only when id matches the pool on screen and that pool is not null, so calls
     * for other pools are ignored.
     */
    fun mayShowBatteryLeafPage(id: String?) {
        if (this.poolId != null && this.poolId == id) {
            NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.VehicleBatteryDialogNavigationEvent())
        }
    }

    /**
     * Uses the same pool check before opening the review list with the given feedback.
     */
    internal fun mayShowAllReviewsLeafPage(id: String?, customerFeedback: ChargingCustomerFeedback, isRatingEnabled: Boolean) {
        if (id != null && id == this.poolId) {
            navigator.openAllReviewsLeafPage(
                poolId = id,
                customerFeedback = customerFeedback,
                isRatingEnabled = isRatingEnabled
            )
        }
    }

    /**
     * Opens the review editor with the user's current comment and rating, if any. After it closes,
     * a deletion sends reviewDeletedEvent, and in every case the feedback rows are loaded again.
     */
    internal fun mayCreateReviewLeafPage(id: String?, comment: Comment?, rating: Rating?) {
        if (id != null && id == this.poolId) {
            navigator.openCreateReviewLeafPage(
                poolId = id,
                currentComment = comment?.comment,
                commentId = comment?.commentId?.id,
                currentRating = rating?.rating,
                ratingId = rating?.ratingId?.id,
                reviewChangedListener = { reviewDeleted ->
                    if (reviewDeleted) reviewDeletedEvent.sendEvent(Unit)
                    updateFeedbackItems()
                }
            )
        }
    }

    /**
     * Stores the session state on the start button, which also decides what onUnlockClicked does.
     */
    fun postChargingSessionState(state: CurrentChargingState) {
        startSessionButton.chargeButtonState.value = state
    }

    /**
     * Shows the given error text on the start button.
     */
    fun postErrorMessage(error: String) {
        startSessionButton.errorMessage.value = error
    }

    /** Loads the stations of [chargingPoint] and shows the summary again with them. */
    private suspend fun fetchDetailsCoroutine(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?) {
        // Results that are not a ChargingPoint are ignored. fromFetch = true stops the rebuild
        // from starting another fetch.
        chargingApi.fetchChargingPoiDetails(chargingPoint) { point ->
            if (point is ChargingPoint) {
                updateChargingSummary(point, preSelectedEvseData, fromFetch = true)
            }
        }
    }

    /**
     * Loads the user's own rating and the pool's reviews into the rating and feedback items. Does
     * nothing before the stations are known (no pool id) or when star ratings are off.
     */
    private suspend fun updateFeedbackItemsCoroutine() {
        val point = chargingPoint ?: return
        val id = poolId ?: return
        if (!isChargingStarRatingEnabled) return
        // The user's own rating is loaded only when the EMPS supports rating and the mm charge
        // service is on. The reviews row is updated in either case.
        if (point.isRatingSupportedByEMPS() && isMmChargeServiceAvailable) {
            chargingRatingItem.update(id)
        }
        // The two callbacks capture id and point at this moment. The editor callback reads the
        // comment and rating current when it is tapped.
        customerFeedbackItem.update(
            context.resources,
            point.isRatingSupportedByEMPS(),
            id,
            point.customerFeedback,
            { mayShowAllReviewsLeafPage(id, point.customerFeedback, point.isRatingSupportedByEMPS()) },
            { mayCreateReviewLeafPage(id, customerFeedbackItem.currentComment, chargingRatingItem.currentRating) }
        )
    }

    /** The route from the vehicle to the pool, whose duration and distance the summary shows. */
    private fun routeToChargingPointLambda(
        chargingPoint: ChargingPoint,
        viewModel: ChargingDetailViewModel
    ): (GeoCoordinate, GeoCoordinate) -> Unit = { position, coordinate ->
        viewModel.routeRepository.getRoutes(arrayOf(position, coordinate), TransportMode.CAR) {
            // The captured point, not the one shown when the answer arrives, supplies the
            // coordinate for the fallback distance.
            viewModel.handleRouteResponse(it, chargingPoint)
        }
    }

    /**
     * Loads the tariff and the estimated costs of [stationData]: general and charging costs go to
     * the EVSE panel, parking costs to the parking item. Failed requests are logged.
     */
    private suspend fun updateTariffItemCoroutine(stationData: ChargingStationData) {
        // Nothing happens without a shown point. Otherwise the cache loads the pricing for this
        // station and the vehicle's max state of charge, and its callbacks fill the EVSE panel and
        // the parking row.
        val point = chargingPoint ?: return
        tariffStationCache.getStationPricingFor(
            stationData,
            point.identifier,
            vehicleDataProvider.maxSoc.value,
            onSuccess = { summary ->
                currentEvses?.postPricing(
                    summary.stationPricing.generalCosts,
                    summary.stationPricing.chargingCosts,
                    summary.estimatedCosts
                )
                updateParkingCosts(summary.stationPricing.parkingCosts)
            },
            onError = { errors ->
                errors.forEach { MBLoggerKit.e("Tariff request failed", TARIFF_TAG, it) }
            },
            estimatedCostsAvailable = isEstimatedCostsAvailable
        )
    }

    /**
     * Invokes the delegate only when the mm charge service is available. The null returned
     * otherwise is dropped by listOfNotNull.
     */
    private fun <T> returnByMmChargeFeature(delegate: () -> T): T? = if (isMmChargeServiceAvailable) delegate() else null

    companion object {
        private const val DEFAULT_PRESELECTED_VIEW_POSITION = 0
        /**
         * The EvsesItem sits at station + 1, so the next station row is at station + 2.
         */
        private const val STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN = 2
        const val SECONDS_PER_MINUTE = 60
        /**
         * A remaining-credit text equal to this value keeps handleCreditInfoResponse from adding
         * the credit row.
         */
        const val VALUE_PLACEHOLDER = "-"
        private const val TARIFF_TAG = "ChargingDetail"
    }
}

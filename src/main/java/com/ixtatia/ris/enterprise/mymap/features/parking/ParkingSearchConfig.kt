/*
 * Runs the parking category search on the map. It fetches off-street and on-street parking points
 * for a bounding box in parallel, merges them, and passes them to map markers, polylines and list
 * items through the callback. It also drives real-time parking polling through the repository, and
 * this object receives the updates as the notifier. Map moves restart or stop that polling and
 * switch polylines and markers between zoomed-in and zoomed-out looks. State is held in this
 * singleton: the last vinOrFin, the deduplicated parkingPois, the running search job and the zoom
 * flags, so fetchPois must run before polling can start.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * As a singleton, every search shares this state. Launches use the view-model scope this object
 * implements.
 */
object ParkingSearchConfig : RealTimeParkingDataNotifier, CategorySearchConfig(), ViewModelScope {

    private const val PARKING_FRAGMENT = "ParkingDetailFragment"
    internal val parkingRepository by inject<ParkingApi>()

    /**
     * Off-street markers switch to their zoomed-out look once the current bounding box diagonal
     * goes strictly above this value.
     */
    const val OFFSTREET_POI_DIAGONAL_DISTANCE = 2000f
    /**
     * On-street polylines switch width once the diagonal goes strictly above this value.
     */
    const val ONSTREET_POLYLINE_WIDTH_UPDATE_DISTANCE = 500f
    /**
     * Real-time requests need a diagonal strictly below this, so at exactly this value they are
     * refused.
     */
    private const val REALTIME_DIAGONAL_DISTANCE = 2000f
    /**
     * Wait before each real-time request, measured from the call that scheduled it.
     */
    private const val REALTIME_REQUEST_DELAY_MILLISECONDS = 2000L

    internal val parkingMapManager by inject<ParkingMapManager>()
    internal val appPreferences by inject<AppPreferences>()
    /**
     * Set only in fetchPois; polling checks isInitialized first, because reading an unset lateinit
     * throws.
     */
    private lateinit var vinOrFin: String

    private var parkingPois: MutableList<ParkingPoint> = mutableListOf()
    /**
     * Tracks the last width applied, so polylines are restyled only when the zoom threshold is
     * crossed, not on every map move.
     */
    private var isWidthUpdatedForZoomOut: Boolean = false
    var isMarkerDotsUpdatedForZoomOut: Boolean = false
    private var searchPoiJob: Job? = null

    internal val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    private val spotHelper by inject<SpotAvailabilityHelper>()

    /**
     * Parking offers no filters, so the filter hooks below do nothing and report the feature as
     * off.
     */
    override fun updateQuickFilter(filter: QuickFilter) {
        return
    }

    override fun reset() {
        return
    }

    override fun openDetailFilterLeafPage() {
        return
    }

    override fun isFilterFeatureEnabled(): Boolean {
        return false
    }

    override fun getQuickFilter(): List<QuickFilter> {
        return emptyList()
    }

    override suspend fun fetchPois(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // Without a network the error item is shown and no state changes, so vinOrFin stays as
        // before.
        if (!parkingMapManager.isConnectedToNetwork()) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_parking_error)
            return
        }
        // Stored before polling starts, because the polling code reads it and skips its work while
        // it is unset.
        ParkingSearchConfig.vinOrFin = vinOrFin
        // The job is kept so that a new area search or marker removal can cancel it.
        searchPoiJob = fetchParkingSpots(boundingBox, vinOrFin, categorySearchListCallback)
        stopOldAndStartRealTimeParkingPolling()

        MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingTapped)
    }

    override fun userUpdatedBoundingBox() {
        // Inside the allowed area, the stored real-time set is redrawn at once and a fresh request
        // is scheduled. Outside it, polling stops and the real-time markers are cleared.
        if (isRealTimeRequestAllowed()) {
            showRealTimeMarkerOnMap(parkingMapManager.onMapRealTimeParkingPointSet)
            stopOldAndStartRealTimeParkingPolling()
        } else {
            parkingRepository.stopRealTimeParkingPolling()
            parkingMapManager.removeAllRealTimeMarkers(false)
        }
        updateOnStreetPolyLineBasedOnZoomLevel()
        updateOffStreetMarkersBasedOnZoomLevel()
    }

    private fun updateOnStreetPolyLineBasedOnZoomLevel() {
        // Example: a diagonal of 600 with the flag false widens for zoom-out and sets the flag. A
        // later 700 does nothing. Then 400 restores the zoom-in width.
        val parkingDiagonalDistance =
            mapManager.myMap.getCurrentBoundingBox().diagonalDistance > ONSTREET_POLYLINE_WIDTH_UPDATE_DISTANCE

        when {
            parkingDiagonalDistance && !isWidthUpdatedForZoomOut -> {
                isWidthUpdatedForZoomOut = true
                parkingMapManager.parkingPolylines.values.forEach {
                    it.updatePolylineWidthForZoomOut()
                }
            }
            !parkingDiagonalDistance && isWidthUpdatedForZoomOut -> {
                isWidthUpdatedForZoomOut = false
                parkingMapManager.parkingPolylines.values.forEach {
                    it.updatePolylineWidthForZoomIn()
                }
            }
        }
    }

    private fun updateOffStreetMarkersBasedOnZoomLevel() {
        val onMapRealTimeMarker =
            mapManager.myMap.getCurrentBoundingBox().diagonalDistance > OFFSTREET_POI_DIAGONAL_DISTANCE
        when {
            onMapRealTimeMarker && !isMarkerDotsUpdatedForZoomOut -> {
                isMarkerDotsUpdatedForZoomOut = true
                parkingMapManager.parkingPoiMarkers.values.forEach {
                    // Selected markers are skipped in both directions, so they keep their current
                    // look until deselected.
                    if (!it.isSelected) {
                        it.updateMarkerForZoomOut()
                    }
                }
            }
            !onMapRealTimeMarker && isMarkerDotsUpdatedForZoomOut -> {
                isMarkerDotsUpdatedForZoomOut = false
                parkingMapManager.parkingPoiMarkers.values.forEach {
                    if (!it.isSelected) it.updateMarkerForZoomIn()
                }
            }
        }
    }

    override fun handleOldMarkersForSearchTheArea() {
        // Cancelling the search job means a search still waiting on its requests never reaches
        // handleParkingResponse. Real-time polling keeps running here, unlike in removeMarkers.
        searchPoiJob?.cancel()
        parkingMapManager.removeAllStreetMarkers()
    }

    override fun removeMarkers() {
        searchPoiJob?.cancel()
        parkingRepository.stopRealTimeParkingPolling()
        parkingMapManager.removeAllParkingMarkers()
    }

    /**
     * Fetches the parking spots based on the supplied params. Fetches for On/Off-Street parking
     * based on the availability check.
     */
    private fun fetchParkingSpots(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback
    ): Job {
        // Off-street results are copied into the merged list before on-street results, whatever
        // order the requests finish in. Because distinctBy keeps the first match, off-street
        // points win identifier clashes. If neither feature is available, awaitAll returns at once
        // and the empty merge shows the no-result item.
        return launch {
            val poiPoints = mutableListOf<Result<List<ParkingPoint>>>()
            val lineStrings = mutableListOf<Result<List<ParkingPoint>>>()

            val deferredJobs = mutableListOf<Deferred<Boolean>>()
            if (featureVisibilityCheckerAbstraction.isOffStreetParkingAvailable()) {
                val asyncDeferred = fetchParkingOffStreetAsync(boundingBox, vinOrFin, poiPoints)
                deferredJobs.add(asyncDeferred)
            }
            if (featureVisibilityCheckerAbstraction.isOnStreetParkingAvailable()) {
                val onStreetAsync = fetchParkingOnStreetAsync(boundingBox, vinOrFin, lineStrings)
                deferredJobs.add(onStreetAsync)
            }

            deferredJobs.awaitAll()

            val results = mutableListOf<Result<List<ParkingPoint>>>().apply {
                addAll(poiPoints)
                addAll(lineStrings)
            }
            handleParkingResponse(results, categorySearchListCallback)
        }
    }

    internal fun fetchParkingOffStreetAsync(
        boundingBox: BoundingBox,
        vinOrFin: String,
        target: MutableList<Result<List<ParkingPoint>>>,
    ): Deferred<Boolean> {
        // Each request's outcome is wrapped by resultOf and appended to the shared target list.
        // The Deferred value is just the Boolean returned by MutableList.add.
        return async(getViewModelScopeContext()) {
            target.add(
                resultOf {
                    parkingRepository.fetchOffStreetParkingPois(
                        boundingBox,
                        vinOrFin,
                        appPreferences.getUserCiamPreference()
                    )
                }
            )
        }
    }

    internal fun fetchParkingOnStreetAsync(
        boundingBox: BoundingBox,
        vinOrFin: String,
        target: MutableList<Result<List<ParkingPoint>>>,
    ): Deferred<Boolean> {
        // The same pattern as the off-street fetch, but filling the on-street list.
        return async(getViewModelScopeContext()) {
            target.add(
                resultOf {
                    parkingRepository.fetchOnStreetParkingPois(
                        boundingBox,
                        vinOrFin,
                        appPreferences.getUserCiamPreference()
                    )
                }
            )
        }
    }

    // This is used to manage the RealTime parking polling, where to stop the old job and start a new one.
    private fun stopOldAndStartRealTimeParkingPolling() {
        // Each call launches its own delayed request. The delay lets rapid map moves settle before
        // polling restarts.
        if (::vinOrFin.isInitialized) {
            launch {
                delay(REALTIME_REQUEST_DELAY_MILLISECONDS)
                // Checked again after the delay against the bounding box at that moment, since the
                // map may have moved while waiting.
                if (isRealTimeRequestAllowed()) {
                    // Any running poll is stopped first, so only one real-time stream feeds this
                    // notifier.
                    parkingRepository.stopRealTimeParkingPolling()
                    parkingRepository.fetchRealTimeParkingPois(
                        mapManager.myMap.getCurrentBoundingBox(),
                        vinOrFin, this@ParkingSearchConfig
                    )
                }
            }
        }
    }

    /**
     * To check whether real time parking poi fetch is allowed.
     * It will allow to fetch only if the diagonal distance of the visible map area
     * is below REALTIME_DIAGONAL_DISTANCE and the parking's real time feature availability is true.
     */
    internal fun isRealTimeRequestAllowed(): Boolean {
        return featureVisibilityCheckerAbstraction.isRealTimeParkingAvailable() &&
                mapManager.myMap.getCurrentBoundingBox().diagonalDistance < REALTIME_DIAGONAL_DISTANCE
    }

    /** 
     * Handles the real time parking response and shows the markers on the map if the parking list
     * or the parking detail page is shown.
     */
    private fun handleRealTimeResponse(result: List<ParkingPoint>) {
        // Updates that arrive while neither the parking list nor the parking detail screen is
        // shown are dropped.
        if (screenStateHandler.isScreenShown(Categories.PARKING.screenTag) || screenStateHandler.isScreenShown(PARKING_FRAGMENT))
            onRealTimeResult(result)
    }

    /**
     * This method handles the result of fetchParkingSpots():
     * - stores the successful results, if any, to notifyParkingResultList
     * - if more than one request failed, shows the error item and stops
     * - otherwise passes the collected results on to onParkingPoiResult()
     * */
    internal fun handleParkingResponse(
        results: MutableList<Result<List<ParkingPoint>>>, callback: CategorySearchListCallback
    ) {
        val notifyParkingResultList = mutableListOf<ParkingPoint>()
        // Only the first OnError is counted. A second one returns early, before any results are
        // shown.
        var countError = false

        results.forEach { result ->
            when (result) {
                is OnSuccess -> notifyParkingResultList.addAll(result.get())
                is OnError -> when (countError) {
                    true -> {
                        callback.showNoResultItem(R.string.mystar_map_search_categories_parking_error)
                        return
                    }
                    false -> countError = true
                }
                // A cancelled request adds nothing and counts as no error.
                is OnCancelException -> Unit
            }
        }
        // Example: with one failure and one success, only the successful points are shown. With a
        // single request that fails, the list is empty and the no-result item appears instead of
        // the error item.
        onParkingPoiResult(notifyParkingResultList, callback)
    }

    /**
     * This should be called when realtime retrieve success. It shows the real time parking markers
     * found in the result.
     *
     * @param parkingPoints The received parking points; only the real time ones are shown.
     */
    private fun onRealTimeResult(parkingPoints: List<ParkingPoint>) {
        // An empty update leaves the markers already on the map untouched.
        if (parkingPoints.isEmpty()) {
            return
        }
        val onMapRealTimeParkingPointFiltered =
            parkingPoints.filter { it.type == ParkingSpotsType.REALTIME }
        showRealTimeMarkerOnMap(onMapRealTimeParkingPointFiltered.toHashSet())
    }

    /**
     * Show the real time available parking in map
     */
    private fun showRealTimeMarkerOnMap(realTimeMarker: HashSet<ParkingPoint>) {
        parkingMapManager.createRealtimeMarker(realTimeMarker)
    }

    /**
     * This should be called when retrieve success. It shows the parking markers and list items
     * found in the result, or the no result item if there are none.
     *
     * @param parkingPoints The list of detected parking points, deduplicated by identifier.
     */
    private fun onParkingPoiResult(
        parkingPoints: List<ParkingPoint>,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // An empty result shows the no-result item and leaves parkingPois from the earlier search
        // in place.
        if (parkingPoints.isEmpty()) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_parking_no_result)
            return
        }
        // Replaced rather than merged, so parkingPois reflects only the latest search.
        this.parkingPois = (parkingPoints.distinctBy { it.identifier }).toMutableList()
        showStreetParkingMarkersOnMap(parkingPois)
        // The list is cleared and refilled, then dispatched once, so observers see a single full
        // update.
        categorySearchListCallback.clearPlacesList()
        categorySearchListCallback.addAllToPlacesList(parkingPois.map { createParkingSpotItem(it) })
        categorySearchListCallback.dispatchPlacesList()
    }

    /**
     * Show the StreetParking markers in map. Get the on street parking spots to draw the on street parking poly lines and
     * off street markers in map.
     */
    private fun showStreetParkingMarkersOnMap(pois: List<ParkingPoint>): Job {
        return launch {
            val offStreetParkingPois = pois.filter { it.type == ParkingSpotsType.OFFSTREET }
            val onStreetParkingPolyLinePois =
                pois.filter { it.type == ParkingSpotsType.ONSTREET && it.onStreetPoint?.polyLine?.isNotEmpty() == true }
            parkingMapManager.createOnStreetParkingPolyline(onStreetParkingPolyLinePois)
            parkingMapManager.createOffStreetParkingMarker(offStreetParkingPois)
        }
    }

    private fun createParkingSpotItem(parking: ParkingPoint): ParkingItem {
        return ParkingItem(
            context = mapManager.myMap.mapView.context,
            parkingPoint = parking,
            spotHelper = spotHelper,
            carCoordinate = vehicleDataProvider.vehicleData.value?.coordinate,
            mapCenterCoordinate = mapManager.myMap.currentCenter,
            clicked = {
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingDetailTapped)
                if (parking.type == ParkingSpotsType.ONSTREET) {
                    // The click looks up the map object by identifier in the map matching the
                    // point's type. If nothing is there, the safe call does nothing.
                    parkingMapManager.parkingPolylines[parking.identifier]?.onMarkerClicked()
                } else {
                    parkingMapManager.parkingPoiMarkers[parking.identifier]?.onMarkerClicked()
                }
            }
        )
    }

    override fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse) {
        val parkingPoints = mutableListOf<ParkingPoint>()
        // A null realtimeSpots yields an empty list, which onRealTimeResult ignores.
        response.realtimeSpots?.forEach {
            parkingPoints.add(it.convertTo())
        }
        handleRealTimeResponse(parkingPoints)
    }

    /**
     * A polling error leaves the existing real-time markers and the polling state as they are.
     */
    override fun onRealTimeParkingError() {
        // Do nothing
    }

}

/*
 * Supplies the charging-station part of the map category search. It fetches charging points for a
 * bounding box, filters them again and removes duplicates, then places markers and fills the
 * places list. Each fetch gets a number from a counter, and the response lambda drops results
 * unless the charging screen is shown and no newer fetch has started. Successful results are
 * handled on the IO dispatcher. Errors become a no-result message, and unrecognised errors are
 * also logged and shown as a toast. Quick filters depend on feature flags and take their selected
 * state from the filter manager.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.rallerio.mmcharge.backend.error.BackendError
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.inject

class ChargingSearchConfig : CategorySearchConfig() {
    private val chargingRepository by inject<ChargingApi>()
    private val chargingMapManager by inject<ChargingMapManager>()
    private val categorySearchItemCreator by inject<CategorySearchItemCreator>()
    private val filterManager by inject<ChargingStationFilterManager>()
    /**
     * Counter that hands out fetch numbers; only fetchPois advances it.
     */
    private val requestId = AtomicInteger()
    private val featureVisibilityCheckerAbstraction by inject<FeatureVisibilityCheckerAbstraction>()
    private val mapNavigator by inject<MapNavigator>()
    private var allChargingPois: MutableList<ChargingPoint> = ArrayList()
    /**
     * Number of the latest fetch; a response is used only if it carries this same number.
     */
    internal var chargingRequestIdentifier: Int = requestId.get()

    init {
        // Any filter change emits filterRefreshedEvent, so whoever observes it can react to the
        // new criteria.
        filterManager.setFilterRefreshCallback { filterRefreshedEvent.sendEvent(Unit) }
    }

    override suspend fun fetchPois(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // getAndIncrement returns the value before the increment, so the first fetch gets 0 and
        // the second gets 1. If the first callback arrives late, it still carries 0, fails the
        // identifier check in handleChargeResponse and is ignored.
        chargingRequestIdentifier = requestId.getAndIncrement()
        // Pre-filter options go with the request; post-filtering is applied later in
        // onChargingPoiResult.
        chargingRepository.fetchChargingPois(
            boundingBox = boundingBox,
            poiFilterOptions = filterManager.getPreFilterOptions(),
            result = handleChargeResponse(categorySearchListCallback, chargingRequestIdentifier)
        )
    }

    override fun removeMarkers() {
        chargingMapManager.removeChargingMarkers()
    }

    override fun handleOldMarkersForSearchTheArea() {
        chargingMapManager.removeChargingMarkers()
    }

    override fun updatedMapBoundingBox() {
        chargingMapManager.refreshChargingMarkers()
    }

    override fun userUpdatedBoundingBox() {
        /** Not Needed so leave it empty */
    }

    override fun reset() {
        // Does nothing when no marker is selected.
        chargingMapManager.currentSelectedMarker?.reset()
    }

    override fun getQuickFilter(): ArrayList<QuickFilter> {
        // Stays empty when the filtering feature flag is off, so no quick filters are offered.
        val quickFilterList = arrayListOf<QuickFilter>()
        // Adding Charging Availability, MMC, RATING, KW quick filter if feature flags are enabled
        if (isFilterFeatureEnabled()) {
            quickFilterList.add(ChargingQuickFilter.Availability)
            quickFilterList.add(ChargingQuickFilter.MaxKw)

            // Add MercedesMe Charge Quick filter if the service feature 683 is visible
            if (featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(serviceId = 683)) {
                quickFilterList.add(ChargingQuickFilter.MercedesMeAppMbux)
            }
            // Add rating quick filter if feature "ris-mystar-mmc-quick-filter-star-ratings" is enabled
            if (featureVisibilityCheckerAbstraction.isFeatureVisible(launchDarklyKey = "ris-mystar-mmc-quick-filter-star-ratings")
            ) {
                quickFilterList.add(ChargingQuickFilter.Rating4Stars)
            }

            // Copies the filter manager's selection state onto each chip so the UI shows the
            // criteria already in force.
            quickFilterList.filterIsInstance<ChargingQuickFilter>().forEach {
                it.isSelected = filterManager.isQuickFilterSelected(it)
            }
        }
        return quickFilterList
    }

    override fun updateQuickFilter(filter: QuickFilter) {
        filterManager.setCurrentFilterCriteriaByQuickFilter(filter)
    }

    override fun isFilterFeatureEnabled(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-mercedes-me-charge-filtering")
    }

    override fun openDetailFilterLeafPage() = mapNavigator.openChargingDetailFilterLeafPage()

    /**
     * Builds the result callback and captures the request number at call time; the callback
     * compares it with the live chargingRequestIdentifier when it runs.
     */
    private fun handleChargeResponse(
        categorySearchListCallback: CategorySearchListCallback,
        requestIdentifier: Int
    ): (
            Any?
        ) -> Unit =
        {
            if (screenStateHandler.isScreenShown(Categories.CHARGING_STATION.screenTag) &&
                chargingRequestIdentifier == requestIdentifier
            ) {
                // A value that is neither a Throwable nor a List is ignored without any message.
                when (it) {
                    is Throwable -> onChargingPoisError(it, categorySearchListCallback)
                    is List<*> -> GlobalScope.launch(Dispatchers.IO) {
                        // Keeps only ChargingPoint elements in a new ArrayList and processes them
                        // off the caller's thread.
                        onChargingPoiResult(ArrayList(it.filterIsInstance<ChargingPoint>()), categorySearchListCallback)
                    }
                }
            }
        }

    internal fun onChargingPoiResult(
        chargingPoints: List<ChargingPoint>,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // If post-filtering leaves nothing, only the no-result item is shown; existing markers and
        // the list are left untouched.
        val filteredChargingPois = filterManager.postFilterChargingStations(chargingPoints)

        if (filteredChargingPois.isEmpty()) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_charging_stations_no_results)
            return
        }

        // find sort by type in current filter criteria
        val sortByType = filterManager.filterCriteria.filterIsInstance<ChargingFilter.SortBy>()
            .firstOrNull()?.sortByType ?: SortByTypes.SORT_BY_DISTANCE

        // Keeps the first point for each identifier, so [A, B, A'] with A and A' sharing an
        // identifier becomes [A, B].
        allChargingPois = filteredChargingPois.distinctBy { it.identifier }.toMutableList()
        // The marker coroutine is launched and not awaited, so markers and the list are updated
        // concurrently.
        showChargingMarkersOnMap()

        categorySearchListCallback.clearPlacesList()
        categorySearchListCallback.addAllToPlacesList(allChargingPois.map { chargingPoint ->
            val sortCriteriaInput = when (sortByType) {
                // Negating the rating lets a smaller value mean a better station: a rating of 4.6
                // becomes -4.6, which rounds to -5, and 3.4 becomes -3. Every other sort type
                // passes null.
                SortByTypes.SORT_BY_RATING -> {
                    // the lower the value the better for sorting!
                    -chargingPoint.rating
                }
                else -> null
            }
            createChargingStationItem(chargingPoint, sortCriteriaInput)
        })
        categorySearchListCallback.dispatchPlacesList()
    }

    private fun createChargingStationItem(
        chargingPoint: ChargingPoint,
        sortCriteria: Double?
    ): ChargingStationItem {
        // The sort value is rounded with roundToInt, which throws for NaN; null passes straight
        // through.
        return categorySearchItemCreator.createChargingStationItem(
            chargingPoint,
            vehicleDataProvider,
            chargingMapManager,
            sortCriteria?.roundToInt()
        )
    }

    /**
     * With no dispatcher given, the coroutine runs on Dispatchers.Default, and it reads
     * allChargingPois when it runs rather than when it is launched.
     */
    private fun showChargingMarkersOnMap() = GlobalScope.launch {
        val chargingPointList: MutableList<ChargingPoint> = mutableListOf()
        val updateChargingPointList: MutableList<ChargingPoint> = mutableListOf()

        // Points are split by whether a marker keyed by their identifier already exists, so no
        // point gets a second marker.
        allChargingPois.forEach { chargingPoint ->
            // if the point already has a marker we only call update not add
            if (chargingMapManager.chargingStationMarkers.containsKey(chargingPoint.identifier)) {
                updateChargingPointList.add(chargingPoint)
            } else {
                chargingPointList.add(chargingPoint)
            }
        }
        // Existing markers are updated before new ones are created.
        chargingMapManager.updateChargingMarker(updateChargingPointList)
        chargingMapManager.createChargingMarker(chargingPointList)
    }

    internal fun onChargingPoisError(
        error: Throwable,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // The context is read for every error but used only in the final branch.
        val context = mapManager.myMap.mapView.context
        // The branches are tried in order and the first match wins, so the specific cases must
        // stay above the general BackendError case.
        when {
            error is NoActiveChargingSession || error == BackendError.ChargingApi.UnknownMarket ->
                categorySearchListCallback.showNoResultItem(
                    R.string.mystar_map_search_categories_charging_stations_no_results
                )
            error is BackendError.PoiApi.BoundingBoxSize ->
                categorySearchListCallback.showNoResultItem(R.string.mystar_map_category_search_zoom_in)
            // Any other backend error shows the description provided by ChargingErrorHandler.
            error is BackendError -> {
                categorySearchListCallback.showNoResultItem(
                    ChargingErrorHandler.getDescriptionOfError(error)
                )
            }
            else -> {
                // Errors that are not backend errors get the generic no-result message, a log
                // entry and a toast.
                categorySearchListCallback.showNoResultItem(
                    R.string.mystar_map_search_categories_charging_stations_no_results
                )

                MBLoggerKit.e(
                    "Error from eMSP-Library or Backend: ${error.message}", tag = "EMSP-Library"
                )
                context.toast(
                    context.getString(
                        R.string.mystar_leafpage_zev_mercedesme_charging_lib_chargingapi_error_communicationFailed
                    )
                )
            }
        }
    }
}

/*
 * Runs a map category search: it turns the selected category's quick filters into list items,
 * works out a bounding box from the map and bottom panel, and fills a recycler list with a loading
 * row, sorted results or a message. Filter clicks go into a debounced subject whose subscriber
 * clears markers and searches the last used box again. The category does the fetching and reports
 * back through the CategorySearchListCallback methods at the end of the class. No request starts
 * while the vehicle identifier is null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch

import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.CategorySearchScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategorySearchViewModel(
    private val navigator: MapNavigator,
    val mapManager: MapManager,
    private val vehicleDataProvider: VehicleDataProvider,
    private val screenStateHandler: MapScreenStateHandler,
    private val filterManager: ChargingStationFilterManager
) : ViewModel(), OnRemoveFragmentEvent, ViewModelScope, StateHandledScreen,
    CategorySearchListCallback {

    companion object {
        const val ZOOM_LEVEL = 14.0
        private const val DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_REGULAR = 500L // time when the user search inside the displayed area from the home screen
        private const val DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_INITIAL = 2500L // time when the user search the initial search in a new area from the home screen
        private const val DELAY_REQUEST_FOR_ZOOM = 500L
        /**
         * Decimal places kept when comparing the POI with the map center in
         * isMapViewportStillAroundPoi.
         */
        private const val POI_COORDINATE_DECIMALS_TO_KEEP = 1
        private const val DEBOUNCE_IN_MILLIS = 500L
        /**
         * Extra bottom margin, in dp, added to the collapsed panel rect for PARKING searches only.
         */
        private const val ADDITIONAL_BOTTOM_SEARCH_AREA_PARKING = 8
    }

    /**
     * Passed into the screen details so the screen state can refer to the hosting fragment.
     */
    var fragment: WeakReference<Fragment>? = null

    /**
     * Emissions are debounced in init, so a burst of filter changes leads to a single marker
     * refresh.
     */
    private val filterClickedSubject = PublishSubject.create<Unit>()

    fun onDetailFilterClicked() {
        category?.openDetailFilterLeafPage()
    }

    /**
     * Rebuilds the list only when the category is non-null and has filtering enabled. Otherwise
     * the existing items are kept but still dispatched.
     */
    private fun updateQuickFilterList(category: Categories?) {
        if (category?.isFilterFeatureEnabled() == true) {
            quickFilterList.value.clear()
            val filters = category.quickFilter
            // Each item's click callback applies its filter to the category, then emits into the
            // debounced subject to trigger a new search.
            filters.forEach { filter ->
                quickFilterList.value.add(QuickFilterItem(filter, onClickCallback = { selectedFilter ->
                    applySelectedQuickFilter(category, selectedFilter)
                    filterClickedSubject.onNext(Unit)
                }))
            }
            checkIfFiltersAreDefault()
        }
        quickFilterList.dispatchChange()
    }

    /**
     * Called from outside when filters change; it rebuilds the items and schedules a refresh like
     * a quick-filter click does.
     */
    fun onFilterChanged(category: Categories) {
        updateQuickFilterList(category)
        filterClickedSubject.onNext(Unit)
    }

    private fun applySelectedQuickFilter(
        category: Categories,
        selectedQuickFilter: QuickFilter
    ) {
        category.updateQuickFilter(selectedQuickFilter)
    }

    fun checkIfFiltersAreDefault() {
        areAllFiltersDefault.value = filterManager.areAllFiltersDefault()
    }

    /**
     * Searches with the collapsed panel rect only when nothing is listed yet, so existing results
     * are not replaced.
     */
    fun mayRequestMarkers() {
        if (placesList.value.isEmpty()) {
            requestMarkers(true)
        }
    }

    fun requestMarkers(
        withCollapsedRect: Boolean = false,
        specificBoundingBox: BoundingBox? = null
    ) {
        // With a null identifier this does nothing, and the list keeps its current content.
        vehicleDataProvider.vinOrFin.value?.let { vin ->
            requestSelectedCategoryPois(vin, withCollapsedRect, specificBoundingBox)
        }
    }

    val placesList = MutableLiveArrayList<MultipleRecyclerItem>()

    /**
     * The setter rebuilds quick filters from the new value before storing it. During that rebuild,
     * reading category still returns the previous value.
     */
    var category: Categories? = null
        set(value) {
            updateQuickFilterList(value)
            field = value
        }

    /**
     * The box used by the last accepted search, reused by the debounced filter refresh.
     */
    var filterBoundingBox: BoundingBox? = null

    init {
        // With a 500 ms debounce, clicks at 0, 200 and 400 ms give one refresh at about 900 ms.
        // That refresh removes markers and requests again within filterBoundingBox.
        filterClickedSubject.debounce(DEBOUNCE_IN_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe {
                launch {
                    removeMarkers()
                    requestMarkers(true, filterBoundingBox)
                }
            }
    }

    fun onBackCategoryClicked() {
        category?.reset()
        navigator.handleBackPressed()
    }

    fun clearCategory() {
        category?.reset()
        navigator.handleBackPressed()
        // Unlike onBackCategoryClicked, this also makes the initial search sheet open expanded
        // next time.
        InitialSearchState.initialSearchScreenState = BottomSheetState.EXPANDED
    }

    fun zoomInAreaAndSearch() {
        mapManager.myMap.setZoomLevel(ZOOM_LEVEL)
        launch {
            // The wait gives the map time to apply the new zoom before the current bounding box is
            // read.
            delay(DELAY_REQUEST_FOR_ZOOM)
            requestMarkers()
        }
    }

    fun zoomInAreaAndSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        mapManager.myMap.center(aroundPoi)
        mapManager.myMap.setZoomLevel(withZoomLevel)

        launch {
            // Center and zoom are applied first, so the delay depends on whether the center
            // already rounds to the POI. If it does, the short delay is used; otherwise the map
            // gets the longer one to settle.
            val delay = if (isMapViewportStillAroundPoi(aroundPoi, mapManager.myMap.currentCenter)) {
                DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_REGULAR
            } else {
                DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_INITIAL
            }
            delay(delay)
            removeMarkers()
            requestMarkers(true)
        }
    }

    val quickFilterList = MutableLiveArrayList<MultipleRecyclerItem>()

    val categoryItemName = MutableLiveData<String>()

    val areAllFiltersDefault = MutableLiveData<Boolean>()

    override fun getScreenDetails(): MapScreen
        {
            // A category without a screen tag yields an empty tag rather than null.
            return CategorySearchScreen(category?.screenTag.orEmpty()).apply {
                displayedCategory = category
                categorySearchFragment = fragment
            }
        }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        removeMarkers()
    }

    override fun onScreenShown() = screenStateHandler.setScreenShown(getScreenDetails())

    override fun onScreenHidden() = screenStateHandler.setScreenHidden(getScreenDetails())

    fun removeMarkers() {
        category?.removeMarkers()
    }

    fun handleOldMarkersForSearchTheArea() {
        category?.handleOldMarkersOnSearchTheArea()
    }

    fun userUpdatedMapBoundingBox() {
        category?.userUpdatedBoundingBox()
    }

    fun updatedMapBoundingBox() {
        category?.updatedMapBoundingBox()
    }

    /**
     * Clears results and inserts a loading row at index 0, dispatched at once, before the fetch
     * replaces it.
     */
    private fun requestSelectedCategoryPois(
        vin: String,
        withCollapsedRect: Boolean = false,
        specificBoundingBox: BoundingBox? = null
    ) {
        placesList.value.clear()
        placesList.addAndDispatch(0, LoadingItem())
        fetchCategoryPois(vin, withCollapsedRect, specificBoundingBox)
    }

    private fun fetchCategoryPois(
        vin: String,
        withCollapsedRect: Boolean = false,
        specificBoundingBox: BoundingBox? = null
    ) {
        // An explicit box wins. Otherwise PARKING always uses the collapsed panel rect with an
        // extended bottom, and other categories use it only when asked. When no rect is chosen,
        // the full map box is used.
        val boundingBox =
            specificBoundingBox ?: mapManager.myMap.getCurrentBoundingBox(if (category == Categories.PARKING) {
                val collapsedRect = getRect()
                collapsedRect?.let {
                    // PARKING always uses the collapsed rect, extended by an additional bottom margin
                    collapsedRect.bottom += ADDITIONAL_BOTTOM_SEARCH_AREA_PARKING.dpToPx()
                }
                collapsedRect
            } else if (withCollapsedRect) {
                getRect()
            } else {
                null
            })
        val maxSearchArea = getMaxSearchArea()
        // Areas whose diagonal is at least the limit are not searched and show the zoom-in
        // message. Only an accepted box is remembered for filter refreshes.
        if (boundingBox.diagonalDistance < maxSearchArea) {
            filterBoundingBox = boundingBox
            launch {
                // The category is captured once, so a change during the fetch does not switch
                // which category receives the callback.
                val selectedCategory = category
                if (selectedCategory != null) {
                    selectedCategory.fetchPois(
                        boundingBox,
                        vin,
                        this@CategorySearchViewModel
                    )
                } else {
                    showNoResultItem(R.string.mystar_map_category_search_zoom_in)
                }
            }
        } else {
            showNoResultItem(R.string.mystar_map_category_search_zoom_in)
        }
    }

    /**
     * Converts with the system display density. For example, 8 dp at density 2.75 gives 22.0,
     * truncated to 22 px.
     */
    private fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    private fun getRect(): Rect? {
        return MapBottomSlidePanelManager.currentCollapsedClip
    }

    /**
     * PARKING has its own diagonal limit in meters; every other category uses the general one.
     */
    private fun getMaxSearchArea() = if (category == Categories.PARKING) {
        mapManager.maxSearchAreaDiagonalMetersParking
    } else {
        mapManager.maxSearchAreaDiagonalMeters
    }

    /**
     * Replaces the whole list with a single message row on the main thread and dispatches it.
     */
    override fun showNoResultItem(message: Int) = placesList.onMainThread {
        placesList.value.clear()
        placesList.addAndDispatch(
            NoResultItem(message)
        )
    }

    /**
     * Clears without dispatching; the category is expected to add items and then call
     * dispatchPlacesList.
     */
    override fun clearPlacesList() = placesList.onMainThread {
        placesList.value.clear()
    }

    override fun addAllToPlacesList(list: List<CategorySearchDetailsItem>) {
        // Sorting happens on the calling thread and only the add runs on the main thread. The
        // change is not shown until dispatchPlacesList runs.
        val sortedList = list.sortedBy { it.sortCriteria }
        placesList.onMainThread { placesList.value.addAll(sortedList) }
    }

    override fun dispatchPlacesList() {
        placesList.dispatchChange()
    }

    private fun isMapViewportStillAroundPoi(
        poi: GeoCoordinate,
        currentMapCenter: GeoCoordinate
    ): Boolean {
        // Scale 1 with RoundingMode.UP rounds away from zero, so 48.137 and 48.11 both become 48.2
        // and match. Meanwhile 48.21 becomes 48.3 and does not. Latitude and longitude must both
        // match.
        return (poi.latitude.toBigDecimal().setScale(POI_COORDINATE_DECIMALS_TO_KEEP, RoundingMode.UP) ==
                currentMapCenter.latitude.toBigDecimal()
                    .setScale(POI_COORDINATE_DECIMALS_TO_KEEP, RoundingMode.UP) &&
                poi.longitude.toBigDecimal()
                    .setScale(POI_COORDINATE_DECIMALS_TO_KEEP, RoundingMode.UP) ==
                currentMapCenter.longitude.toBigDecimal()
                    .setScale(POI_COORDINATE_DECIMALS_TO_KEEP, RoundingMode.UP))
    }

}

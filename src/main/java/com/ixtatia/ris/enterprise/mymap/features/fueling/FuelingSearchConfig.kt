/*
 * Supplies fueling stations to the shared category search by overriding CategorySearchConfig. Each
 * fetchPois call gets a station list and hands it to the FuelingMapManager to draw markers. It
 * then turns each station into a FuelingStationItem and pushes the items through the list
 * callback. Each item's click handler routes back to that same manager, so markers and list items
 * share one manager instance.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling

import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

class FuelingSearchConfig : CategorySearchConfig() {

    /**
     * Resolved lazily from Koin's root scope on first use, which is either the first fetch or the
     * first item click.
     */
    private val fuelingMapManager: FuelingMapManager by lazy {
        val scope = getKoin().rootScope
        scope.get()
    }

    /**
     * Reports filtering as off, matching the empty quick-filter list below.
     */
    override fun isFilterFeatureEnabled(): Boolean = false

    override suspend fun fetchPois(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback,
    ) {
        val stations = fetchStations()
        // Markers are built from the same station list as the items below, so the map and the list
        // show the same stations.
        fuelingMapManager.createMarkers(stations)

        val mapItems = stations.map { it.toMapItem() }
        // The calls run in order: clear, add, then dispatch, so the dispatched list holds only
        // this fetch's items.
        categorySearchListCallback.clearPlacesList()
        categorySearchListCallback.addAllToPlacesList(mapItems)
        categorySearchListCallback.dispatchPlacesList()
    }

    // Mock station data
    private fun fetchStations(): List<FuelingStation> =
        listOf(
            FuelingStation(
                "Mock 1",
                Address.Factory.create("Berlin", "DE", "Germany"),
                GeoCoordinate(52.52075889, 13.41845372),
            ),
        )

    override fun openDetailFilterLeafPage() {

    }

    override fun getQuickFilter(): List<QuickFilter> = emptyList()

    override fun updateQuickFilter(filter: QuickFilter) {
    }

    override fun reset() {
    }

    override fun userUpdatedBoundingBox() {
    }

    override fun removeMarkers() {
    }

    override fun handleOldMarkersForSearchTheArea() {
    }

    /**
     * The map context and map manager come from the inherited members. The vehicle coordinate is
     * null when there is no vehicle data yet.
     */
    private fun FuelingStation.toMapItem() = FuelingStationItem(
        mapManager.myMap.mapView.context,
        this,
        coordinates,
        vehicleDataProvider.vehicleData.value?.coordinate,
        mapManager.myMap.currentCenter,
        { fuelingMapManager.clickedFuelingStation(this) }
    )
}

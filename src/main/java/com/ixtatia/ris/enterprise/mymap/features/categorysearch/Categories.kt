/*
 * Each category pairs a title string resource with a CategorySearchConfig, and every member here
 * forwards to that config. Enum constants are created once, so each category keeps one config for
 * the life of the process, and its markers and filter state carry over between searches until
 * reset is called. CHARGING_STATION and FUELING_STATION build a new config instance. PARKING
 * passes ParkingSearchConfig itself, so that config is shared with any other code that uses it.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSearchConfig
import com.ixtatia.ris.enterprise.mymap.features.fueling.FuelingSearchConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.shared.R

enum class Categories(@StringRes val titleRes: Int, private val categorySearchConfig: CategorySearchConfig) {
    CHARGING_STATION(R.string.mystar_map_search_categories_charging_stations_tag, ChargingSearchConfig()),
    PARKING(R.string.mystar_map_search_categories_parking_tag, ParkingSearchConfig),
    FUELING_STATION(R.string.mystar_map_search_categories_fueling_stations, FuelingSearchConfig());


    fun removeMarkers() {
        categorySearchConfig.removeMarkers()
    }

    fun handleOldMarkersOnSearchTheArea() {
        categorySearchConfig.handleOldMarkersForSearchTheArea()
    }

    fun reset() {
        categorySearchConfig.reset()
    }

    /**
     * Read from the config on every access, so the list reflects the config's current filter state
     * rather than a snapshot.
     */
    val quickFilter: List<QuickFilter>
        get() {
        return categorySearchConfig.getQuickFilter()
    }

    suspend fun fetchPois(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        categorySearchConfig.fetchPois(boundingBox, vinOrFin, categorySearchListCallback)
    }

    /**
     * Built from the constant's name, so PARKING gives "CategorySearchScreenTagPARKING" and each
     * category gets its own tag.
     */
    val screenTag: String
        get() {
        return "CategorySearchScreenTag${name}"
    }

    fun userUpdatedBoundingBox(){
        categorySearchConfig.userUpdatedBoundingBox()
    }

    fun updatedMapBoundingBox(){
        categorySearchConfig.updatedMapBoundingBox()
    }

    fun updateQuickFilter(filter : QuickFilter) {
        categorySearchConfig.updateQuickFilter(filter)
    }

    fun isFilterFeatureEnabled(): Boolean {
        return categorySearchConfig.isFilterFeatureEnabled()
    }

    fun openDetailFilterLeafPage() {
        categorySearchConfig.openDetailFilterLeafPage()
    }

    /**
     * Hands out the config's own event instance, so observers subscribe directly to what the
     * config emits.
     */
    val filterRefreshedEvent: MutableLiveEvent<Unit>
        get() {
        return categorySearchConfig.filterRefreshedEvent
    }
}

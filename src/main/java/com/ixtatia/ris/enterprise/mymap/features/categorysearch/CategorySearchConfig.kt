/*
 * Base class for the per-category search logic that Categories delegates to. MapManager and
 * MapScreenStateHandler are injected lazily through Koin, so they are resolved on first access,
 * not at construction. Each subclass fetches POIs into a CategorySearchListCallback and manages
 * its own markers and quick filters.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class CategorySearchConfig: KoinComponent {

    val mapManager: MapManager by inject()
    val screenStateHandler: MapScreenStateHandler by inject()
    /**
     * Resolved from Koin's root scope as a VehicleStatusDelegate and then cast. It throws
     * ClassCastException on first use if the registered delegate does not also implement
     * VehicleDataProvider.
     */
    protected val vehicleDataProvider: VehicleDataProvider by lazy {
        getKoin().rootScope.get<VehicleStatusDelegate>() as VehicleDataProvider
    }
    /**
     * Each config instance owns its own event.
     */
    val filterRefreshedEvent = MutableLiveEvent<Unit>()

    abstract fun handleOldMarkersForSearchTheArea()
    abstract fun userUpdatedBoundingBox()
    abstract fun updateQuickFilter(filter: QuickFilter)

    abstract fun removeMarkers()
    abstract fun getQuickFilter() : List<QuickFilter>

    abstract fun isFilterFeatureEnabled(): Boolean
    abstract fun openDetailFilterLeafPage()

    abstract suspend fun fetchPois(
        boundingBox: BoundingBox,
        vinOrFin: String,
        categorySearchListCallback: CategorySearchListCallback
    )

    /**
     * No-op by default, so subclasses only override it when they react to map bounding-box
     * changes.
     */
    open fun updatedMapBoundingBox(){

    }

    abstract class FilterCriteria

    abstract fun reset()
}

/*
 * Keeps one ChargingMapObjectHandler per charging point, keyed by the point's identifier, and
 * mirrors the handlers' map objects onto mapManager.myMap. Create adds handlers and markers only
 * for identifiers not yet registered, update refreshes handlers that already exist and rebuilds
 * their markers in the cluster, and remove takes every marker off the map and empties the
 * registry. Hide and show swap out every marker except currentSelectedMarker, with the
 * unselectedHidden flag keeping repeated calls from removing or adding twice. Refresh redraws the
 * bitmaps of in-view markers whose zoom level no longer matches the map.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.ChargingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationsBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.TypeQualifier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChargingMarkerManager(
    private val mapManager: MapManager
) : ChargingMapManager, KoinComponent {
    /**
     * Keyed by ChargingPoint.identifier: createChargingMarker checks it to skip known points, and
     * updateChargingMarker looks handlers up in it.
     */
    override var chargingStationMarkers: HashMap<String, ChargingMapObjectHandler> = hashMapOf()
    override var currentSelectedMarker: ChargingMapObjectHandler? = null

    private val navigator: MapNavigator by inject()
    private val zoomLevelCalculator: ChargingZoomLevelCalculator by inject()
    /**
     * True while non-selected markers are off the map; it is reset on removal because the registry
     * they came from is emptied.
     */
    private var unselectedHidden = false
    private val bitmapHashPool: BitmapHashPool<StationIconData> by inject(
        qualifier = TypeQualifier(StationsBitmapCreator::class)
    )

    override val chargingZoomLevelCalculator: ChargingZoomLevelCalculator
        get() = zoomLevelCalculator

    override fun updateChargingMarker(chargingPoints: List<ChargingPoint>) {
        // Points with no registered handler are dropped by mapNotNull, so only existing markers
        // are recreated and unknown points are ignored.
        mapManager.myMap
            .recreateMarkersInCluster(*chargingPoints.mapNotNull { chargingPoint ->
                chargingStationMarkers[chargingPoint.identifier]?.run {
                    update(chargingPoint)
                    chargingPoolMapObject
                }
            }.toTypedArray())
    }

    override fun createChargingMarker(chargingPoints: List<ChargingPoint>) {
        // Only points whose identifier is not yet registered get a handler, so passing the same
        // list twice adds no second marker.
        mapManager.myMap.addMarkers(
            *chargingPoints.filterNot { chargingStationMarkers.containsKey(it.identifier) }
                .map { chargingPoint ->
                    ChargingMapObjectHandler(
                        chargingPoint,
                        mapManager.myMap, this, navigator, bitmapHashPool
                    ).also { chargingStationMarkers[chargingPoint.identifier] = it }
                        .chargingPoolMapObject
                }.toTypedArray()
        )
    }

    override fun removeChargingMarkers() {
        mapManager.myMap.removeMarkers(*chargingStationMarkers.values.map { it.chargingPoolMapObject }
            .toTypedArray())
        // Cleared only after removal, because the removal list is built from these values.
        chargingStationMarkers.clear()
        unselectedHidden = false
    }

    override fun hideAllNonSelectedMarkers() {
        if (!unselectedHidden) {
            // Every marker except the current selection is removed; with no selection (null) all
            // markers go.
            mapManager.myMap.removeMarkers(*chargingStationMarkers.values.filter {
                it != currentSelectedMarker
            }.map {
                it.chargingPoolMapObject
            }.toTypedArray())
            unselectedHidden = true
        }
    }

    override fun showAllNonSelectedMarkers() {
        if (unselectedHidden) {
            // Adds back every marker except the current selection.
            mapManager.myMap.addMarkers(*chargingStationMarkers.values.filter {
                it != currentSelectedMarker
            }.map {
                it.chargingPoolMapObject
            }.toTypedArray())
            unselectedHidden = false
        }
    }

    override fun refreshChargingMarkers() {
        // Launched on the main dispatcher and not awaited, so redraws happen after this method
        // returns.
        GlobalScope.launch(Dispatchers.Main) {
            // The diagonal of the visible box, truncated to Int, is turned into a zoom level by
            // the calculator.
            val currentZoomLevel =
                zoomLevelCalculator.fromDistance(
                    mapManager.myMap.getCurrentBoundingBox().diagonalDistance.toInt()
                )
            val mapBoundingBox = mapManager.myMap.getCurrentBoundingBox()
            // Only markers inside the visible box whose stored zoom level differs are redrawn;
            // markers outside the view keep their old bitmap until a later refresh while they are
            // in view.
            chargingStationMarkers.values.filter {
                mapBoundingBox.contains(
                    it.chargingPoint.coordinate
                ) && it.zoomLevel != currentZoomLevel
            }.forEach {
                it.redrawBitmap(currentZoomLevel)
            }
        }
    }

    override fun isMapInitialized() = mapManager.isInitialized()
}

/*
 * Manages the charging-station markers on the map. It creates, updates, shows, hides and removes
 * them, and tracks which marker is currently selected.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.ChargingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator

interface ChargingMapManager {

    val chargingZoomLevelCalculator: ChargingZoomLevelCalculator
    fun isMapInitialized(): Boolean

    fun refreshChargingMarkers()

    var currentSelectedMarker: ChargingMapObjectHandler?


    var chargingStationMarkers: HashMap<String, ChargingMapObjectHandler>

    fun createChargingMarker(chargingPoints: List<ChargingPoint>)

    fun updateChargingMarker(chargingPoints: List<ChargingPoint>)

    fun hideAllNonSelectedMarkers()

    fun showAllNonSelectedMarkers()

    fun removeChargingMarkers()
}

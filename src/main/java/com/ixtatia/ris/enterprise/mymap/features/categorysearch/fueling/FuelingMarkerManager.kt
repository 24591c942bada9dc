/*
 * Keeps one map object handler per fueling station, all sharing the lazily fetched navigator, so a
 * click on a station reaches its own handler.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

import org.koin.core.KoinComponent

class FuelingMarkerManager() : FuelingMapManager, KoinComponent {

    private val navigator: MapNavigator by lazy { getKoin().rootScope.get<MapNavigator>() }
    private val markersMap = HashMap<FuelingStation, FuelingMapObjectHandler>()

    override fun createMarkers(stations: List<FuelingStation>) {
        // Each call replaces the previous set, so stations left out lose their handler.
        markersMap.clear()

        stations.forEach { station ->
            markersMap[station] = FuelingMapObjectHandler(navigator)
        }
    }

    override fun clickedFuelingStation(station: FuelingStation) {
        // A station absent from the last createMarkers call is ignored.
        markersMap[station]?.onFuelingMarkerClicked()
    }
}

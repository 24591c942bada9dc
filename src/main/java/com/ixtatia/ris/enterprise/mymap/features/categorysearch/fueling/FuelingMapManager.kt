/*
 * Contract for building fueling station markers and reacting to a clicked station.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation

interface FuelingMapManager {

    fun createMarkers(stations: List<FuelingStation>)
    fun clickedFuelingStation(station: FuelingStation)
}

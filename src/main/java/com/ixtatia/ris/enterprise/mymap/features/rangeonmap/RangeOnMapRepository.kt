package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Repository providing the range polygons around a vehicle position and the initial range-on-map flag
 */
interface RangeOnMapRepository {

    /**
     * Each inner list holds one polygon's vertices; this suspends, so call it from a coroutine.
     */
    suspend fun getRangePolygons(range: Float, coordinate: GeoCoordinate): List<List<GeoCoordinate>>

    var isInitialRangeOnMap: Boolean

}

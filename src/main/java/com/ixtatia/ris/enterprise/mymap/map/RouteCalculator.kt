package com.ixtatia.ris.enterprise.mymap.map

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Simple interface to interact with route calculators.
 */
interface RouteCalculator {

    /**
     * Calculate the route along the given [wayPoints].
     * Use the [transportMode] to configure the route algorithm.
     */
    fun calculateRoute(wayPoints: Array<GeoCoordinate>, transportMode: TransportMode, result: (routes: Any?) -> Unit)
}

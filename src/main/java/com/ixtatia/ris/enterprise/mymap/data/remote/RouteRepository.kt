/*
 * Passes the waypoints and transport mode to the injected RouteCalculator, which hands its result
 * to the callback. Koin's inject resolves the calculator lazily, on the first call.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import com.ixtatia.ris.enterprise.mymap.map.RouteCalculator
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import org.koin.core.KoinComponent
import org.koin.core.inject

class RouteRepository : KoinComponent {

    private val routeCalculator by inject<RouteCalculator>()

    fun getRoutes(wayPoints: Array<GeoCoordinate>, transportMode: TransportMode, result: (Any?) -> Unit) =
        routeCalculator.calculateRoute(wayPoints, transportMode, result)
}

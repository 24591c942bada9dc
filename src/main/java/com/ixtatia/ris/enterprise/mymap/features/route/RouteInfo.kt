/*
 * Holds a route's total duration in seconds, total distance, maneuver steps, a validity flag (true
 * by default) and optional geometry.
 */
package com.ixtatia.ris.enterprise.mymap.features.route

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class RouteInfo(
    val totalDurationInSec: Int,
    val totalDistance: Int,
    val maneuver: List<RouteManeuver>,
    val isValid: Boolean = true,
    val routeGeometry: List<GeoCoordinate>? = null
)

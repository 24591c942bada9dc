/*
 * Holds an optimized route's total time and distance, optional provider name and overview list.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

data class EqOptimizedRouteDetail(
        var totalTime: Int,
        var totalDistance: Int,
        var providerName: String? = null,
        var overviews: List<RouteOverview>)

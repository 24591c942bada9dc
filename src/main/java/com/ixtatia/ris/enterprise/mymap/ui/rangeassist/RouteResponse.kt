package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * RouteResponse data class
 */
data class RouteResponse(var route: List<GeoCoordinate>,
                         var chargeStations: MutableList<ChargingStation>,
                         var detail: EqOptimizedRouteDetail)

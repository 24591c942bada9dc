/*
 * Turns a drawable marker into a route waypoint that carries its coordinate and resource, with
 * both text fields blank.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker

fun DrawableMapMarker.toRouteWayPoint() = RouteWayPoint("",
        "", coordinate, resource)

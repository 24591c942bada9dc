/*
 * Base for items placed at one point. It builds the GeoCoordinate once from latitude and longitude
 * and can turn it into a route waypoint.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint

abstract class MapObject(latitude: Double, longitude: Double, val onClicked: ((GeoCoordinate) -> Unit)? = null) {
    val coordinate = GeoCoordinate(latitude, longitude)
    fun toRouteWayPoint() = RouteWayPoint("", coordinate = coordinate)
}

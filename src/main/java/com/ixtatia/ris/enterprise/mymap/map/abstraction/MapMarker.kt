/*
 * Base for point markers: a MapObject plus X and Y anchor values, both 0.5 by default, and an
 * optional click callback.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

@Suppress("LongParameterList")
abstract class MapMarker(
    latitude: Double,
    longitude: Double,
    val relativeXAnchor: Float = 0.5f,
    var relativeYAnchor: Float = 0.5f,
    clicked: ((GeoCoordinate) -> Unit)? = null
) : MapObject(latitude, longitude, clicked)

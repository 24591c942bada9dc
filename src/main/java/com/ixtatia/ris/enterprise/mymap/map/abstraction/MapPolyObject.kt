/*
 * Base for shapes drawn through a list of coordinates. It has a changeable pattern style and an
 * optional click callback that takes no arguments.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.utils.PolygonStyle

abstract class MapPolyObject(
    coordinates: List<GeoCoordinate>,
    var polyStyle: PolygonStyle = PolygonStyle.NO_PATTERN,
    val onClicked: (() -> Unit)? = null,
) {
    val coordinateList: List<GeoCoordinate> = coordinates
}

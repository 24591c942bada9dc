/*
 * A line through the shape coordinates, where width and colour must be given. Reassigning shape
 * does not change coordinateList.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.utils.PolygonStyle

class MapPolyline(
    var shape: List<GeoCoordinate>,
    var lineWidth: Int,
    var lineColor: Int,
    polygonStyle: PolygonStyle = PolygonStyle.NO_PATTERN,
    clicked: (() -> Unit)? = null,
) : MapPolyObject(shape, polygonStyle, clicked)

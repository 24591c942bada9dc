/*
 * A filled polygon whose outline width defaults to 4 and whose colours default to colour resource
 * ids. Reassigning shape leaves the inherited coordinateList holding the constructor list.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.PolygonStyle

class MapPolygon(
    var shape: List<GeoCoordinate>,
    var lineWidth: Int = 4,
    var fillColor: Int = R.color.accuracy_fill,
    var lineColor: Int = R.color.accuracy_outline,
    polygonStyle: PolygonStyle = PolygonStyle.NO_PATTERN,
    onClicked: (() -> Unit)? = null,
) : MapPolyObject(shape, polygonStyle, onClicked)

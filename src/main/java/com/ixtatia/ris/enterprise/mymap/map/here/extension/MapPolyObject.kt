/*
 * Converts the app's polygons and polylines into HERE map objects. Each coordinate is converted in
 * order into a HERE geometry, and colors, width, pattern and dash lengths are then copied over.
 * Any other poly subtype throws NotImplementedError.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.content.Context
import androidx.core.content.ContextCompat.getColor
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolygon
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.map.here.R
import com.here.android.mpa.common.GeoPolygon
import com.here.android.mpa.common.GeoPolyline
import com.here.android.mpa.mapping.MapObject

internal fun MapPolyObject.convertTo(context: Context) = when (this) {
    is MapPolygon -> this.convertToHereMapPolygon(context)
    is MapPolyline -> this.convertToHereMapPolyline(context)
    else -> throw NotImplementedError()
}

private fun MapPolyline.convertToHereMapPolyline(context: Context): MapObject {
    // Coordinates keep their list order, so the line is drawn through them in that order.
    val hereCoordinateList = coordinateList.map { it.convertTo() }
    val geoPolyline = GeoPolyline(hereCoordinateList)

    val mapPolygon = com.here.android.mpa.mapping.MapPolyline(geoPolyline)
    // The lookup is by constant name, so a style with no same-named HERE constant throws
    // IllegalArgumentException.
    mapPolygon.patternStyle = com.here.android.mpa.mapping.MapPolyline.PatternStyle.valueOf(
        polyStyle.name
    )
    mapPolygon.lineColor = getColor(context, lineColor)
    // lineWidth passes through unchanged, unlike the dash lengths, which come from pixel dimension
    // resources.
    mapPolygon.lineWidth = lineWidth
    mapPolygon.dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
    mapPolygon.dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)
    return mapPolygon
}

private fun MapPolygon.convertToHereMapPolygon(context: Context): MapObject {
    val hereCoordinateList = coordinateList.map { it.convertTo() }
    val geoPolygon = GeoPolygon(hereCoordinateList)

    val mapPolygon = com.here.android.mpa.mapping.MapPolygon(geoPolygon)
    // Both colors are resource ids resolved through the context.
    mapPolygon.fillColor = getColor(context, fillColor)
    mapPolygon.lineColor = getColor(context, lineColor)
    mapPolygon.lineWidth = lineWidth
    mapPolygon.patternStyle = com.here.android.mpa.mapping.MapPolygon.PatternStyle.valueOf(
        polyStyle.name
    )
    mapPolygon.dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
    mapPolygon.dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)
    // Polygons sit at z-index 0, below markers and circles at 30000. The polyline builder leaves
    // its z-index unset.
    mapPolygon.zIndex = 0
    return mapPolygon
}

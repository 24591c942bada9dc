/*
 * Builds the map line drawn for an optimized route from its shape points. The width is resolved
 * from resources, while the color is passed as an unresolved resource id.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.route.R

class EqOptimizedRouteMapPolylineCreator(private val context: Context) {

    fun createMapPolyline(shapes: List<GeoCoordinate>): MapPolyline {
        return MapPolyline(
            shapes,
            context.resources.getInteger(R.integer.eq_optimized_route_line_width),
            R.color.eq_route_line_color
        )
    }
}

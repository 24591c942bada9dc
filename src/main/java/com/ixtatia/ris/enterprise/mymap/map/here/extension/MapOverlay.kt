/*
 * Wraps an overlay's Android view in a HERE map overlay anchored from the view's measured size. It
 * also builds a route waypoint from the overlay's coordinate.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.graphics.PointF
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay

fun MapOverlay.convertTo() = this.convertToHereMapOverlay()

fun MapOverlay.toRouteWayPoint() = RouteWayPoint("", coordinate = this.coordinate)

private fun MapOverlay.convertToHereMapOverlay(): com.here.android.mpa.mapping.MapOverlay {
    val view = this.view

    val overlay = com.here.android.mpa.mapping.MapOverlay(view, coordinate.convertTo())
    // Both specs are 0 (UNSPECIFIED), so the view takes its natural size, which the anchor needs.
    view.measure(0, 0)
    overlay.anchorPoint = PointF(relativeXAnchor * view.measuredWidth, relativeYAnchor * view.measuredHeight)

    return overlay
}

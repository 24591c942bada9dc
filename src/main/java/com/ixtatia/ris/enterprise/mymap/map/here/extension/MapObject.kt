/*
 * Converts the app's map markers, circles and overlays into HERE SDK map objects by dispatching on
 * the runtime subtype. Each marker builder puts its picture in a HERE Image before computing the
 * anchor, because the anchor's pixel offset comes from that image's size. Markers and circles
 * share one z-index base, so they draw in a common layer.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.content.Context
import android.graphics.PointF
import androidx.core.content.ContextCompat.getColor
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BitmapMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.LayoutMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.here.R
import com.here.android.mpa.common.Image
import com.here.android.mpa.mapping.MapObject
import com.here.android.mpa.mapping.MapMarker as Marker

/**
 * Base z-index for markers and circles. Drawable markers add their own offset, so an offset of 5
 * gives 30005.
 */
private const val MARKER_LAYER_INDEX = 30000

/**
 * Any subtype other than a marker, a circle or an overlay throws NotImplementedError.
 */
internal fun com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject.convertTo(context: Context): MapObject = when (this) {
    is MapMarker -> this.convertTo()
    is MapCircle -> this.convertToHereMapCircle(context)
    is MapOverlay -> this.convertTo()
    else -> throw NotImplementedError()
}

/**
 * Picks the builder from the concrete marker type. Any other marker subtype throws
 * NotImplementedError.
 */
internal fun MapMarker.convertTo() = when (this) {
    is LayoutMapMarker -> this.convertToHereMapLayoutMarker()
    is BitmapMapMarker -> this.convertToHereMapBitmapMarker()
    is DrawableMapMarker -> this.convertToHereMapMarker()
    else -> throw NotImplementedError()
}

private fun DrawableMapMarker.convertToHereMapMarker(): Marker {
    val image = Image()
    // The image is loaded first because its width and height feed the anchor below.
    image.setImageResource(resource)

    val mapMarker = Marker(coordinate.convertTo(), image)
    mapMarker.zIndex = MARKER_LAYER_INDEX + additionalZIndex
    // The anchor fractions scale by the image's pixel size. For example, 0.5 and 1.0 on a 40×60
    // image give (20, 60), the bottom centre.
    mapMarker.anchorPoint = PointF(relativeXAnchor * image.width, relativeYAnchor * image.height)

    return mapMarker
}

private fun MapCircle.convertToHereMapCircle(context: Context): MapObject {
    val mapCircle = com.here.android.mpa.mapping.MapCircle(radius, coordinate.convertTo())
    mapCircle.zIndex = MARKER_LAYER_INDEX
    // fillColor and lineColor are color resource ids resolved through the context, not raw ARGB
    // values.
    mapCircle.fillColor = getColor(context, fillColor)
    mapCircle.lineColor = getColor(context, lineColor)
    mapCircle.lineWidth = lineWidth
    // valueOf matches by constant name, so a circle style with no same-named HERE constant throws
    // IllegalArgumentException.
    mapCircle.patternStyle =
        com.here.android.mpa.mapping.MapCircle.PatternStyle.valueOf(circleStyle.name)
    // The dash and gap lengths come from pixel dimension resources shared with the polyline and
    // polygon builders.
    mapCircle.dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
    mapCircle.dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)

    return mapCircle
}

private fun LayoutMapMarker.convertToHereMapLayoutMarker(): Marker {
    val image = Image()
    image.bitmap = createBitmap()

    val mapMarker = Marker(coordinate.convertTo(), image)
    mapMarker.zIndex = MARKER_LAYER_INDEX
    mapMarker.anchorPoint = PointF(relativeXAnchor * image.width, relativeYAnchor * image.height)

    return mapMarker
}

private fun BitmapMapMarker.convertToHereMapBitmapMarker(): Marker {
    val marker = Marker(coordinate.convertTo())
    marker.zIndex = MARKER_LAYER_INDEX

    // The icon is set before the marker is returned. The anchor is
    // set only once the bitmap's size is known.
    run {
        val image = Image()
        image.bitmap = bitmap
        marker.icon = image
        marker.anchorPoint = PointF(relativeXAnchor * image.width, relativeYAnchor * image.height)
    }

    return marker
}

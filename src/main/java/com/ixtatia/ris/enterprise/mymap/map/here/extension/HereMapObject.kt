/*
 * Copies state from the app's abstraction map objects onto HERE SDK map objects that already
 * exist. The two public update extensions check the runtime type of the HERE object and, for
 * markers, the type of the abstraction marker, then call a private helper that writes colors,
 * styles, geometry or icon. The abstraction argument is cast with "as" to the type matching the
 * HERE object, so callers must pair them correctly or a ClassCastException is thrown. Color fields
 * hold color resource IDs, which are resolved to color ints through ContextCompat with the given
 * Context.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.content.Context
import android.graphics.PointF
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BitmapMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.LayoutMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.here.R
import com.here.android.mpa.common.Image
import com.here.android.mpa.mapping.MapCircle
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapObject
import com.here.android.mpa.mapping.MapOverlay
import com.here.android.mpa.mapping.MapPolygon
import com.here.android.mpa.mapping.MapPolyline

/**
 * A HERE object that is not a circle, overlay or marker is left unchanged. For overlays only the
 * coordinate is written here, while MapOverlay.update in HereMapOverlay.kt also recomputes the
 * anchor.
 */
fun MapObject.update(mapObject: com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject, context: Context) {
    if (this is MapCircle) {
        updateMapCircle(context = context, hereMapCircle = this, mapCircle = mapObject as com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle)
    } else if (this is MapOverlay) {
        updateMapOverlay(hereMapOverlay = this, mapOverlay = mapObject as com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay)
    } else if (this is MapMarker) {
        // The checks run in order, so a marker that matches more than one type takes the first
        // branch. A marker of none of the three types is left as it was.
        if (mapObject is DrawableMapMarker) {
            updateMapMarker(hereMapMarker = this, mapMarker = mapObject)
        } else if (mapObject is LayoutMapMarker) {
            updateLayoutMapMarker(hereMapMarker = this, mapMarker = mapObject)
        } else if (mapObject is BitmapMapMarker) {
            updateBitmapMapMarker(hereMapMarker = this, mapMarker = mapObject)
        }
    }
}

/**
 * Only polygons and polylines are handled, and any other HERE object type is ignored.
 */
fun MapObject.update(mapPolyObject: MapPolyObject, context: Context) {
    if (this is MapPolygon) {
        updateMapPolygon(context = context, hereMapPolygon = this, mapPolygon = mapPolyObject as com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolygon)
    } else if (this is MapPolyline) {
        updateMapPolyline(context = context, hereMapPolyline = this, mapPolyline = mapPolyObject as com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline)
    }
}

private fun updateMapCircle(context: Context, hereMapCircle: MapCircle, mapCircle: com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle) {
    hereMapCircle.apply {
        lineColor = ContextCompat.getColor(context, mapCircle.lineColor)
        fillColor = ContextCompat.getColor(context, mapCircle.fillColor)
        // The conversion goes through enum names, so every abstraction style constant needs a HERE
        // PatternStyle of the same name, or valueOf throws IllegalArgumentException.
        patternStyle = MapCircle.PatternStyle.valueOf(mapCircle.circleStyle.name)
        // Dash lengths come from shared dimension resources in pixels rather than from the
        // abstraction object, so circles and polygons always use the same dash pattern.
        dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
        dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)
        lineWidth = mapCircle.lineWidth
        radius = mapCircle.radius
        center = mapCircle.coordinate.convertTo()
    }
}

/**
 * Only styling is copied, and the polygon's vertices are not touched.
 */
private fun updateMapPolygon(context: Context, hereMapPolygon: MapPolygon, mapPolygon: com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolygon) {
    hereMapPolygon.apply {
        fillColor = ContextCompat.getColor(context, mapPolygon.fillColor)
        lineColor = ContextCompat.getColor(context, mapPolygon.lineColor)
        lineWidth = mapPolygon.lineWidth
        patternStyle = MapPolygon.PatternStyle.valueOf(mapPolygon.polyStyle.name)
        dashPrimaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_width)
        dashSecondaryLength = context.resources.getDimensionPixelSize(R.dimen.dash_gap)
    }
}

/**
 * Only color and width are copied, and the path and any pattern stay as they were.
 */
private fun updateMapPolyline(context: Context, hereMapPolyline: MapPolyline, mapPolyline: com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline) {
    hereMapPolyline.apply {
        lineColor = ContextCompat.getColor(context, mapPolyline.lineColor)
        lineWidth = mapPolyline.lineWidth
    }
}

private fun updateMapOverlay(hereMapOverlay: MapOverlay, mapOverlay: com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay) {
    hereMapOverlay.apply {
        coordinate = mapOverlay.coordinate.convertTo()
    }
}

private fun updateMapMarker(hereMapMarker: MapMarker, mapMarker: DrawableMapMarker) {
    hereMapMarker.apply {
        coordinate = mapMarker.coordinate.convertTo()
        // A new Image is built from the drawable resource ID on each update, and the anchor point
        // is left unchanged.
        val image = Image().apply {
            setImageResource(mapMarker.resource)
        }
        icon = image
    }
}

private fun updateLayoutMapMarker(hereMapMarker: MapMarker, mapMarker: LayoutMapMarker) {
    hereMapMarker.apply {
        coordinate = mapMarker.coordinate.convertTo()
        val image = Image().apply {
            // createBitmap runs on every update, so the layout is rendered again each time.
            bitmap = mapMarker.createBitmap()
        }
        icon = image
        // The relative anchors are fractions of the image size, which is why the bitmap must be
        // set first. For example, anchors 0.5 and 1.0 on a 40x60 bitmap give the point (20, 60),
        // the bottom centre.
        anchorPoint = PointF(
            mapMarker.relativeXAnchor * image.width,
            mapMarker.relativeYAnchor * image.height
        )
    }
}

private fun updateBitmapMapMarker(hereMapMarker: MapMarker, mapMarker: BitmapMapMarker) {
    hereMapMarker.apply {
        coordinate = mapMarker.coordinate.convertTo()
        val image = Image().apply {
            bitmap = mapMarker.bitmap
        }
        icon = image
        anchorPoint = PointF(
            mapMarker.relativeXAnchor * image.width,
            mapMarker.relativeYAnchor * image.height
        )
    }
}

/*
 * Turns an inflated Android layout into a bitmap for a map marker, scaled by a mutable factor.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View

class LayoutMapMarker(
    latitude: Double = 0.0,
    longitude: Double = 0.0,
    layout: Int,
    context: Context,
    relativeXAnchor: Float = .5f,
    relativeYAnchor: Float = .5f,
    var scale: Float = 1f,
    clicked: ((GeoCoordinate) -> Unit)? = null
) : MapMarker(
    latitude,
    longitude,
    relativeXAnchor,
    relativeYAnchor,
    clicked
) {

    /**
     * Inflated with no parent on first access and then reused, so every createBitmap call draws
     * the same view instance.
     */
    val layoutView: View by lazy {
        LayoutInflater.from(context).inflate(layout, null)
    }

    /**
     * Measures the view at its unconstrained size, lays it out at the origin, draws it onto an
     * ARGB bitmap and returns a copy scaled by scale. For example, a 40 by 60 view at scale 1.5
     * gives a 60 by 90 bitmap. The unscaled bitmap is recycled before returning.
     */
    fun createBitmap(): Bitmap {

        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            layoutView.measuredWidth,
            layoutView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        layoutView.layout(0, 0, layoutView.measuredWidth, layoutView.measuredHeight)
        layoutView.draw(canvas)
        // Multiplying by scale and truncating with toInt drops fractions, so 41 pixels at scale
        // 0.5 becomes 20.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        bitmap.recycle()
        return scaledBitmap
    }
}

/*
 * Shows a geofence name as a label view inflated from a layout that holds two text views, one for
 * the active case and one for the inactive case. The constructor writes the same text into both,
 * and it optionally raises both by a shared dimension resource. bind then makes exactly one of the
 * two visible.
 */
package com.ixtatia.ris.enterprise.mymap.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.ixtatia.ris.enterprise.mymap.geofencing.R

class GeofenceLabelText
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var text: String? = null,
        val isElevated: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_geofence_text, this)
        // Wrap-content params let the label size itself to its text when placed on the map as an
        // overlay.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The text is copied into the views only here, so assigning the text property later does
        // not change what is shown.
        findViewById<TextView>(R.id.geofence_inactive_label).text = text
        findViewById<TextView>(R.id.geofence_active_label).text = text
        if (isElevated) {
            val elevation = context.resources.getDimensionPixelSize(R.dimen.common_dimension_2dp).toFloat()
            findViewById<TextView>(R.id.geofence_inactive_label).elevation = elevation
            findViewById<TextView>(R.id.geofence_active_label).elevation = elevation
        }

    }

    // GONE rather than INVISIBLE means the hidden label takes no space, so the wrap-content frame
    // sizes to the visible one.
    fun bind(isActive: Boolean) {
        findViewById<TextView>(R.id.geofence_active_label).visibility = if (isActive) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.geofence_inactive_label).visibility = if (isActive) View.GONE else View.VISIBLE
    }
}

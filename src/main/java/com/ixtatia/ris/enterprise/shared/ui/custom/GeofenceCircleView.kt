/*
 * Shows a distance bubble, an image plus a text label, over the inflated geofence circle layout,
 * and turns a distance in meters into a unit string chosen by UnitProvider.distanceUnit. Callers
 * pass a nullable meter value to setDistance. It sets the bubble's visibility and, for non-null
 * values, writes the text built by getFormattedDistance.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.HUNDRED_KILOMETERS
import com.ixtatia.ris.enterprise.shared.utils.KILOMETER_IN_METERS
import com.ixtatia.ris.enterprise.shared.utils.MILE_IN_METERS
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates the layout into this view itself, so the bubble views that setDistance looks up
        // by ID exist from construction onward.
        inflate(context, R.layout.layout_geofence_circle, this)
    }

    /**
     * Handles the UI according to a given distance.
     */
    fun setDistance(distanceInMeters: Int?) {
        // A null distance hides both the bubble image and its label, but the label's old text is
        // not cleared.
        findViewById<ImageView>(R.id.iv_distance_bubble).visibility =
            if (distanceInMeters == null) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.txt_distance_bubble).visibility =
            if (distanceInMeters == null) View.GONE else View.VISIBLE

        distanceInMeters?.let { distance ->
            findViewById<TextView>(R.id.txt_distance_bubble).text = getFormattedDistance(distance)
        }
    }

    /**
     * Gets the correct string with the correct unit, depending on the given distance in meters.
     * The conversion depends on the selected @[DistanceUnit] of the user and the value of the distance.
     */
    private fun getFormattedDistance(distanceInMeters: Int): String {
        // Any unit other than MILES goes to the metric branch.
        return when (UnitProvider.distanceUnit) {
            DistanceUnit.MILES -> {
                // miles
                val distanceInImperial = distanceInMeters.div(MILE_IN_METERS)
                // Below 100 miles the value keeps one decimal, so 12.34 becomes 12.3. From 100 up
                // it is truncated toward zero, so 150.7 shows as 150. The %.1f format uses the
                // default locale, so the decimal separator may be a comma.
                if (distanceInImperial < 100) {
                    val distanceStringRounded = "%.1f".format(distanceInImperial)
                    context.getString(
                        R.string.mycar_common_value_unit_distance_mi,
                        distanceStringRounded
                    )
                } else {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_mi,
                        distanceInImperial.toInt().toString()
                    )
                }
            }
            else -> {
                // km
                when {
                    // There are three metric ranges. Under KILOMETER_IN_METERS the raw meter count
                    // is shown. Under HUNDRED_KILOMETERS the kilometer value keeps one decimal.
                    // Anything larger is truncated to whole kilometers and never rounded up.
                    distanceInMeters < KILOMETER_IN_METERS -> context.getString(
                        R.string.mycar_common_value_unit_distance_m,
                        distanceInMeters.toString()
                    )
                    distanceInMeters < HUNDRED_KILOMETERS -> context.getString(
                        R.string.mycar_common_value_unit_distance_km,
                        "%.1f".format(distanceInMeters.toDouble() / KILOMETER_IN_METERS)
                    )
                    else -> context.getString(
                        R.string.mycar_common_value_unit_distance_km,
                        ((distanceInMeters.toDouble() / KILOMETER_IN_METERS).toInt().toString())
                    )
                }
            }
        }
    }
}

/*
 * Turns string resources into display labels for walking navigation, and uses a dash as the
 * placeholder for a missing time or distance.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.route.R

class WalkingNavigationViewMapper(private val context: Context) {

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    fun mapYourLocation(): String = context.getString(R.string.your_location)

    fun mapVehicleLocation(): String = context.getString(R.string.vehicle_location)

    /**
     * Builds the label by hand: the dash, a space, then the minute unit text from resources.
     */
    fun mapUnknownMinutes(): String = "$NO_VALUE ${context.getString(R.string.format_minute)}"

    /**
     * Passes the dash as the format argument of the kilometre unit string, so the resource's
     * layout decides where it appears. The miles variant below works the same way.
     */
    fun mapUnknownKilometers(): String = context.getString(R.string.mycar_common_value_unit_distance_km, NO_VALUE)

    fun mapUnknownMiles(): String = context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)

    companion object {
        private const val NO_VALUE = "-"
    }
}

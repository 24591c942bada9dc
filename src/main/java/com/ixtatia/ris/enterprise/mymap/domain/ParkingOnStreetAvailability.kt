/*
 * Defines the on-street parking availability levels, each holding color resource ids for its text
 * and its line plus a string resource id for its label, which getDisplayText resolves through a
 * Context.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.shared.R

enum class ParkingOnStreetAvailability(
    val textColor: Int,
    val lineColor: Int,
    val displayName: Int
) {
    /**
     * UNKNOWN uses the shared grey for its text instead of an availability-specific color.
     */
    UNKNOWN(
        R.color.ris_grey2,
        R.color.onstreet_unknown_availability,
        R.string.mystar_map_search_on_street_parking_availability_unknown
    ),
    LOW(
        R.color.onstreet_low_availability_text,
        R.color.onstreet_low_availability,
        R.string.mystar_map_search_on_street_parking_availability_low
    ),
    MEDIUM(
        R.color.onstreet_mid_availability_text,
        R.color.onstreet_mid_availability,
        R.string.mystar_map_search_on_street_parking_availability_medium
    ),
    HIGH(
        R.color.onstreet_high_availability_text,
        R.color.onstreet_high_availability,
        R.string.mystar_map_search_on_street_parking_availability_high
    );

    /**
     * Resolves the label in the Context's current locale, and getString throws
     * Resources.NotFoundException if the id is missing.
     */
    fun getDisplayText(context: Context): String = context.getString(displayName)
}

/*
 * Stateless mapping of parking spot data to UI resources. When the data has free slots, the color
 * comes from an occupancy percentage computed from the slot counts; otherwise it comes from the
 * vacancy string "high", "mid" or any other value. Icons depend on the spot type, AVP support, the
 * autoEnabled flag and whether the surface is "roof". Availability text uses the slot counts when
 * both are non-zero and the plain vacancy text when either is zero.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.domain.AvpIconType
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlin.math.roundToInt

class SpotAvailabilityHelperImpl : SpotAvailabilityHelper {

    override fun getOffStreetSpotColor(
        context: Context,
        data: ParkingOffStreetIconData
    ): Int {
        // If freeSlots is positive but totalSlots is null, the percentage becomes 0 and the spot
        // gets the full-charge color.
        return if (getOffStreetFreeSlots(data)) {
            getColorByVacancyPercentage(context, data)
        } else {
            getColorByVacancyText(context, data)
        }
    }

    override fun getIconDrawable(
        context: Context,
        data: ParkingOffStreetIconData
    ): Drawable? {
        return context.getDrawable(getIconResource(data))
    }


    override fun getIconResource(data: ParkingOffStreetIconData): Int {
        // The first matching branch wins, so an on-street spot gets the on-street icon even when
        // AVP is supported. The surface must equal "roof" exactly; any other value, including
        // null, counts as no roof.
        return when {
            data.type == ParkingSpotsType.ONSTREET -> R.drawable.ic_parking_onstreet_spot
            data.isAVPSupported -> getAvpIcon(data.avpIconType)
            data.autoEnabled && data.surface == SURFACE_TYPE_ROOF -> R.drawable.ic_parking_spot_access_roof
            data.autoEnabled && data.surface != SURFACE_TYPE_ROOF -> R.drawable.ic_parking_spot_access_no_roof
            !data.autoEnabled && data.surface == SURFACE_TYPE_ROOF -> R.drawable.ic_parking_spot_roof
            else -> R.drawable.ic_parking_spot_no_roof
        }
    }

    override fun getOffStreetAvailabilityText(
        context: Context,
        data: ParkingOffStreetIconData
    ): String? {
        // If either count is zero, the result is vacancyText, which may be null. Otherwise 12 free
        // of 40 is passed to the format string with 12 and 40, followed by a space and the
        // "available" label.
        return if (data.freeSlots == INTEGER_ZERO || data.totalSlots ==INTEGER_ZERO) {
            data.vacancyText
        } else {
            val slotText = String.format(
                context.getString(R.string.charging_availability_format),
                data.freeSlots,
                data.totalSlots)
            slotText + SPACE + getAvailableString(context)
        }
    }

    override fun getAvailabilityBar(context: Context, data: ParkingOffStreetIconData): Drawable? {
        // Any vacancy other than these three, including null, gets the almost-full bar.
        val resourceId = when (data.vacancy) {
            VACANCY_HIGH -> R.drawable.ic_parking_availability_sufficient
            VACANCY_MID -> R.drawable.ic_parking_availability_few_left
            VACANCY_UNKNOWN -> R.drawable.ic_parking_availability_unknown
            else -> R.drawable.ic_parking_availability_almost_full
        }
        return context.getDrawable(resourceId)
    }

    override fun getAvailabilityCustomBar(context: Context, data: ParkingOffStreetIconData): Drawable? {
        val parkingVacancyPercentage = getParkingVacancyPercentage(data)
        // Example: 0–49 gives green, 50–87 yellow and 88–100 red. More free than total slots makes
        // the value negative, for example 60 of 50 gives −20, which falls to the unknown drawable.
        val resourceId = when {
            parkingVacancyPercentage in INTEGER_ZERO..INTEGER_FORTY_NINE ->  R.drawable.custom_progress_bar_horizontal_green
            parkingVacancyPercentage in INTEGER_FIFTY..INTEGER_EIGHTY_SEVEN -> R.drawable.custom_progress_bar_horizontal_yellow
            parkingVacancyPercentage in INTEGER_EIGHTY_EIGHT..INTEGER_HUNDRED -> R.drawable.custom_progress_bar_horizontal_red
            else -> R.drawable.ic_parking_availability_unknown
        }
        return context.getDrawable(resourceId)
    }

    /**
     *Get the parking vacancy of the off street parking spots, or unknown if it is missing
     */
    override fun getOffStreetParkingVacancy(data: ParkingOffStreetIconData): String {
        return data.vacancy ?: VACANCY_UNKNOWN
    }

    private fun getAvailableString(context: Context): String =
        context.getString(R.string.mystar_map_search_categories_charging_station_available)

    override fun getParkingVacancyPercentage(data: ParkingOffStreetIconData): Int {
        // Returns occupancy, not vacancy. Example: 10 free of 40 gives 100 − round(25.0) = 75. A
        // null or zero total gives 0, which reads as empty.
        return if (data.totalSlots == null || data.totalSlots == INTEGER_ZERO) {
            INTEGER_ZERO
        } else (INTEGER_HUNDRED - (data.freeSlots / data.totalSlots.toDouble() * INTEGER_HUNDRED).roundToInt())
    }
    private fun getColorByVacancyText(
        context: Context,
        data: ParkingOffStreetIconData,
    ): Int {
        // Null and "unknown" both get the low-charge color.
        return when (data.vacancy) {
            VACANCY_HIGH -> ContextCompat.getColor(context, R.color.eq_route_full_charge)
            VACANCY_MID -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
            else -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
        }
    }

    /**
     * Uses the same thresholds as the custom bar, except that values above 87 and negative values
     * both get the low-charge color.
     */
    private fun getColorByVacancyPercentage(
        context: Context,
        data: ParkingOffStreetIconData
    ) = when (getParkingVacancyPercentage(data)) {
        in INTEGER_ZERO..INTEGER_FORTY_NINE ->  ContextCompat.getColor(context, R.color.eq_route_full_charge)
        in INTEGER_FIFTY..INTEGER_EIGHTY_SEVEN -> ContextCompat.getColor(context, R.color.eq_route_moderate_charge)
        else -> ContextCompat.getColor(context, R.color.eq_route_low_charge)
    }

    private fun getAvpIcon(avpIconType: AvpIconType) =
        if (avpIconType == AvpIconType.AVP_MARKER_ICON) R.drawable.ic_avp_logo
        else R.drawable.ic_avp_feature_bicolored

    override fun getOffStreetFreeSlots(data: ParkingOffStreetIconData): Boolean {
       // Strictly positive, so zero free slots takes the text-based path.
       return data.freeSlots > 0
    }


    companion object {
        const val SURFACE_TYPE_ROOF = "roof"
        const val VACANCY_HIGH = "high"
        const val VACANCY_MID = "mid"
        const val VACANCY_UNKNOWN = "unknown"
        const val SPACE = " "
        const val INTEGER_ZERO = 0
        const val INTEGER_FIFTY = 50
        const val INTEGER_FORTY_NINE = 49
        const val INTEGER_EIGHTY_SEVEN = 87
        const val INTEGER_EIGHTY_EIGHT = 88
        const val INTEGER_HUNDRED = 100
    }
}

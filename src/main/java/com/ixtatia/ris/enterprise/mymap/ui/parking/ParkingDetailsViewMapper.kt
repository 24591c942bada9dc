/*
 * Turns parking data into the strings, colors and pixel sizes that parking detail views show,
 * resolving each resource through the Context given at construction. Some methods read resources
 * directly and pick one based on an open flag or an availability value. The helper-based methods
 * only forward their arguments plus the stored context to a SpotAvailabilityHelper,
 * ParkingDetailHelper or ParkingPaymentHelper. The class keeps no state besides the context, so
 * its methods can be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Context

import androidx.core.content.ContextCompat

import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingOnStreetAvailability
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSlotSize
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceStringWithSpaces

/**
 * To get all the function required by the parking module
 */
class ParkingDetailsViewMapper(private val context: Context) {

    /**
     * Shared suffix that both durationText and getDuration append after the time part.
     */
    private fun getFromVehicleText(): String {
        return context.getString(R.string.mystar_charging_duration_from_car)
    }

    /**
     * This is a getter, so the text is rebuilt from resources on each access, not cached. It is
     * the "- " prefix, the minute format string and the from-vehicle suffix, joined with spaces.
     */
    val durationText: String
        get() = "- " + context.getString(R.string.format_minute) + " " + getFromVehicleText()

    /**
     * Built the same way as durationText but with the meter format string and no from-vehicle
     * suffix.
     */
    val distanceText: String
        get() = "- " + context.getString(R.string.format_meter)

    fun getDistance(distance: Int, unit: DistanceUnit) =
        getDistanceStringWithSpaces(context, distance, unit)

    /**
     * The input is treated as seconds.
     */
    fun getDuration(duration: Int): String {
        // Integer division drops the remainder, so 150 becomes 2 and 59 becomes 0 minutes.
        val durationTotalMinutes = duration / 60
        return TimeUtils.Format.narrowedTimeString(context.resources, durationTotalMinutes, abbreviatedTimeUnits = true) + " " + getFromVehicleText()
    }

    fun getRealTimeSlotText(slot: ParkingSlotSize) = slot.getLocalizedName(context)

    fun getRealTimeParkingTitle(): String {
        return context.getString(R.string.mystar_parking_realtime_parking_slot_title)
    }

    /**
     * Returns null when no availability is given.
     */
    fun getSpotProbabilityText(probability: ParkingOnStreetAvailability?): String? {
        return probability?.getDisplayText(context)
    }

    /**
     * A null probability, or one with no textColor, falls back to R.color.eq_route_low_charge. The
     * return value is therefore never null, even though the type allows it.
     */
    fun getSpotProbabilityTextColor(probability: ParkingOnStreetAvailability?): Int? {
        return ContextCompat.getColor(context,
            probability?.textColor ?: R.color.eq_route_low_charge)
    }

    fun getDrawablePadding(): Int {
        return context.resources.getDimension(R.dimen.mb_unit_x1).toInt()
    }

    fun getOnStreetSpotAvailabilityColor(): Int {
        return ContextCompat.getColor(context, R.color.black)
    }

    fun getOffStreetProbabilityText(isOpen: Boolean): String {
        return context.getString(if (isOpen) {
            R.string.mystar_map_search_parking_availability_open
        } else {
            R.string.mystar_map_search_parking_availability_closed
        })

    }

    fun getOffStreetOpenStatusTextColor(isOpen: Boolean): Int {
        return ContextCompat.getColor(context,
            if (isOpen) {
                R.color.parking_spot_open
            } else {
                R.color.parking_spot_closed
            })
    }

    /**
     * The off-street layout uses the 0dp dimension, while getDrawablePadding uses mb_unit_x1.
     */
    fun getOffStreetDrawablePadding(): Int {
        return context.resources.getDimension(R.dimen.common_dimension_0dp).toInt()
    }

    fun getOffStreetAvailableParkingText(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
        helper.getOffStreetAvailabilityText(context, data)

    fun getOffStreetSpotColor(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
        helper.getOffStreetSpotColor(context, data)

    fun getOffStreetAvailabilityDrawable(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
        helper.getAvailabilityBar(context, data)

    fun getOffStreetAvailabilityCustomDrawable(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
        helper.getAvailabilityCustomBar(context, data)

    fun getParkingVacancyPercentage(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
        helper.getParkingVacancyPercentage(data)

    fun getOffStreetFreeSlots(helper: SpotAvailabilityHelper, data: ParkingOffStreetIconData) =
            helper.getOffStreetFreeSlots(data)

    /**
     * The spot availability helper is passed to the detail helper as the last argument, after the
     * callback that receives payment, booking and terms clicks.
     */
    fun getParkingDetailsItem(helper: ParkingDetailHelper, data: ParkingPoint, spotAvailabilityHelper: SpotAvailabilityHelper, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingPaymentCallback) =
        helper.getParkingDetailItems(context, data, feature, listener, spotAvailabilityHelper)

    fun getParkingFooterItem(helper: ParkingDetailHelper, data: ParkingPoint) =
        helper.getParkingFooterItems(context, data)

    /**
     * A new ParkingPaymentHelper is built on each call, and a null arrival time is passed through
     * to it unchanged.
     */
    fun getParkingDurationText(arrivalTime: String?) = ParkingPaymentHelper(context).getParkingDurationText(arrivalTime)

}

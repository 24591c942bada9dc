/*
 * Turns a tariff restriction into display text. getDuration describes the parking duration window.
 * getSectionTitle uses getContentType to classify the day list, then prints one of three things: a
 * range from the lowest to the highest day, a comma-separated list, or a generic charging-costs
 * title when no days are given. Day names come from short weekday resources with the dots
 * stripped.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import java.util.Date
import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every bound except daysOfWeek is optional. Only daysOfWeek, minDuration and maxDuration are read
 * here, and the durations are divided by 60 to get minutes.
 */
data class TariffRestriction(
    val daysOfWeek: List<Day>,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val minDuration: Int? = null,
    val maxDuration: Int? = null,
    val minKwh: Float? = null,
    val maxKwh: Float? = null,
    val minPower: Float? = null,
    val maxPower: Float? = null
)

private const val TIME_SPAN_24H = "00:00 - 23:59"
private const val SECONDS_PER_MINUTE = 60

/**
 * These are the result codes of getContentType, and each one picks a branch in getSectionTitle.
 */
private const val DAY_SPAN = 0
private const val DAY_LIST = 1
private const val DAY_LIST_EMPTY = 2

internal fun TariffRestriction.getDuration(resources: Resources): String {
    val durationText = StringBuilder()
    // This branch must come before the next one, which would also match a zero minimum. For
    // example, minDuration 0 and maxDuration 1800 give the "first" string with 30 minutes.
    if (minDuration == 0 && maxDuration != null) {
        durationText.append(
            resources.getString(
                R.string.mystar_charging_evse_parking_duration_first,
                TimeUtils.Format.narrowedTimeString(
                    resources,
                    maxDuration / SECONDS_PER_MINUTE,
                    false,
                    true,
                    true,
                    false,
                    false
                )
            )
        )
    } else if (minDuration != null && maxDuration != null) {
        // Integer division drops leftover seconds, so 5400 and 7200 become 90 and 120 minutes,
        // while 90 seconds shows as 1.
        durationText
            .append(
                TimeUtils.Format.narrowedTimeString(
                    resources,
                    minDuration / SECONDS_PER_MINUTE,
                    false,
                    true,
                    true,
                    false,
                    false
                )
            )
            .append(" - ")
            .append(
                TimeUtils.Format.narrowedTimeString(
                    resources,
                    maxDuration / SECONDS_PER_MINUTE,
                    false,
                    true,
                    true,
                    false,
                    false
                )
            )
    } else if (minDuration != null && maxDuration == null) {
        // This is an open-ended stay from minDuration onward, and the minimum value itself is not
        // shown.
        durationText.append(
            resources.getString(R.string.mystar_charging_evse_parking_duration_after)
        )
    } else {
        // Reached when both durations are null, or when only maxDuration is set.
        durationText.append(
            resources.getString(R.string.mystar_charging_evse_parking)
        )
    }
    return durationText.toString()
}

internal fun TariffRestriction.getSectionTitle(resources: Resources): String {
    val dayText = StringBuilder()
    when (daysOfWeek.getContentType()) {
        DAY_SPAN -> dayText.createDaySpanString(daysOfWeek, resources)
        DAY_LIST -> dayText.createDayListString(daysOfWeek, resources)
        DAY_LIST_EMPTY -> dayText.append(resources.getString(R.string.mystar_charging_evse_tariff_info_charging_costs))
    }
    return dayText.toString()
}

private fun StringBuilder.createDaySpanString(daysOfWeek: List<Day>, resources: Resources) {
    // The !! cannot throw, because this is only reached when getContentType found a non-empty
    // list.
    val minDay = daysOfWeek.minByOrNull { it.ordinal }!!
    val maxDay = daysOfWeek.maxByOrNull { it.ordinal }!!
    append(minDay.getShortString(resources))
    // A one-day list prints only that day's name, with no dash.
    if (minDay != maxDay) {
        append("-")
        append(maxDay.getShortString(resources))
    }
}

@SuppressLint("ResourceType")
@VisibleForTesting
internal fun Day.getShortString(resources: Resources) = when (this) {
    Day.MONDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_monday_short).replace(".","")
    Day.TUESDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_tuesday_short).replace(".","")
    Day.WEDNESDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_wednesday_short).replace(".","")
    Day.THURSDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_thursday_short).replace(".","")
    Day.FRIDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_friday_short).replace(".","")
    Day.SATURDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_saturday_short).replace(".","")
    Day.SUNDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_sunday_short).replace(".","")
    // UNKNOWN adds an empty name to a span or list.
    Day.UNKNOWN -> ""
}

/**
 * Days are printed in the caller's order without sorting, so ordinals 3, 0, 5 print in that order.
 */
private fun StringBuilder.createDayListString(daysOfWeek: List<Day>, resources: Resources) {
    append(daysOfWeek[0].getShortString(resources))
    daysOfWeek.drop(1).forEach { day ->
        append(", ")
        append(day.getShortString(resources))
    }
}

private fun List<Day>.getContentType(): Int {
    if (this.isEmpty()) {
        return DAY_LIST_EMPTY
    }
    // Sorting lets a single pass check that the days are contiguous, since each day must sit at
    // the first ordinal plus its index. Ordinals 2, 0, 1 sort to 0, 1, 2 and give DAY_SPAN.
    // Ordinals 0, 2 fail at index 1 and give DAY_LIST, and a repeated day also fails, so it is
    // listed twice.
    val daysSorted = this.sortedBy { it.ordinal }
    val firstDayOrdinal = daysSorted.first().ordinal
    val checkIfDayIsAsExpected = daysSorted.mapIndexed { index, day ->
        (day.ordinal == index + firstDayOrdinal)
    }
    return if (checkIfDayIsAsExpected.contains(false)) DAY_LIST else DAY_SPAN
}

/*
 * Converts EMSP2 regular opening times into ChargingStationOpeningTime time slots by mapping the
 * numeric day through asWeekday and wrapping from and to in DateTime.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2RegularOpeningTime
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

/**
 * Days are numbered 1 for Monday to 7 for Sunday, so 0, 8 or any other value becomes
 * Weekday.Unknown instead of failing.
 */
fun Int.asWeekday(): Weekday = when (this) {
    1 -> Weekday.Monday
    2 -> Weekday.Tuesday
    3 -> Weekday.Wednesday
    4 -> Weekday.Thursday
    5 -> Weekday.Friday
    6 -> Weekday.Saturday
    7 -> Weekday.Sunday
    else -> Weekday.Unknown
}

fun EMSP2RegularOpeningTime.asTimeSlot() = ChargingStationOpeningTime.TimeSlot(
    weekday = dayOfWeek.asWeekday(),
    beginTime = DateTime(from),
    endTime = DateTime(to)
)

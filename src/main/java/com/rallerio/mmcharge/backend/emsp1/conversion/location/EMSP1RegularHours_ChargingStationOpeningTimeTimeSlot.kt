/*
 * Expands one EMSP1 regular-hours entry into one opening-time slot for each weekday code it lists.
 * A private helper turns each code into a Weekday.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1RegularHours
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

/**
 * Every slot gets the same fromTime and toTime, so codes MON and FRI give two slots with identical
 * times. An empty weekDays list gives an empty list. Matching is exact, so a lower-case "mon"
 * becomes Unknown.
 */
internal fun EMSP1RegularHours.asChargingStationOpeningTimeTimeSlot(): List<ChargingStationOpeningTime.TimeSlot> =
    weekDays.map { weekday ->
        ChargingStationOpeningTime.TimeSlot(
            weekday = weekday.asWeekday(),
            beginTime = DateTime(fromTime),
            endTime = DateTime(toTime),
        )
    }

/**
 * Maps the three-letter upper-case weekday codes of EMSP1 regular hours; anything else is unknown.
 */
private fun String.asWeekday(): Weekday =
    when (this) {
        "MON" -> Weekday.Monday
        "TUE" -> Weekday.Tuesday
        "WED" -> Weekday.Wednesday
        "THU" -> Weekday.Thursday
        "FRI" -> Weekday.Friday
        "SAT" -> Weekday.Saturday
        "SUN" -> Weekday.Sunday
        else -> Weekday.Unknown
    }

/*
 * Models opening hours as a 24-hour flag plus weekly time slots and dated exceptional periods,
 * both lists empty unless given.
 */
package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Weekday

import java.util.Date

import kotlin.ranges.ClosedRange

data class ChargingStationOpeningTime(
    val open24Hours: Boolean,
    val regular: List<TimeSlot> = emptyList(),
    val exceptions: List<ExceptionalPeriod> = emptyList()
) {

    data class TimeSlot(
        val weekday: Weekday,
        val beginTime: DateTime,
        val endTime: DateTime
    )

    /**
     * Because the period is a ClosedRange, both its start and end dates count as inside it.
     */
    data class ExceptionalPeriod(
        val open: Boolean,
        val period: ClosedRange<Date>
    )
}

/*
 * Optional limits on a tariff component: start and end times and dates, min and max energy, power
 * and duration, plus weekdays, empty by default.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Weekday
import java.util.Date

data class PersonalTariffComponentRestriction(
    val startTime: DateTime?,
    val endTime: DateTime?,
    val startDate: Date?,
    val endDate: Date?,
    val minKwh: Float?,
    val maxKwh: Float?,
    val minPower: Float?,
    val maxPower: Float?,
    val minDuration: Int?,
    val maxDuration: Int?,
    val daysOfWeek: List<Weekday> = emptyList()
)

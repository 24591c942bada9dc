/*
 * Turns an EMSP2 restriction model into the common PersonalTariffComponentRestriction, or null
 * when it sets no restriction at all. The private isEmpty check runs first. Otherwise the start
 * and end times are wrapped in DateTime, the other bounds are copied as they are, and each day
 * entry goes through asWeekday.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffComponentRestrictions
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffComponentRestriction

internal fun EMSP2PersonalTariffComponentRestrictions.asPersonalTariffComponentRestriction(): PersonalTariffComponentRestriction? {
    // A restriction with no bounds and no days gives null, not an object that restricts nothing.
    if (this.isEmpty) return null

    // Unknown or unreadable day entries become Weekday.Unknown rather than being dropped, so
    // daysOfWeek has as many entries as dayOfWeek.
    return PersonalTariffComponentRestriction(
        startTime = startTime?.let { DateTime(it) },
        endTime = endTime?.let { DateTime(it) },
        startDate = startDate,
        endDate = endDate,
        minKwh = minKwh,
        maxKwh = maxKwh,
        minPower = minPower,
        maxPower = maxPower,
        minDuration = minDuration,
        maxDuration = maxDuration,
        daysOfWeek = dayOfWeek.map { it.asWeekday() }
    )
}

private val EMSP2PersonalTariffComponentRestrictions.isEmpty: Boolean
    get() = run {
        // This is true only when all ten nullable bounds are null and the day list is empty. A
        // single set field, such as only maxKwh, makes it false.
        startTime == null && startDate == null &&
            endTime == null && endDate == null &&
            minKwh == null && maxKwh == null &&
            minPower == null && maxPower == null &&
            minDuration == null && maxDuration == null &&
            dayOfWeek.isEmpty()
    }

/*
 * Converts a personal tariff restriction into a component restriction, or into null when the
 * restriction limits nothing at all.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.conversion.location.asWeekday
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffRestriction
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffComponentRestriction

internal fun EMSP1PersonalTariffRestriction.asPersonalTariffComponentRestriction(): PersonalTariffComponentRestriction? {
    // An all-empty restriction becomes null rather than an object full of nulls. For example, a
    // restriction with only minKwh set is not empty, and it yields a restriction whose other
    // limits are null.
    return if (isEmpty()) {
        null
    } else {
        // Start and end times are wrapped in DateTime. Dates, energy, power and duration limits
        // are copied as they are, and each day goes through asWeekday.
        PersonalTariffComponentRestriction(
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
}

/**
 * True only when every limit is null and the day list is empty; a single set field is enough to
 * keep the restriction.
 */
private fun EMSP1PersonalTariffRestriction.isEmpty(): Boolean {
    return startTime == null && startDate == null
            && endTime == null && endDate == null
            && minKwh == null && maxKwh == null
            && minPower == null && maxPower == null
            && minDuration == null && maxDuration == null
            && dayOfWeek.isEmpty()
}

/*
 * Converts an opening-time exception into an exceptional period. It parses the from and to strings
 * with a minute-precision pattern and returns null when the start falls after the end.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpeningTimeException
import com.rallerio.mmcharge.backend.extensions.asDate
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime.ExceptionalPeriod

private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm"

internal fun EMSP2OpeningTimeException.asExceptionalPeriod(): ExceptionalPeriod? {
    val startDate = from.asDate(DATE_FORMAT)
    val endDate = to.asDate(DATE_FORMAT)
    return when {
        // Equal start and end pass both checks and give a single-instant range.
        startDate.after(endDate) -> null
        endDate.before(startDate) -> null
        else -> ExceptionalPeriod(open, startDate..endDate)
    }
}

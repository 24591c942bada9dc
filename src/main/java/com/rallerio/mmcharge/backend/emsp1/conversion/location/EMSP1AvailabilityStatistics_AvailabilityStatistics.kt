/*
 * Builds shared availability statistics by passing history through unchanged and converting the
 * weekday with asWeekday.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1AvailabilityStatistics
import com.rallerio.mmcharge.common.chargingStation.AvailabilityStatistics

fun EMSP1AvailabilityStatistics.asAvailabilityStatistics(): AvailabilityStatistics =
    AvailabilityStatistics(
        history = history,
        weekday = weekday.asWeekday()
    )

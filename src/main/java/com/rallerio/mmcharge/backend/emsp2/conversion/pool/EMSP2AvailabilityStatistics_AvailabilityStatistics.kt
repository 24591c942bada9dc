/*
 * Copies history unchanged and converts weekday with the asWeekday helper from the
 * personal-tariffs conversion package.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs.asWeekday
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailabilityStatistics
import com.rallerio.mmcharge.common.chargingStation.AvailabilityStatistics

fun EMSP2AvailabilityStatistics.asAvailabilityStatistics(): AvailabilityStatistics = AvailabilityStatistics(
    history = history, weekday = weekday.asWeekday()
)

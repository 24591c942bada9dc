/*
 * Holds a weekday together with a list of float history values.
 */
package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.Weekday

data class AvailabilityStatistics(
    val history: List<Float>,
    val weekday: Weekday,
)

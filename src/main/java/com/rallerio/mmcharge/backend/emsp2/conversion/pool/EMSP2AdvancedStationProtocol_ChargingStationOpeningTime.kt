/*
 * Assembles opening times from the 24/7 flag, the regular slots and the exception periods.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

fun EMSP2AdvancedStationProtocol.asChargingStationOpeningTimes(): ChargingStationOpeningTime {
    // A missing flag counts as not 24/7.
    val is24_7 = twentyFourSeven ?: false

    // Exceptions that convert to null are dropped.
    val exceptionalPeriods = openingTimeExceptions.mapNotNull { it.asExceptionalPeriod() }

    val regularTimeSlots = regularOpeningTimes.map { it.asTimeSlot() }

    return ChargingStationOpeningTime(is24_7, regularTimeSlots, exceptionalPeriods)
}

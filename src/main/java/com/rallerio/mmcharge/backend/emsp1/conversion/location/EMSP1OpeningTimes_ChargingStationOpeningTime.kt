/*
 * Converts opening times into a ChargingStationOpeningTime: regular openings expand to flattened
 * time slots, and a null open24Hours counts as false.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1OpeningTimes
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

fun EMSP1OpeningTimes.asChargingStationOpeningTime(
    open24Hours: Boolean?
) = ChargingStationOpeningTime(
    open24Hours = open24Hours == true,
    regular = regularOpenings.map { it.asChargingStationOpeningTimeTimeSlot() }.flatten(),
    exceptions = ArrayList<ChargingStationOpeningTime.ExceptionalPeriod>().apply {
        // Exceptions list closings first, each flagged false, then openings flagged true.
        addAll(exceptionalClosings.map { ChargingStationOpeningTime.ExceptionalPeriod(false, it) })
        addAll(exceptionalOpenings.map { ChargingStationOpeningTime.ExceptionalPeriod(true, it) })
    }
)

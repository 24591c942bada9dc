/*
 * Builds a common driver group from an EMSP2 one. open24Hours is true only when twentyFourSeven is
 * exactly true, so null gives false; regular slots keep source order and exceptions are always
 * empty.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.common.chargingStation.ChargingStationDriverGroup
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

internal fun EMSP2DriverGroup.asDriverGroup() = ChargingStationDriverGroup(
    identifier = identifier,
    tariffId = tariffId,
    openingTime = ChargingStationOpeningTime(
        open24Hours = twentyFourSeven == true,
        regular = regularOpeningTimes.map { it.asTimeSlot() },
        exceptions = emptyList()
    )
)

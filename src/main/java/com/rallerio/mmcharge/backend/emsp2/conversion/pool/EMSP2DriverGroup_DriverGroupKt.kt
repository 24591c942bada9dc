package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.common.chargingStation.ChargingStationDriverGroup
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

internal fun EMSP2DriverGroup.asDriverGroup() = ChargingStationDriverGroup(
    driverGroupId = identifier,
    rateId = tariffId,
    openingTime = ChargingStationOpeningTime(
        twentyFourSeven = twentyFourSeven == true,
        regularOpeningTimes = regularOpeningTimes.map { it.asTimeSlot() },
        exceptionalPeriods = emptyList()
    )
)

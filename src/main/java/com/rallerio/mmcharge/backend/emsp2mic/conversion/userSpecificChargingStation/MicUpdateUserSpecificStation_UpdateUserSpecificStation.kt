/*
 * Maps the MIC update result to the common result; the when has only the Successful branch and no
 * else, so a new MIC variant stops compilation until mapped here.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUpdateUserSpecificStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UpdateUserSpecificChargingStationResult

internal fun MicUpdateUserSpecificStation.asUpdateUserSpecificStation(): UpdateUserSpecificChargingStationResult =
    when (this) {
        MicUpdateUserSpecificStation.Successful -> UpdateUserSpecificChargingStationResult.Successful
    }

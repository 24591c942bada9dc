/*
 * Maps the MIC delete result to the common result; the when has only the Successful branch and no
 * else, so a new MIC variant stops compilation until mapped here.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicDeleteUserSpecificStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.DeleteUserSpecificChargingStationResult

internal fun MicDeleteUserSpecificStation.asDeleteUserSpecificStation(): DeleteUserSpecificChargingStationResult =
    when (this) {
        MicDeleteUserSpecificStation.Successful -> DeleteUserSpecificChargingStationResult.Successful
    }

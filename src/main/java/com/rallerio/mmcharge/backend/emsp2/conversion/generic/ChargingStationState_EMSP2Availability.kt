/*
 * Converts a charging station state to EMSP2 availability by name, one to one.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

internal fun ChargingStationState.asEMSP2Availability(): EMSP2Availability {
    return when (this) {
        ChargingStationState.Available -> EMSP2Availability.Available
        ChargingStationState.NotAvailable -> EMSP2Availability.NotAvailable
        // Unknown stays Unknown rather than being folded into NotAvailable.
        ChargingStationState.Unknown -> EMSP2Availability.Unknown
    }
}

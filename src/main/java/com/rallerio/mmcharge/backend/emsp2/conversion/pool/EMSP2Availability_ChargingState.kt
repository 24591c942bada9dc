/*
 * Converts a parsed EMSP2 availability into a ChargingStationState that is never null.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

/**
 * Some values map to the matching state; any other wrapper state, such as Unparseable, gives
 * Unknown, just as Some(Unknown) does.
 */
fun GenericEnum<out EMSP2Availability>.asChargingState(): ChargingStationState =
    when (val value = this) {
        is GenericEnum.Some -> when (value.value) {
            EMSP2Availability.Unknown -> ChargingStationState.Unknown
            EMSP2Availability.NotAvailable -> ChargingStationState.NotAvailable
            EMSP2Availability.Available -> ChargingStationState.Available
        }

        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> ChargingStationState.Unknown
    }

/*
 * Turns an EMSP1 connector power type, wrapped in a GenericEnum, into the shared ChargingMode, and
 * returns null for every case that has no matching mode.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ConnectorPowerType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.ChargingMode

internal fun GenericEnum<out EMSP1ConnectorPowerType>.asPowerType(): ChargingMode? =
    when (this) {
        is GenericEnum.Missing -> null
        is GenericEnum.Some -> when (value) {
            // Single-phase AC maps to AC1 and three-phase AC maps to AC3, so the phase count stays
            // in the mode.
            EMSP1ConnectorPowerType.AlternatingCurrentSinglePhase -> ChargingMode.AC1
            EMSP1ConnectorPowerType.AlternatingCurrentThreePhase -> ChargingMode.AC3
            EMSP1ConnectorPowerType.DirectCurrent -> ChargingMode.DC
            EMSP1ConnectorPowerType.Unknown -> null // We cannot map this to a known ChargingMode
            EMSP1ConnectorPowerType.Unmapped -> null
        }
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }

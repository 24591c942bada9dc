/*
 * Reads a parsed EMSP2 charge mode into the common ChargingMode; Unknown, like every non-Some
 * state, yields null instead of throwing.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.ChargingMode

internal fun GenericEnum<out EMSP2ChargeMode>.asChargingMode(): ChargingMode? {
    return when (this) {
        is GenericEnum.Some -> when (this.value) {
            EMSP2ChargeMode.AC1 -> ChargingMode.AC1
            EMSP2ChargeMode.AC3 -> ChargingMode.AC3
            EMSP2ChargeMode.DC -> ChargingMode.DC
            EMSP2ChargeMode.Unknown -> null
        }
        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> null
    }
}

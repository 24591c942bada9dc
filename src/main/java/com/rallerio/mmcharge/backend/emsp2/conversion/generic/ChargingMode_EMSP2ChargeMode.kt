/*
 * Maps each common charging mode to the same-named EMSP2 mode; the reverse in asChargingMode also
 * handles an EMSP2 Unknown, which never arises here.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.common.pricing.ChargingMode

internal fun ChargingMode.asEMSP2ChargeMode(): EMSP2ChargeMode {
    return when (this) {
        ChargingMode.AC1 -> EMSP2ChargeMode.AC1
        ChargingMode.AC3 -> EMSP2ChargeMode.AC3
        ChargingMode.DC -> EMSP2ChargeMode.DC
    }
}

/*
 * Maps a wrapped capability value to the common capability type. A Some wrapper maps each known
 * case one-to-one, while Missing, Unmapped and Unparseable all yield null.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OtherCapability
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationCapability

internal fun GenericEnum<EMSP2OtherCapability>.asChargingStationCapability(): ChargingStationCapability? {
    // Both whens are expressions with no else branch, so a new wrapper subtype or enum constant
    // stops compilation until it is mapped here.
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2OtherCapability.ChargingProfile -> ChargingStationCapability.ChargingProfile
            EMSP2OtherCapability.Reservable -> ChargingStationCapability.Reservable
            EMSP2OtherCapability.Unlock -> ChargingStationCapability.Unlock
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}

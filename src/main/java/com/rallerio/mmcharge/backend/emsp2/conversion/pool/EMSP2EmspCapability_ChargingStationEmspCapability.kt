/*
 * Maps a parsed EMSP capability to ChargingStationEmspCapability, giving null when the enum is
 * missing, unmapped or unparseable.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationEmspCapability

/**
 * The result type is inferred as nullable because the fallback branch yields null.
 */
internal fun GenericEnum<out EMSP2EmspCapability>.asChargingStationEmspCapability() =
    when (this) {
        is GenericEnum.Some -> when (value) {
            // EvseOptionalOnStartup maps to the differently named EvseOptionalOnStart, while
            // FastCharging keeps its name.
            EMSP2EmspCapability.EvseOptionalOnStartup -> ChargingStationEmspCapability.EvseOptionalOnStart
            EMSP2EmspCapability.FastCharging -> ChargingStationEmspCapability.FastCharging
        }

        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> null
    }

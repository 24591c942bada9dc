/*
 * Maps a parsed charging speed enum to the common ChargingSpeed, or to null when the value is
 * missing, unmapped or unparseable.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingSpeed

internal fun GenericEnum<out EMSP2ChargingSpeed>.asChargingSpeed(): ChargingSpeed? =
    when (this) {
        is GenericEnum.Some -> when (value) {
            // Speed1 becomes Level1, Speed2 becomes Level2 and Speed3 becomes Level3; the inner
            // when has no else, so a new source constant stops compilation here.
            EMSP2ChargingSpeed.Speed1 -> ChargingSpeed.Level1
            EMSP2ChargingSpeed.Speed2 -> ChargingSpeed.Level2
            EMSP2ChargingSpeed.Speed3 -> ChargingSpeed.Level3
        }

        is GenericEnum.Missing, is GenericEnum.Unmapped, is GenericEnum.Unparseable -> null
    }

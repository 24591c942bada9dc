/*
 * Three charging-speed tiers, each mapped through rawValues to one zero-padded JSON string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ChargingSpeed : JsonEnumRepresentation {
    Speed1,
    Speed2,
    Speed3;

    /**
     * Speed1 to Speed3 map in order to SPEED_01 to SPEED_03.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Speed1 -> "SPEED_01"
                Speed2 -> "SPEED_02"
                Speed3 -> "SPEED_03"
            }
        )
}

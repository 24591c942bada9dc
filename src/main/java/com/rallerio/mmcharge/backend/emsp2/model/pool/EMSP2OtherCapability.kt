/*
 * Maps each charging-station capability constant to one upper-snake-case string exposed through
 * rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Other capabilities of a charging station.
 */
enum class EMSP2OtherCapability : JsonEnumRepresentation {
    ChargingProfile, // "CHARGING_PROFILE"
    Unlock, // "UNLOCK"
    Reservable, // "RESERVABLE"
    ;

    /**
     * A fresh one-element array is built on every access, and the when has no else, so a new
     * constant will not compile without a string here.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                ChargingProfile -> "CHARGING_PROFILE"
                Unlock -> "UNLOCK"
                Reservable -> "RESERVABLE"
            }
        )
}

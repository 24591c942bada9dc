/*
 * Lists capabilities an eMSP can declare, each mapped to one uppercase snake-case wire string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

public enum class EMSP2EmspCapability : JsonEnumRepresentation {
    EvseOptionalOnStartup,
    FastCharging;

    /**
     * Builds a new one-element array on each read; for example, FastCharging gives FAST_CHARGING.
     */
    override val rawValues: Array<String> get() = arrayOf(
        when (this) {
            EvseOptionalOnStartup -> "EVSE_OPTIONAL_ON_START"
            FastCharging -> "FAST_CHARGING"
        }
    )
}

/*
 * Gives an open, closed or unknown state, each written as its uppercase name.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

public enum class EMSP2OpenState : JsonEnumRepresentation {
    Open,
    Closed,
    Unknown;

    /**
     * Each constant yields exactly one raw value.
     */
    override val rawValues: Array<String> get() = arrayOf(
        when (this) {
            Open -> "OPEN"
            Closed -> "CLOSED"
            Unknown -> "UNKNOWN"
        }
    )
}

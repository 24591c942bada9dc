/*
 * Authentication kinds, each mapped to exactly one snake_case raw string such as "cpo_evse_id";
 * Unknown and Unmapped are separate constants with separate strings.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1AuthenticationType : JsonEnumRepresentation {
    CpoEvseId,
    StationId,
    None,
    Unknown,
    Unmapped;

    override val rawValues
        get() = arrayOf(
            when (this) {
                CpoEvseId -> "cpo_evse_id"
                StationId -> "station_id"
                None -> "none"
                Unknown -> "unknown"
                Unmapped -> "unmapped"
            }
        )
}

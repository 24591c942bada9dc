/*
 * Communication capabilities, each mapped to one raw string; most are the lower-cased name, but
 * Iso15118 becomes "iso_15118".
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * EMSP1Capability
 *
 *
 * Enum representing the charge point communication technologies supported by the charging point
 *
 */
enum class EMSP1Capability : JsonEnumRepresentation {
    Iso15118,
    Rfid,
    Direct,
    RemoteStartStop,
    Unmapped,
    Unknown;

    override val rawValues
        get() = arrayOf(
            when (this) {
                Iso15118 -> "iso_15118"
                Rfid -> "rfid"
                Direct -> "direct"
                // The raw string is just "remote", not derived from the constant name, so
                // searching by the name will not reveal it.
                RemoteStartStop -> "remote"
                Unmapped -> "unmapped"
                Unknown -> "unknown"
            }
        )
}

/*
 * Charge mode enum for EMSP1 JSON: each constant has one lower-case raw value, and the companion
 * cuts an incoming string down to its last parenthesized group.
 */
package com.rallerio.mmcharge.backend.emsp1.model

import com.rallerio.mmcharge.backend.json.JsonEnumCompanion
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1ChargeModeType: JsonEnumRepresentation {
    AC1,
    AC3,
    DC,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                AC1 -> "ac1"
                AC3 -> "ac3"
                DC -> "dc"
                Unknown -> "unknown"
            }
        )

    /**
     * For example "Type 2 (ac3)" becomes "ac3" and a bare "dc" stays "dc"; a group containing '|'
     * is never matched.
     */
    companion object : JsonEnumCompanion<EMSP1ChargeModeType> {

        // uses the content of the last parenthesized group, if any
        override val modify: (String) -> String
            get() = { jsonString ->
                Regex("\\(([^(|)]*)\\)").findAll(jsonString)
                    .lastOrNull()
                    ?.destructured
                    ?.toList()
                    ?.last()
                    ?: jsonString
            }

    }
}

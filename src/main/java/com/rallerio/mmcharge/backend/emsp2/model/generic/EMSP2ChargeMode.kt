/*
 * Lists the charging modes, each with the one raw string it stands for, returned by rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.generic

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ChargeMode : JsonEnumRepresentation {
    AC1,
    AC3,
    DC,
    Unknown;

    override val rawValues: Array<String>
        get() = when (this) {
            AC1 -> arrayOf("AC1")
            AC3 -> arrayOf("AC3")
            DC -> arrayOf("DC")
            // The raw value is upper-case UNKNOWN, not the constant's own name.
            Unknown -> arrayOf("UNKNOWN")
        }
}

/*
 * Lists the contact roles and gives the upper-case JSON string for each.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ContactType: JsonEnumRepresentation {

    Technical,
    Commercial,
    Hotline,
    Operator,
    Unknown;

    /**
     * Each constant returns one raw value. The when has no else branch, so a new constant will not
     * compile until it gets its string.
     */
    override val rawValues: Array<String>
        get() = when (this) {
            Technical -> arrayOf("TECHNICAL")
            Commercial -> arrayOf("COMMERCIAL")
            Hotline -> arrayOf("HOTLINE")
            Operator -> arrayOf("OPERATOR")
            Unknown -> arrayOf("UNKNOWN")
        }
}

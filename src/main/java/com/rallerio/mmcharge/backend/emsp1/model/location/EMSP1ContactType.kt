/*
 * Maps each contact role to its lowercase JSON string, with one raw string per case.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1ContactType : JsonEnumRepresentation {
    Operator,
    Technical,
    Commercial,
    Hotline,
    /**
     * Unknown and Unmapped are separate cases, each tied to its own literal string ("unknown",
     * "unmapped"), not to catch-all handling here.
     */
    Unknown,
    Unmapped;

    override val rawValues: Array<String>
        get() = when (this) {
            Operator -> arrayOf("operator")
            Technical -> arrayOf("technical")
            Commercial -> arrayOf("commercial")
            Hotline -> arrayOf("hotline")
            Unknown -> arrayOf("unknown")
            Unmapped -> arrayOf("unmapped")
        }
}

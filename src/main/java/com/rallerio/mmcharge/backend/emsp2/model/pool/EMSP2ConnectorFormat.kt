/*
 * Maps whether a connector's cable is attached to its upper-case JSON string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ConnectorFormat: JsonEnumRepresentation {

    Attached,
    NotAttached,
    Unknown;

    /**
     * Each constant has one raw string, and the when has no else branch, so a new constant needs
     * its own branch.
     */
    override val rawValues: Array<String>
        get() = when (this) {
            Attached -> arrayOf("ATTACHED")
            NotAttached -> arrayOf("NOT_ATTACHED")
            Unknown -> arrayOf("UNKNOWN")
        }
}

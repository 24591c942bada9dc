/*
 * A three-state availability flag whose rawValues give one JSON string per constant.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2Availability : JsonEnumRepresentation {
    Unknown,
    Available,
    NotAvailable;

    /**
     * NotAvailable maps to the underscored NOT_AVAILABLE, and the other two map to their
     * upper-case names.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Unknown -> "UNKNOWN"
                Available -> "AVAILABLE"
                NotAvailable -> "NOT_AVAILABLE"
            }
        )
}

/*
 * Lists the kinds of charge a tax can apply to.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2TaxApplicationType: JsonEnumRepresentation {
    Energy,
    Time,
    Total,
    Other;

    /**
     * Each constant yields a one-element array of its uppercase JSON string, and the when must
     * name every constant.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when(this) {
                Energy -> "ENERGY"
                Time -> "TIME"
                Total -> "TOTAL"
                Other -> "OTHER"
            }
        )
}

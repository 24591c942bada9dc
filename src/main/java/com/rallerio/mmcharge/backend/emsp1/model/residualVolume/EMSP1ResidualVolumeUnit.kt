/*
 * Lists the units a residual volume can carry and maps each to exactly one JSON string, with kWh
 * kept in mixed case.
 */
package com.rallerio.mmcharge.backend.emsp1.model.residualVolume

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1ResidualVolumeUnit : JsonEnumRepresentation {

    Minute,
    Kwh,
    Currency,
    Days;

    override val rawValues: Array<String> get() = arrayOf(
        when (this) {
            Minute -> "minute"
            Kwh -> "kWh"
            Currency -> "currency"
            Days -> "days"
        }
    )
}

/*
 * Lists the image categories and maps each, through rawValues, to one lowercase JSON string.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1ImageCategory : JsonEnumRepresentation {
    Charger,
    Entrance,
    Location,
    Network,
    Operator,
    Owner,
    Other,
    Unknown,
    Unmapped;

    /**
     * Builds a new one-element array on every access. The when must be exhaustive, so adding a
     * case without a string fails to compile.
     */
    override val rawValues: Array<String> get() = arrayOf(
        when (this) {
            Charger -> "charger"
            Entrance -> "entrance"
            Location -> "location"
            Network -> "network"
            Operator -> "operator"
            Owner -> "owner"
            Other -> "other"
            Unknown -> "unknown"
            Unmapped -> "unmapped"
        },
    )
}

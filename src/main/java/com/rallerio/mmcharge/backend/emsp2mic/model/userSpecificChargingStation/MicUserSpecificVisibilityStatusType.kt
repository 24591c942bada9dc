/*
 * Visibility states, each mapped to one upper-case JSON string through rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class MicUserSpecificVisibilityStatusType: JsonEnumRepresentation {
    Visible,
    Hidden,
    As_Is;

    override val rawValues: Array<String>
        get() = arrayOf(userSpecificVisibility)

    val userSpecificVisibility: String
        get() {
            // The when has no else branch, so a new constant will not compile until it gets its
            // string here.
            return when (this) {
                Visible -> "VISIBLE"
                Hidden -> "HIDDEN"
                As_Is -> "AS_IS"
            }
        }
}

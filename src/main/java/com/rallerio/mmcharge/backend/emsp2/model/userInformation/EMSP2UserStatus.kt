/*
 * Maps the JSON user status strings ACTIVE and UNKNOWN to constants, with Unknown as the default
 * in EMSP2UserInformation.
 */
package com.rallerio.mmcharge.backend.emsp2.model.userInformation

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2UserStatus : JsonEnumRepresentation {
    Active,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Active -> "ACTIVE"
                Unknown -> "UNKNOWN"
            }
        )
}

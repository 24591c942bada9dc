package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

// Category for a user-specific station. At the moment available values are
// Home, Work and Other.
@Suppress("unused")
enum class MicUserSpecificCategoryType : JsonEnumRepresentation {
    Home,
    Work,
    Other;

    /**
     * The JSON spelling is the single uppercase string, for example "HOME", not the Kotlin
     * constant name.
     */
    override val rawValues: Array<String>
        get() = arrayOf(userSpecificCategory)

    val userSpecificCategory: String
        get() = when (this) {
            Home -> "HOME"
            Work -> "WORK"
            Other -> "OTHER"
        }
}

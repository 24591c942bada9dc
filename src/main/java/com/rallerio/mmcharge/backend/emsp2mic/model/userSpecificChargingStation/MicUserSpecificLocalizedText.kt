/*
 * JSON-mapped pair of a display name and its language code.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class MicUserSpecificLocalizedText (

    val name: String,

    val languageCode: String

)

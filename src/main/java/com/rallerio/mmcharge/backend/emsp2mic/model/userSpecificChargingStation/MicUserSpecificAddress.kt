/*
 * JSON address model for a user-specific station; every part is optional and defaults to null.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class MicUserSpecificAddress(
    val city: String? = null,
    val countryCode: String? = null,
    val storey: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
    val houseNumber: String? = null
)

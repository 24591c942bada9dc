/*
 * Holds the parts of a postal address as optional strings, all defaulting to null so any subset
 * may be present.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1Address(
    val city: String? = null,
    val countryCode: String? = null,
    val houseNumber: String? = null,
    val storey: String? = null,
    val street: String? = null,
    val zipCode: String? = null
)

package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Property street maps to the JSON key "streetAddress"; storey, zipCode and state default to null.
 */
@JsonObject
data class EMSP2Address(
    val city: String,
    val countryCode: String,
    val storey: String? = null,
    @SerializedName("streetAddress")
    val street: String,
    val zipCode: String? = null,
    val state: String? = null,
) {
    companion object
}

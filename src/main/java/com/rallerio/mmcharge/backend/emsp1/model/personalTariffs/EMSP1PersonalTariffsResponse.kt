/*
 * Gson-mapped response envelope with optional code, message and status fields, and the tariff
 * wrappers read from the JSON key data.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1PersonalTariffsResponse(
    val responseCode: Int? = null,
    val responseMessage: String? = null,
    val responseStatus: String? = null,
    @SerializedName("data") val content: List<EMSP1PersonalTariffWrapper> = emptyList(),
)

/*
 * Gson-mapped tariff data for one station, holding an optional station id and currency plus the
 * pricing models read from the JSON key pricingModel.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1PersonalTariffWrapper(
    val stationId: String? = null,
    val currency: GenericEnum<EMSP1Currency>? = null,
    @SerializedName("pricingModel") val pricingModels: List<EMSP1PricingModel> = emptyList(),
)

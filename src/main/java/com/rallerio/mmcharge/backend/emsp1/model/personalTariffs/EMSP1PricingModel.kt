/*
 * Groups personal tariffs under one required tariff category, with the tariffs read from the JSON
 * key data and an empty list as constructor default.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1PricingModel(
    val priceTariffCategory: GenericEnum<EMSP1PriceTariffCategory>,
    @SerializedName("data") val personalTariffs: List<EMSP1PersonalTariff> = emptyList(),
)

package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Represents a single component of a charging tariff
 */
@JsonObject
data class EMSP1PersonalTariffDetail(
    /**
     * The type of the charging cost per kWh
     * <br></br>
     * Required
     */
    @SerializedName(value = "tariffPricingModelType") val pricingModelType: GenericEnum<EMSP1PersonalTariffsPricingModelType>?,
    /**
     * The actual price structures
     */
    @SerializedName(value = "data", alternate = ["chargingCostData"]) val prices: List<EMSP1PersonalTariffPrice> = emptyList()
)

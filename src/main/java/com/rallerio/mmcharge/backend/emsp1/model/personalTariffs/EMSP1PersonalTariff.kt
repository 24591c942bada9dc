package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp1.model.EMSP1ChargeModeType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Represents all the personal tariffs of the user
 */
@JsonObject
data class EMSP1PersonalTariff(
    /**
     * A list of charging modes which this tariff is assigned to
     */
    @SerializedName(value = "chargeMode") val chargeModeTypes: List<GenericEnum<EMSP1ChargeModeType>> = emptyList(),
    /**
     * The details or components of this tariff
     */
    @SerializedName(value = "tariffDetails", alternate = ["chargingCostDetails"]) val tariffDetails: List<EMSP1PersonalTariffDetail> = emptyList(),
)

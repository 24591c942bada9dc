/*
 * Holds one station's personal tariff for the @JsonObject mapping: its currency and charging mode,
 * each wrapped in GenericEnum, and the list of tariff elements.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2Currency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2PersonalTariff(
    val stationId: String,
    val currency: GenericEnum<EMSP2Currency>,
    val chargingMode: GenericEnum<EMSP2ChargeMode>,
    val tariffElements: List<EMSP2PersonalTariffElement>,
)

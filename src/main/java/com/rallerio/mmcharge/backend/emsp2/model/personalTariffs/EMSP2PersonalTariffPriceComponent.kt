/*
 * Holds one price line: a dimension wrapped in GenericEnum, a billing step size, and a price and
 * gross price, either of which may be null.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2PersonalTariffPriceComponent(
    val tariffDimensionType: GenericEnum<EMSP2PersonalTariffDimensionType>,
    val billingStepSize: Int,
    val price: Float?,
    val grossPrice: Float?,
)

/*
 * Holds one estimated charging cost: a required currency, plus an optional price, gross price and
 * charging time, each null when absent.
 */
package com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts

import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2Currency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2EstimatedCost(
    val currency: GenericEnum<EMSP2Currency>,
    val price: Float? = null,
    val grossPrice: Float? = null,
    val chargingTime: Int? = null,
)

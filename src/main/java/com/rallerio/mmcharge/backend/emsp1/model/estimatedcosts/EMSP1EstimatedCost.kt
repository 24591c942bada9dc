/*
 * Describes one estimated cost by charge mode, with optional grossPrice and price values.
 */
package com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts

import com.rallerio.mmcharge.backend.emsp1.model.EMSP1ChargeModeType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * When no type is given, the type defaults to Unknown wrapped in GenericEnum.Some.
 */
@JsonObject
data class EMSP1EstimatedCost(
    val type: GenericEnum<EMSP1ChargeModeType> = GenericEnum.Some(EMSP1ChargeModeType.Unknown),
    val grossPrice: Float? = null,
    val price: Float? = null
)

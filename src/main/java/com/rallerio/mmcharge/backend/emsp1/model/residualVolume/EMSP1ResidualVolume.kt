package com.rallerio.mmcharge.backend.emsp1.model.residualVolume

import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * One residual volume entry; value is nullable, so callers must handle an absent amount.
 */
@JsonObject
data class EMSP1ResidualVolume(
    // type has to be EMSP1Currency
    val currency: GenericEnum<out EMSP1Currency>,
    // type has to be EMSP1ResidualVolumeUnit
    val unit: GenericEnum<out EMSP1ResidualVolumeUnit>,
    val value: Float?
)

/*
 * Groups nullable cost estimates under ac1, ac3 and dc, alongside a required, non-null maxSoc
 * value.
 */
package com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2EstimatedCosts(
    val ac1: EMSP2EstimatedCost?,
    val ac3: EMSP2EstimatedCost?,
    val dc: EMSP2EstimatedCost?,
    val maxSoc: Float,
) {
    companion object
}

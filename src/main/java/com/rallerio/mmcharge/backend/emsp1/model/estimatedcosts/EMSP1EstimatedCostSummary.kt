/*
 * Pairs one station's estimated costs with the currency they are priced in.
 */
package com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * stationData maps to the JSON key stationdata and, unlike the other fields, is a var; stationId
 * and currency have no defaults.
 */
@JsonObject
data class EMSP1EstimatedCostSummary(
    val stationId: String,
    @SerializedName("stationdata") var stationData: List<EMSP1EstimatedCost> = listOf(),
    val currency: GenericEnum<EMSP1Currency>
)

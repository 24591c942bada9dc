/*
 * One tax line read from JSON: its name, Float amount, and the charge kind, taken from the key
 * taxApplication.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Tax(
    val name: String,
    val amount: Float,
    @SerializedName("taxApplication")
    val taxApplicationType: GenericEnum<EMSP2TaxApplicationType>
)

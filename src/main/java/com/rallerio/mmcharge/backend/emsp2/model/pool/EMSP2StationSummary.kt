/*
 * Holds a station summary from JSON, with the key "id" mapped to identifier and defaults for
 * fastCharging, maxPower and timestampUTC.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * timestampUTC stays a raw, nullable string, since nothing here parses it into a Date.
 */
@JsonObject
data class EMSP2StationSummary(
    @SerializedName("id") val identifier: String,
    val localizedNames: List<EMSP2LocalizedText>,
    val availability: GenericEnum<EMSP2Availability>,
    val fastCharging: Boolean = false,
    val maxPower: Int? = null,
    val chargingSpeed: GenericEnum<EMSP2ChargingSpeed>,
    val timestampUTC: String? = null,
)

/*
 * Pairs a driver group's identifier, read from the JSON key id, with a tariff id, regular opening
 * times and an optional twentyFourSeven flag.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
public data class EMSP2DriverGroup(
    @SerializedName("id")
    val identifier: String,
    val tariffId: String,
    val regularOpeningTimes: List<EMSP2RegularOpeningTime> = emptyList(),
    val twentyFourSeven: Boolean? = null
)

/*
 * Outer Gson message that wraps a ChargingContent read from the "content" key, and its T becomes
 * that content's payload type.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import com.google.gson.annotations.SerializedName

data class ChargingData<T>(
    @SerializedName(value = "content") val chargingContent: ChargingContent<T>,
    val subType: String,
    val timestamp: String,
    val trackingId: String,
    val type: String
)

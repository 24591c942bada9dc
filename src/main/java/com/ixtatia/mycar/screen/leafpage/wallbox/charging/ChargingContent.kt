/*
 * Gson envelope holding a code, a message and a typed payload read from the JSON "data" key.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import com.google.gson.annotations.SerializedName

data class ChargingContent<T>(
    val code: String,
    @SerializedName(value = "data") val contentData: T,
    val message: String
)

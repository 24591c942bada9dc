/*
 * Request body that sends the pin property under the JSON key secondFactorPin.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestPinValidate(
    @SerializedName("secondFactorPin")
    val pin: String
)

/*
 * Gson model for a cancel-booking reply, carrying an optional error code and message.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class CancelBookingResponse(
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("message") val message: String?
)

/*
 * Gson model holding the optional success message returned when a booking is created.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class CreateBookingResponse(
   @SerializedName("successMessage") val successMessage: String?
)

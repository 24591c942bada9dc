package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * isBookingAllowed is true only when providers is present and non-empty.
 */
data class BookingApi(
    @SerializedName("providers") val providers: List<Providers>?
) {
    val isBookingAllowed: Boolean
        get() = (providers != null && providers.isNotEmpty())
}

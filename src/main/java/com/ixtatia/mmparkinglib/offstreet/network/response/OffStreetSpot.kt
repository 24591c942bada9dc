package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetPaymentApi
import com.ixtatia.mmparkinglib.shared.network.response.ProviderData
import com.google.gson.annotations.SerializedName

/**
 * One off-street parking garage or lot. Gson leaves absent keys null, so spotId may still be null
 * if "id" is missing.
 */
data class OffStreetSpot(
    @SerializedName("id")
    val spotId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("brandImage")
    val brandImage: String?,
    @SerializedName("autoEnabled")
    val autoEnabled: String?,
    @SerializedName("restrictions")
    val restriction: List<String>?,
    @SerializedName("position")
    val position: ParkingPosition?,
    @SerializedName("details")
    val parkingDetails: ParkingDetails?,
    @SerializedName("bookingApi")
    val bookingApi: BookingApi?,
    @SerializedName("paymentApi")
    val offStreetPaymentApi: OnStreetPaymentApi?,
    @SerializedName("providerData")
    val providerData: ProviderData?
) {
    /**
     * True when the details list AVP among the infrastructure, which is known only after
     * updateParkingDetailsEnumValues() has run.
     */
    val isSpotContainsAvpDetails: Boolean
        get() = parkingDetails?.isParkingContainsAvpDetails() ?: false
}

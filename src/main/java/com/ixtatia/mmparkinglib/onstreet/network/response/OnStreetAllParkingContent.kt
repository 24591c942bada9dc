/*
 * Describes one parking entry in the content list of OnStreetAllParking, with Gson filling each
 * field from its SerializedName key.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every value, including the price and both timestamps, is kept as a nullable String, so any
 * parsing into numbers or times is left to the caller.
 */
data class OnStreetAllParkingContent(

    @SerializedName("locationId") val locationId: String?,

    @SerializedName("startTimeUtc") val startTimeUtc: String?,

    @SerializedName("postcode") val postcode: String?,

    @SerializedName("paymentStatus") val paymentStatus: String?,

    @SerializedName("status") val status: String?,

    @SerializedName("stopTimeUtc") val stopTimeUtc: String?,

    @SerializedName("priceCurrency") val priceCurrency: String?,

    @SerializedName("price") val price: String?,

    @SerializedName("street") val street: String?,

    @SerializedName("priceText") val priceText: String?,

    @SerializedName("licensePlate") val licensePlate: String?,

    @SerializedName("city") val city: String?,

    @SerializedName("parkingId") val parkingId: String?,

    @SerializedName("merchant") val merchant: String?
)

package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Address of an off-street spot; every field may be null when absent from the JSON.
 */
data class ParkingAddress(
    @SerializedName("street")
    val street: String?,
    @SerializedName("streetNo")
    val streetNo: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryCode")
    val countryCode: String?
)

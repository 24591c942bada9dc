/*
 * Holds the address details of a real-time parking spot, which Gson fills from the JSON keys named
 * in each annotation.
 */
package com.ixtatia.mmparkinglib.realtime.network.response

import com.google.gson.annotations.SerializedName

data class RealTimeParkingDetails(
    @SerializedName("source") val source: String,
    @SerializedName("name") val name: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("houseNumber") val houseNumber: String?
)

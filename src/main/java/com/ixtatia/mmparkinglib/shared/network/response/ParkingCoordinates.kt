/*
 * Gson model for one latitude and longitude pair read from parking responses.
 */
package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

data class ParkingCoordinates(

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double

)

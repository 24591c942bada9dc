/*
 * Gson-mapped latitude/longitude pair read from the "lat" and "lng" JSON keys.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetCoordinates(

    @SerializedName("lat") val latitude: Double,

    @SerializedName("lng") val longitude: Double
)

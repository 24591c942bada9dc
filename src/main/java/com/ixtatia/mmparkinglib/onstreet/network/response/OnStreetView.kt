/*
 * Describes a street view camera for a spot: its location plus yaw, pitch and zoom, each nullable.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetView(
        @SerializedName("location")
        val location:OnStreetCoordinates?,
        @SerializedName("yaw")
        val yaw:Float?,
        @SerializedName("pitch")
        val pitch:Float?,
        @SerializedName("zoom")
        val zoom:Float?
)

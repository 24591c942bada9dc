/*
 * Holds a spot's live availability as Gson reads it from JSON; any absent key leaves its field
 * null.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetRealTime(
        @SerializedName("indicator")
        val indicator: OnStreetSpotIndicator?,
        @SerializedName("freecapacity")
        val freeCapacity: Int?,
        @SerializedName("probetime")
        val probeTime: String?
)

/*
 * Wraps the spots found under JSON key spaces; null when that key is missing.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetSpotResponse (
        @SerializedName("spaces")
        val onStreetSpots: List<OnStreetSpot>?
)

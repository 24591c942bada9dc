package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Wraps the "items" array of an off-street search, which is null when that key is absent.
 */
data class OffStreetSpotResponse(
    @SerializedName("items")
    val offStreetSpots: List<OffStreetSpot>?
)

/*
 * Models the free-spot request's response; Gson reads the spot list from the JSON events key.
 */
package com.ixtatia.mmparkinglib.realtime.network.response

import com.google.gson.annotations.SerializedName

data class RealTimeParkingSpotResponse (
    @SerializedName("events") val realtimeSpots: List<RealTimeSpot>?,
    @SerializedName("eventOffset") val eventOffset: Int,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("timeToLive") val timeToLive: Int
)

/*
 * Models one free parking spot from the response's events list, with its coordinates, address
 * details and timestamps, all parsed by Gson from the annotated JSON keys.
 */
package com.ixtatia.mmparkinglib.realtime.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.google.gson.annotations.SerializedName
import java.sql.Timestamp

/**
 * The JSON keys id and location map to spotId and coordinate, and details carries the address
 * fields.
 */
data class RealTimeSpot (
    @SerializedName("id") val spotId: Int,
    @SerializedName("location") val coordinate: ParkingCoordinates,
    @SerializedName("timestamp") val timestamp: Timestamp?,
    @SerializedName("timestampReceived") val timestampReceived: Timestamp?,
    @SerializedName("size") val size: String?,
    @SerializedName("degradingTimestamps") val degradingTimestamps: List<Timestamp>?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("details") val details: RealTimeParkingDetails,
    @SerializedName("source") val source: String?
)

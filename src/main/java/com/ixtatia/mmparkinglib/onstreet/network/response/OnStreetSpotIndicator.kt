/*
 * Lists the availability levels a spot can report; Gson maps the JSON strings LOW, MID, HIGH and
 * UNKNOWN onto these constants.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

enum class OnStreetSpotIndicator {
    @SerializedName("LOW")
    OnstreetSpotIndicator_LOW,
    @SerializedName("MID")
    OnstreetSpotIndicator_MID,
    @SerializedName("HIGH")
    OnstreetSpotIndicator_HIGH,
    @SerializedName("UNKNOWN")
    OnstreetSpotIndicator_UNKNOWN
}

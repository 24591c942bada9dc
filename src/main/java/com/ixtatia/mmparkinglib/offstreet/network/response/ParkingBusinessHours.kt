package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Opening state and regular opening hours of an off-street spot.
 */
data class ParkingBusinessHours(
    @SerializedName("openNow")
    val openNow: Boolean?,
    @SerializedName("openAllDay")
    val openAllDay: Boolean?,
    @SerializedName("regularOpeningHours")
    val regularOpeningHours: List<ParkingRegularOpeningHours>?
)

package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Opening and closing time of a rule, kept as sent (e.g. "08:00").
 */
data class ParkingTime(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
)

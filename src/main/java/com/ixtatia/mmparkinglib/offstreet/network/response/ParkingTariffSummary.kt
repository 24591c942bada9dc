package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * A tariff in short: its type and the text that tells it.
 */
data class ParkingTariffSummary(
    @SerializedName("tariffType")
    val tariffType: String?,
    @SerializedName("text")
    val text: String?
)

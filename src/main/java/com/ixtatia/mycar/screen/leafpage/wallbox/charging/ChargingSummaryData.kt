package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import com.google.gson.annotations.SerializedName

/**
 * Last Charging Summary Data for a Wallbox
 */
data class ChargingSummaryData(
        val code: String,
        @SerializedName("data") val recordData: ChargingRecordData?,
        val details: String,
        val message: String,
        val path: String,
        val status: Int,
        val timestamp: String
)

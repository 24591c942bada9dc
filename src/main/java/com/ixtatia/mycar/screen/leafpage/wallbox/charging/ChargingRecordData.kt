package com.ixtatia.mycar.screen.leafpage.wallbox.charging

/**
 * Charging Summary date wise Data
 */
data class ChargingRecordData(
        val duration: Int?,
        val endTime: String?,
        val energy: Double?,
        val errorCode: String?,
        val errorMsg: String?,
        val orderNo: String?,
        val originalErrorCode: String?,
        val startTime: String?
)

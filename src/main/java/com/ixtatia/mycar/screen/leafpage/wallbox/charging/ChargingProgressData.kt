/*
 * Progress report combining status, integer energy and fault info, where the nested ChargingDetail
 * may be null.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class ChargingProgressData(
    val chargingDetail: ChargingDetail?,
    val currentVersion: String,
    val energy: Int,
    val faultInfo: ChargingFaultInfo,
    val id: String,
    val status: Int
)

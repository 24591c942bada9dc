/*
 * Records one charging session's times, duration and order number, and only energy is declared
 * nullable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class ChargingDetail(
    val duration: Int,
    val endTime: String,
    val energy: Double?,
    val orderNo: String,
    val startTime: String,
    val startType: Int

)

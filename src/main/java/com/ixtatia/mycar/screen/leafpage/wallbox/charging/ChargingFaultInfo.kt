/*
 * Holds a fault code and message, carried as ChargingProgressData's faultInfo.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class ChargingFaultInfo(
    val code: String,
    val message: String
)

/*
 * Display strings for the charging summary; a null errorMessage means no error is shown.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class WallBoxChargingSummaryViewState(
    val errorMessage: String? = null,
    val energy: String? = null,
    val startTime: String? = null,
    val chargingDuration: String? = null,
    val orderId: String? = null
)

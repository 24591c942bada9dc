/*
 * Snapshot of a charging order, with integer state codes for charging, order and wallbox, plus
 * identifiers.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

data class ChargingOrderData(
    val chargingState: Int,
    val ciamId: String,
    val number: String,
    val startTime: String,
    val startType: Int,
    val state: Int,
    val wallBoxId: String,
    val wallBoxState: Int
)

/*
 * Holds a grouping key with its energy and duration values.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

data class ChargingGroupDate(
    val key: String,
    val energy: Double,
    val duration: Float
)

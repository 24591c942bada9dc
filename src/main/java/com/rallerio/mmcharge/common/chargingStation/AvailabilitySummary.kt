/*
 * Integer availability counts, overall and split into AC and DC, each defaulting to zero; only the
 * overall group has an unknown count.
 */
package com.rallerio.mmcharge.common.chargingStation

data class AvailabilitySummary(
    val total: Int = 0,
    val available: Int = 0,
    val notAvailable: Int = 0,
    val unknown: Int = 0,
    val totalAc: Int = 0,
    val availableAc: Int = 0,
    val notAvailableAc: Int = 0,
    val totalDc: Int = 0,
    val availableDc: Int = 0,
    val notAvailableDc: Int = 0,
)

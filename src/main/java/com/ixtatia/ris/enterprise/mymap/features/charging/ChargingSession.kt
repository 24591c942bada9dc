/*
 * Holds a charging session; state, price and energy stay null when the library session lacks them.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

data class ChargingSession(
    val id: String,
    val poolId: String,
    val stationId: String,
    val cpoEvseId: String?,
    val state: ChargingSessionState?,
    val grossPrice: Float?,
    val totalEnergyInKWh: Float?
)

/*
 * Converts itself to a ChargingStation by delegating to asChargingStation(this).
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.common.chargingStation.ChargingStation

fun EMSP2AdvancedStationProtocol.asChargingStation(): ChargingStation =
    asChargingStation(this)

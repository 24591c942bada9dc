package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedStation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Station
import com.rallerio.mmcharge.common.chargingStation.ChargingStation

/**
 * A full station carries its own details, so it is wrapped once; the reduced overloads pair the
 * reduced data with a separate detail source.
 */
fun EMSP2Station.asChargingStation(): ChargingStation = EMSP2StationWrapper(this).asChargingStation()

/**
 * @param emsp2Station Station with the details to take information from for this station.
 */
fun EMSP2ReducedStation.asChargingStation(emsp2Station: EMSP2Station): ChargingStation = EMSP2ReducedStationWrapper(this).asChargingStation(
    EMSP2StationWrapper(emsp2Station)
)

/**
 * @param emsp2Pool Pool with the details to take information from for this station.
 */
fun EMSP2ReducedStation.asChargingStation(emsp2Pool: EMSP2Pool): ChargingStation = EMSP2ReducedStationWrapper(this).asChargingStation(
    EMSP2PoolWrapper(emsp2Pool)
)

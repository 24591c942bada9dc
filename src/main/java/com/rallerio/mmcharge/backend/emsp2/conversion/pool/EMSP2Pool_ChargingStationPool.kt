/*
 * Converts a full pool by converting each station with one shared wrapper, which also serves as
 * the parent pool.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

fun EMSP2Pool.asChargingStationPool(): ChargingStationPool {
	val poolAdapter = EMSP2PoolWrapper(this)
	return poolAdapter.asChargingStationPool(stations.map { EMSP2ReducedStationWrapper(it).asChargingStation(poolAdapter) })
}

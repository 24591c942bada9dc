/*
 * Converts a reduced pool by passing an empty station list to the wrapper's conversion.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

fun EMSP2ReducedPool.asChargingStationPool(): ChargingStationPool =
	EMSP2ReducedPoolWrapper(this).asChargingStationPool(emptyList())

/*
 * Gets a station's opening times by delegating to the station wrapper's conversion of the same
 * name.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Station
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime

fun EMSP2Station.asChargingStationOpeningTimes(): ChargingStationOpeningTime =
	EMSP2StationWrapper(this).asChargingStationOpeningTimes()

/*
 * Holds a set of charging station states as a POI filter option.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

data class ChargingStationStatePoiFilterOption(val chargingStationStates: Set<ChargingStationState>): PoiFilterOption

/*
 * Merges several station states into one combined state.
 */
package com.rallerio.mmcharge.backend.extensions

import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

/**
 * Any Available wins; otherwise the one shared state is used. Mixed or empty lists give Unknown.
 */
val List<ChargingStationState>.aggregate: ChargingStationState
    get() =
        if (any { it == ChargingStationState.Available }) ChargingStationState.Available
        else if (toSet().size == 1) first()
        else ChargingStationState.Unknown

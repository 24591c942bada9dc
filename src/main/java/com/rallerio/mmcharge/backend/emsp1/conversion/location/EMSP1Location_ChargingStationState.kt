/*
 * Derives a location's overall state from its availability summary entries, else from its
 * stations, else Unknown when both are null or empty; per-entry states are combined with
 * aggregate.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.backend.extensions.aggregate
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

fun EMSP1Location.asChargingStationState(): ChargingStationState {
    return if (!availabilitySummary.isNullOrEmpty()) {
        availabilitySummary.map { it.availability.asChargingStationState() }.aggregate
    } else if (!stations.isNullOrEmpty()) {
        stations.map { it.asChargingStationState() }.aggregate
    } else {
        ChargingStationState.Unknown
    }
}

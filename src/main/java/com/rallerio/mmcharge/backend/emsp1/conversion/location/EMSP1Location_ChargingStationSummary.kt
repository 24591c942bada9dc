/*
 * Counts a location's stations, and separately their EVSEs, by availability state into
 * AvailabilitySummary values; stations use each station's derived state, EVSEs their own
 * availability status.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.common.chargingStation.AvailabilitySummary
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

fun EMSP1Location.asChargingStationSummary(): AvailabilitySummary {
    var available = 0
    var notAvailable = 0
    var unknown = 0
    stations.forEach { station ->
        when (station.asChargingStationState()) {
            ChargingStationState.Available -> available += 1
            ChargingStationState.NotAvailable -> notAvailable += 1
            ChargingStationState.Unknown -> unknown += 1
        }
    }
    // Every station lands in exactly one bucket, so total equals the sum of the three counts.
    return AvailabilitySummary(
        total = stations.size,
        available = available,
        notAvailable = notAvailable,
        unknown = unknown
    )
}

fun EMSP1Location.asChargingStationEvseSummary(): AvailabilitySummary {
    var total = 0
    var available = 0
    var notAvailable = 0
    var unknown = 0
    stations.forEach { station ->
        station.EVSEs?.forEach {
            // Counted before the state is known, so an EVSE with null availability or status
            // raises only total; three EVSEs with one null status give total 3 and buckets summing
            // to 2.
            total += 1
            val state = it.availability?.status?.asChargingStationState()
            when (state) {
                ChargingStationState.Available -> available += 1
                ChargingStationState.NotAvailable -> notAvailable += 1
                ChargingStationState.Unknown -> unknown += 1
                null -> Unit
            }
        }
    }
    return AvailabilitySummary(total, available, notAvailable, unknown)
}

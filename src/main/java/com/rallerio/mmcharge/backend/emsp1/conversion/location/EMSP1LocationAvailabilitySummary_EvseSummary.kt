/*
 * Sums backend per-status EVSE counts into one availability summary. Each state's count comes from
 * a fold over the list that keeps the entries whose status maps to that state.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1LocationAvailabilitySummary
import com.rallerio.mmcharge.common.chargingStation.AvailabilitySummary
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

// The total number of EVSEs is the sum of the "Available", "Not Available" and "Unknown" EVSEs.
internal fun List<EMSP1LocationAvailabilitySummary>.asChargingStationEvseSummary(): AvailabilitySummary {
    // Number of EVSEs per state
    val availableEvses = numberOfEvses(ChargingStationState.Available)
    val occupiedEvses = numberOfEvses(ChargingStationState.NotAvailable)
    val unknownEvses = numberOfEvses(ChargingStationState.Unknown)
    val totalEvses = availableEvses + occupiedEvses + unknownEvses
    // Example: entries Available 3, NotAvailable 2 and Unknown with no count give total 5,
    // available 3, occupied 2, unknown 0.
    return AvailabilitySummary(totalEvses, availableEvses, occupiedEvses, unknownEvses)
}

/**
 * Several entries for the same state add up, and a missing count adds 0.
 */
private fun List<EMSP1LocationAvailabilitySummary>.numberOfEvses(state: ChargingStationState): Int =
        fold(0) { lastResult, item ->
            if (item.availability.asChargingStationState() == state) {
                lastResult + (item.numberOfEvses ?: 0)
            } else {
                lastResult
            }
        }

/*
 * Builds an AvailabilitySummary from EMSP2 connector counts, copying the total, available and
 * not-available numbers overall and separately for AC and DC.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailableCount
import com.rallerio.mmcharge.common.chargingStation.AvailabilitySummary

/**
 * The unknown count is always 0 here, whatever the input holds.
 */
fun EMSP2AvailableCount.asAvailabilitySummary(): AvailabilitySummary =
    AvailabilitySummary(
        total = total,
        available = available,
        notAvailable = notAvailable,
        unknown = 0,
        totalAc = totalAc,
        availableAc = availableAc,
        notAvailableAc = notAvailableAc,
        totalDc = totalDc,
        availableDc = availableDc,
        notAvailableDc = notAvailableDc
    )

/*
 * Builds a summary keyed by charging mode from the optional AC1, AC3 and DC estimates, converting
 * each with asEstimatedCosts under its matching mode, and passes maxSoc through.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.estimatedCosts

import com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts.EMSP2EstimatedCosts
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import com.rallerio.mmcharge.common.pricing.ChargingMode

internal fun EMSP2EstimatedCosts.asEstimatedCostsSummary(): EstimatedCostsSummary {
    // An absent mode gets no key at all; for example, only dc set yields {DC=[estimate]}, and each
    // list holds exactly one entry.
    val estimatedCostsPerChargingMode = buildMap<ChargingMode, List<EstimatedCosts>> {
        ac1?.let { put(ChargingMode.AC1, listOf(it.asEstimatedCosts(ChargingMode.AC1))) }
        ac3?.let { put(ChargingMode.AC3, listOf(it.asEstimatedCosts(ChargingMode.AC3))) }
        dc?.let { put(ChargingMode.DC, listOf(it.asEstimatedCosts(ChargingMode.DC))) }
    }
    return EstimatedCostsSummary(
        estimatedCostsPerChargingMode,
        maxSoc
    )
}

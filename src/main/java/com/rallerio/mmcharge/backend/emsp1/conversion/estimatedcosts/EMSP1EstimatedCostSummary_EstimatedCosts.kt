/*
 * Groups the estimated costs of all summaries by charging mode, keeping only the modes that have
 * at least one priced entry.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.estimatedcosts

import com.rallerio.mmcharge.backend.emsp1.conversion.asChargingMode
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostSummary
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.pricing.ChargingMode

fun List<EMSP1EstimatedCostSummary>.asEstimatedCosts(): Map<ChargingMode, List<EstimatedCosts>> {
    val result = mutableMapOf<ChargingMode, List<EstimatedCosts>>()

    // For each mode, every summary's stationData is scanned for entries whose type matches. Each
    // match is converted with that summary's own currency, and unpriced entries turn null and are
    // dropped.
    ChargingMode.values().forEach { chargingMode ->
        val costs = this.flatMap { summary ->
            summary.stationData
                .filter { estimatedCosts -> estimatedCosts.type.asChargingMode() == chargingMode }
                .map { estimatedCost -> estimatedCost.asEstimatedCosts(summary.currency) }
        }.filterNotNull()
        // Modes without a priced entry get no key, so an empty input list yields an empty map.
        if (costs.isNotEmpty()) {
            result.put(chargingMode, costs)
        }
    }

    return result
}

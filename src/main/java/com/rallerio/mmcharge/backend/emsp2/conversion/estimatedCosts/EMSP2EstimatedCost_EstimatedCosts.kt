/*
 * Converts one EMSP2 cost estimate into the common EstimatedCosts, tagged with the charging mode
 * the caller passes in.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.estimatedCosts

import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asCurrency
import com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts.EMSP2EstimatedCost
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.pricing.ChargingMode

internal fun EMSP2EstimatedCost.asEstimatedCosts(chargingMode: ChargingMode): EstimatedCosts {
    // Arguments are positional and follow the EstimatedCosts constructor order; asCurrency throws
    // if the currency is missing or unknown.
    return EstimatedCosts(
        chargingMode,
        currency.asCurrency(),
        price,
        grossPrice,
        chargingTime
    )
}

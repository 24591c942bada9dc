/*
 * Groups estimate lists by charging mode, with an optional maxSoc defaulting to null.
 */
package com.rallerio.mmcharge.common.estimatedCosts

import com.rallerio.mmcharge.common.pricing.ChargingMode

data class EstimatedCostsSummary(
    val costs: Map<ChargingMode, List<EstimatedCosts>> = emptyMap(),
    val maxSoc: Float? = null
)

/*
 * Builds the shared cost summary by grouping the response content by charging mode and converting
 * maxSoc to Float, which stays null when absent.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.estimatedcosts

import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostsResponse
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary

fun EMSP1EstimatedCostsResponse.asEstimatedCostsSummary(): EstimatedCostsSummary =
    EstimatedCostsSummary(
        costs = content.asEstimatedCosts(),
        maxSoc = maxSoc?.toFloat(),
    )

/*
 * Pairs a station's pricing lists with a list of estimated costs per EVSE.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class StationCostSummary(
    val stationPricing: StationPricingData,
    val estimatedCosts: List<EstimatedCostsForEvse>
)

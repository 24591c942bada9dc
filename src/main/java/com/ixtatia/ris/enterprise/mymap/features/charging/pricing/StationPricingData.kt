/*
 * Groups a station's flat pricing entries into general, parking and charging lists.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class StationPricingData(
    val generalCosts: List<FlatPricingData>,
    val parkingCosts: List<FlatPricingData>,
    val chargingCosts: List<FlatPricingData>
)

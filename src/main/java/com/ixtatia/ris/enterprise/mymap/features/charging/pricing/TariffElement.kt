/*
 * Bundles a list of pricing units with an optional restriction.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class TariffElement(
    val restriction: TariffRestriction?,
    val pricing: List<PricingUnit>
)

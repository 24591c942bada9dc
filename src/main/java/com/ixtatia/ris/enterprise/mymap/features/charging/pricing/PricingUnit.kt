/*
 * Holds one price with an optional tariff unit and an optional tariff dimension that defaults to
 * null.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.TariffDimension
import com.ixtatia.ris.enterprise.mymap.features.charging.TariffUnit

data class PricingUnit(
    val price: Float,
    val unit: TariffUnit?,
    val tariffDimension: TariffDimension? = null
)

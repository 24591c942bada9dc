/*
 * Pairs a currency and an optional charging mode with the list of tariff elements that make up a
 * price.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.shared.utils.Currency

data class PricingData(val chargingMode: ChargingMode?,
                       val currency: Currency,
                       val tariffElements: List<TariffElement>)

/*
 * Holds one estimated charging price in a given currency, with an optional charging mode and
 * charging time that may each be null.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.shared.utils.Currency

data class EstimatedCost(val chargingMode: ChargingMode?,
                         val chargingTime: Int?,
                         val currency: Currency,
                         val price: Float)

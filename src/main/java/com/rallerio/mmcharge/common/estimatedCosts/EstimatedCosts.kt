/*
 * One cost estimate in a fixed currency; mode, prices and charging time may each be null.
 */
package com.rallerio.mmcharge.common.estimatedCosts

import com.rallerio.mmcharge.common.Currency
import com.rallerio.mmcharge.common.pricing.ChargingMode

data class EstimatedCosts(
    val chargingMode: ChargingMode?,
    val currency: Currency,
    val price: Float?,
    val grossPrice: Float?,
    val chargingTime: Int?
)

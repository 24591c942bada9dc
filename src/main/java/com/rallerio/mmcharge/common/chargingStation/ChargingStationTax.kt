/*
 * Named tax with a Float amount; its TaxType may be null.
 */
package com.rallerio.mmcharge.common.chargingStation

data class ChargingStationTax(
    val name: String,
    val amount: Float,
    val type: TaxType?
)

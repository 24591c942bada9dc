/*
 * Groups the station, pump title, payment details and card into one summary.
 */
package com.ixtatia.payment.berthapaysdk.fueling.model

data class FuelingSummary(
    val station: Station,
    val pumpNumber: String,
    val details: PaymentDetails,
    val paymentMethod: PaymentMethod
)

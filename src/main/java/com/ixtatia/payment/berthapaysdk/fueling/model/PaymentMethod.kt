/*
 * Card brand and last digits of the payment card, both with defaults.
 */
package com.ixtatia.payment.berthapaysdk.fueling.model

data class PaymentMethod(
    val cardBrand: String = "VISA",
    val last_digits: String = "1234"
)

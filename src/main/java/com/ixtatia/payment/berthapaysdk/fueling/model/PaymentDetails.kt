/*
 * Holds preformatted display strings for a fueling payment, with nullable discount and
 * original-price texts and flags for the discount state.
 */
package com.ixtatia.payment.berthapaysdk.fueling.model

data class PaymentDetails(
    val fuelType: String = "",
    val fuelPrice: String = "",
    val amount: String = "",
    val total: String = "",
    val discountAmount: String? = null,
    val discountNegativeAmount: String? = null,
    val originalPrice: String? = null,
    val hasDiscount: Boolean = false,
    val discountLimitReached: Boolean = false,
    val currency: String = ""
)

package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * The state of a fuelling transaction as the app uses it; FuelingStatusJsonAdapter makes it from
 * the API's FuelingStatusJson, turning the amounts into [Money]. paymentTransactionId is the
 * payment back end's transaction that 3-D Secure verifies.
 */
data class FuelingStatus(
    val pumpId: String,
    val quantity: Double?,
    val unitPrice: Money?,
    val fuelType: String?,
    val pumpnGoState: PumpnGoState,
    val totalPrice: Money?,
    val redirectUrl3DS: String?,
    val discountAmount: Money?,
    val originalPrice: Money?,
    val paymentTransactionId: String?,
    val discountDetails: List<DiscountDetail>
)

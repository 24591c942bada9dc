package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The fuelling status as the API sends it: amounts in minor units of [currency], a
 * PumpnGoCurrency name. Read by FuelingStatusJsonJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FuelingStatusJson(
    val pumpId: String,
    val quantity: Double?,
    val currency: String?,
    val fuelingStatus: PumpnGoState,
    val unitPrice: BigDecimal?,
    val fuelType: String?,
    val totalPrice: BigDecimal?,
    val redirectUrl3DS: String?,
    val discountAmount: BigDecimal?,
    val originalPrice: BigDecimal?,
    val paymentGatewayTxId: String?
)

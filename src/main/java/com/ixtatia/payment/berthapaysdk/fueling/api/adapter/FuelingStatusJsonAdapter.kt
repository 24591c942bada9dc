/*
 * Moshi uses this object to turn an already parsed FuelingStatusJson into the FuelingStatus model,
 * and only in that direction. The JSON currency string is resolved once to a PumpnGoCurrency.
 * Every price field then goes through convertToMoney with that currency and is scaled into a Money
 * value. Plain fields are copied across unchanged, and the last constructor argument is always an
 * empty list. The writing direction is registered only so Moshi accepts the pair, and it always
 * throws.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.adapter

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatusJson
import com.ixtatia.payment.berthapaysdk.fueling.api.model.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoCurrency
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Adapter used to convert between our models to API models:
 * FuelingStatusJson <-> FuelingStatus
 * We use JSON just to deserialize the API object and then convert it to our model.
 * */
object FuelingStatusJsonAdapter {
    /**
     * Any attempt to serialize a FuelingStatus through Moshi ends in an AssertionError, so this
     * adapter is for decoding only.
     */
    @ToJson
    fun fuelingStatusToJson(fuelingStatus: FuelingStatus): FuelingStatusJson {
        throw AssertionError("We never convert FuelingStatus to JSON.")
    }


    @SuppressWarnings("ComplexMethod")
    @FromJson
    fun fuelingStatusFromJson(fuelingStatusJson: FuelingStatusJson): FuelingStatus {
        // A null currency stays null. A string that matches no enum constant name makes valueOf
        // throw IllegalArgumentException, and the whole decode fails.
        val pumpNGoCurrency = fuelingStatusJson.currency?.let { PumpnGoCurrency.valueOf(it) }

        val fuelingStatusTyped = FuelingStatus(
            fuelingStatusJson.pumpId,
            fuelingStatusJson.quantity,
            convertToMoney(fuelingStatusJson.unitPrice, pumpNGoCurrency),
            fuelingStatusJson.fuelType,
            fuelingStatusJson.fuelingStatus,
            convertToMoney(fuelingStatusJson.totalPrice, pumpNGoCurrency),
            fuelingStatusJson.redirectUrl3DS,
            convertToMoney(fuelingStatusJson.discountAmount, pumpNGoCurrency),
            convertToMoney(fuelingStatusJson.originalPrice, pumpNGoCurrency),
            fuelingStatusJson.paymentGatewayTxId,
            emptyList()
        )

        return fuelingStatusTyped
    }

    /**
     * Returns null for a missing price. A present price with a present currency becomes Money, and
     * a present price without a currency throws.
     */
    private fun convertToMoney(price: BigDecimal?, optionalCurrency: PumpnGoCurrency?): Money? {
        if (price == null) {
            return null
        }

        optionalCurrency?.run {
            // For example, a price of 1.50 with a multiplier of 100 yields 150.00. The return
            // inside run leaves convertToMoney itself, because run is inline.
            val priceMinorUnit = price.multiply(optionalCurrency.multiplier)
            return Money(priceMinorUnit, optionalCurrency.isoCurrencyCode)
        }

        // Reached only when the price is non-null and the currency is null, so one priced field
        // without a currency rejects the entire status.
        throw IllegalArgumentException("price was not null, but currency was null")
    }
}

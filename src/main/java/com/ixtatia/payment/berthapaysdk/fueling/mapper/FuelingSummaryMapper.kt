/*
 * Turns a fueling status, station details, chosen pump and payment method into a FuelingSummary of
 * display strings. Every money value is formatted through numberFormatter, which uses the default
 * locale with the Money's own currency code and a fixed number of fraction digits.
 */
package com.ixtatia.payment.berthapaysdk.fueling.mapper

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.Money
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentDetails
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import com.ixtatia.payment.berthapaysdk.fueling.model.Station
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class FuelingSummaryMapper {

    fun map(
        status: FuelingStatus,
        fillingStation: FillingStationDetails,
        selectedPumpNumber: String,
        method: PaymentMethod
    ): FuelingSummary {
        // Takes the first pump whose id matches; if none matches, the pump number becomes an empty
        // string.
        val pump =
            fillingStation.details.pumps.stream().filter { it.id == selectedPumpNumber }.findFirst()
        val station = Station(fillingStation.details.brand, fillingStation.details.address)
        // A null unit price, fuel type or quantity makes the !! throw; three fraction digits show
        // a price of 1.2 as 1.200.
        val fuelPrice = "${formatAsCurrency(status.unitPrice!!, 3)} / l"
        // hasDiscount is true only for a discount above zero, and the currency code is taken from
        // the unit price.
        val details = PaymentDetails(
            status.fuelType!!,
            fuelPrice,
            "${status.quantity!!} l",
            createFuelingTotal(status),
            status.discountAmount?.let(::formatAsCurrency),
            status.discountAmount?.let(::formatAsNegativeCurrency),
            status.originalPrice?.let(::formatAsCurrency),
            status.discountAmount?.value?.compareTo(BigDecimal.ZERO)?.let { it > 0 } ?: false,
            currency = status.unitPrice.currencyCode
        )
        return FuelingSummary(
            station, pump.map { it.title }.orElse(""), details,
            PaymentMethod(method.cardBrand, method.last_digits)
        )

    }

    /**
     * Gives an empty string when totalPrice is null.
     */
    fun createFuelingTotal(status: FuelingStatus) = status.totalPrice?.let { formatAsCurrency(it) } ?: ""

    /**
     * A 0.50 discount is shown as minus 0.50 in its currency.
     */
    private fun formatAsNegativeCurrency(money: Money): String {
        val formatter = numberFormatter(money, 2)
        return formatter.format(money.value.negate())
    }

    fun formatAsCurrency(money: Money, decimals: Int = 2): String {
        val formatter = numberFormatter(money, decimals)
        return formatter.format(money.value)
    }

    private fun numberFormatter(money: Money, decimals: Int = 2): NumberFormat {
        val formatter = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws for an unknown currency code.
        formatter.currency = Currency.getInstance(money.currencyCode)
        formatter.maximumFractionDigits = decimals
        formatter.minimumFractionDigits = decimals
        return formatter
    }
}

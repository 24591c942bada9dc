/*
 * Gson-mapped payment details of an off-street parking response: accepted methods, method types,
 * tariffs, tariff summaries and price texts. After parsing, callers run updateParkingPaymentValues
 * to fill paymentMethodsEnum and prune paymentMethodTypes in place.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.offstreet.utils.OffStreetParkingPaymentType
import com.ixtatia.mmparkinglib.shared.network.response.ParkingTextAndTypePair
import com.ixtatia.mmparkinglib.shared.utils.getParkingPaymentEnum
import com.google.gson.annotations.SerializedName

data class ParkingPayment(
    @SerializedName("methods")
    val paymentMethods: List<String>?,
    @SerializedName("methodTypes")
    val paymentMethodTypes: ArrayList<ParkingTextAndTypePair>?,
    @SerializedName("tariff")
    val parkingTariffs: List<ParkingTariff>?,
    @SerializedName("tariffSummaries")
    val parkingTariffSummaries: List<ParkingTariffSummary>?,
    @SerializedName("payMechanisms")
    val payMechanisms: String?,
    @SerializedName("pricePerHour")
    val pricePerHour: String?,
    @SerializedName("pricePerHourText")
    val pricePerHourText: String?,
    @SerializedName("firstHourPriceTariff")
    val firstHourPriceTariff: String?,
    @SerializedName("text")
    val text: List<String>?,
    @SerializedName("methodsText")
    val methodsText: List<String>?
) {
    /**
     * Stays null until updateParkingPaymentValues runs, and also when the response has no methods
     * list; an empty methods list gives an empty list, not null.
     */
    var paymentMethodsEnum: MutableList<OffStreetParkingPaymentType>? = null

    // Maps the payment method strings to enum values and drops method types without a type
    fun updateParkingPaymentValues() {
        paymentMethods?.let {
            // A fresh list is built on each call, so repeated calls replace the enums rather than
            // append to them.
            paymentMethodsEnum = mutableListOf()
            it.forEach { method ->
                paymentMethodsEnum?.add(method.getParkingPaymentEnum())
            }
        }
        paymentMethodTypes?.let {
            // Removes entries in place from the parsed ArrayList, so every holder of this object
            // sees the pruned list; a pair with a null or "" type is dropped.
            it.removeIf { pair -> pair.type.isNullOrEmpty() }
        }
    }
}

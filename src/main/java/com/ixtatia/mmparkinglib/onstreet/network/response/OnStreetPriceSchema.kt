/*
 * Gson-mapped pricing description: currency name and code, a list of OnStreetPrices, free text
 * lines, and hourly and first-hour tariffs kept as strings, not numbers.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetPriceSchema(

    @SerializedName("currency") val currency: String?,

    @SerializedName("currency_code") val currencyCode: String?,

    @SerializedName("prices") val prices: List<OnStreetPrices>?,

    @SerializedName("text") val text: List<String>?,

    @SerializedName("price_per_hour") val pricePerHour: String?,

    @SerializedName("firstHourPriceTariff") val firstHourPriceTariff: String?
)

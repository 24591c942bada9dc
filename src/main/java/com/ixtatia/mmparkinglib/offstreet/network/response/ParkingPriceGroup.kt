/*
 * Gson-mapped price range for one tariff: minimum and maximum amounts with a currency, their
 * preformatted text, a duration in minutes and a tariff type, every field nullable.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class ParkingPriceGroup(
    @SerializedName("amountMin")
    val amountMin: Double?,
    @SerializedName("amountMax")
    val amountMax: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("formattedPriceMin")
    val formattedPriceMin: String?,
    @SerializedName("formattedPriceMax")
    val formattedPriceMax: String?,
    @SerializedName("minutes")
    val minutes: Int?,
    @SerializedName("tariffType")
    val tariffType: String?
)

/*
 * Gson model for a price quote: the amount as a Float plus display text, a quote reference, and
 * start and stop times as strings in both local and UTC form.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map to camelCase properties, except location_id, which keeps the JSON name;
 * every field is nullable.
 */
data class CreateQuoteResponse(

    @SerializedName("currency") val currency: String?,
    @SerializedName("location_id") val location_id: Int?,
    @SerializedName("price") val price: Float?,
    @SerializedName("price_text") val priceText: String?,
    @SerializedName("notice") val notice: String?,
    @SerializedName("quote_reference") val quoteReference: String?,
    @SerializedName("start_time_local") val startTimeLocal: String?,
    @SerializedName("start_time_utc") val startTimeUtc: String?,
    @SerializedName("stop_time_local") val stopTimeLocal: String?,
    @SerializedName("stop_time_utc") val stopTimeUtc: String?,

    @SerializedName("cancellation_notice") val cancellationNotice: Int?,
    @SerializedName("requires_print_pass") val requiresPrintPass: Boolean?,
   @SerializedName("requires_display_pass") val requiresDisplayPass: Boolean?
)

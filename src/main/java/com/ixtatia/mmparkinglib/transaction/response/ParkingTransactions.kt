/*
 * Holds one parking transaction as Gson reads it from JSON. Times, prices, pass flags and status
 * stay raw strings, so callers must parse and null-check each value themselves. The nested
 * parkingSpace and paymentInfo carry the location and payment details.
 */
package com.ixtatia.mmparkinglib.transaction.response

import com.google.gson.annotations.SerializedName

/**
 * Two keys differ from their property names: invoicePDFURL fills invoicePdfUrl, and isAVPBooking
 * fills isAvpBooking. The parkingSpace field uses the offstreet ParkingSpace type, not the one in
 * this package. isAvpBooking is the only non-null field, and it is false when its key is missing.
 */
data class ParkingTransactions(
    @SerializedName("applicationName")
    val applicationName: String?,
    @SerializedName("bookingTimeUtc")
    val bookingTimeUtc: String?,
    @SerializedName("cancelByLocalTime")
    val cancelByLocalTime: String?,
    @SerializedName("carIdentificationId")
    val carIdentificationId: String?,
    @SerializedName("carIdentificationType")
    val carIdentificationType: String?,
    @SerializedName("ciamId")
    val ciamId: String?,
    @SerializedName("invoicePDFURL")
    val invoicePdfUrl: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("endTimeLocal")
    val endTimeLocal: String?,
    @SerializedName("externalBookingId")
    val externalBookingId: String?,
    @SerializedName("parkingSpace")
    val parkingSpace: com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpace?,
    @SerializedName("paymentInfo")
    val paymentInfo: List<PaymentInfo>?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("priceText")
    val priceText: String?,
    @SerializedName("requiresDisplayPass")
    val requiresDisplayPass: String?,
    @SerializedName("requiresPrintPass")
    val requiresPrintPass: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("startTimeLocal")
    val startTimeLocal: String?,
    @SerializedName("transactionStatus")
    val transactionStatus: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currencySymbol")
    val currencySymbol: String?,
    @SerializedName("isAVPBooking")
    val isAvpBooking: Boolean = false,
)

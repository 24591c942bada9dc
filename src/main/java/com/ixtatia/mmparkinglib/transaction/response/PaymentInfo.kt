/*
 * Gson model for one payment record in a parking transaction response; every field is nullable, so
 * keys absent from the JSON come back as null.
 */
package com.ixtatia.mmparkinglib.transaction.response

import com.google.gson.annotations.SerializedName

/**
 * The property paymentText is read from the JSON key priceText, so renaming the property keeps the
 * mapping, while changing the annotation value breaks it.
 */
class PaymentInfo(
        @SerializedName("charge")
        val charge: Int?,

        @SerializedName("createdDate")
        val createdDate: String?,

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("currencySymbol")
        val currencySymbol: String?,

        @SerializedName("paymentDate")
        val paymentDate: String?,

        @SerializedName("paymentReference")
        val paymentReference: String?,

        @SerializedName("paymentStatus")
        val paymentStatus: String?,

        @SerializedName("paymentStatusCode")
        val paymentStatusCode: String?,

        @SerializedName("paymentStatusMessage")
        val paymentStatusMessage: String?,

        @SerializedName("paymentType")
        val paymentType: String?,

        @SerializedName("priceText")
        val paymentText: String?,

        @SerializedName("refund")
        val refund: Int?,

        @SerializedName("serviceFee")
        val serviceFee: Int?,

        @SerializedName("vatAmount")
        val vatAmount: Int?,

        @SerializedName("vatRate")
        val vatRate: Int?
)

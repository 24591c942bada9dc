package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

// see a TransactionRequestAttributesJsonAdapter

/**
 * @property flow     Payment methods and its configurations.
 * @property maxAmount Reservation amount.
 * @property pumpId    ID number written on the pump.
 */

@JsonClass(generateAdapter = true)
data class TransactionRequestAttributes(
	val flow      : String = "pre-commit",
	val returnUrl : String = "http://return-url/",

	val maxAmount: Int,

	val pumpId: String
)

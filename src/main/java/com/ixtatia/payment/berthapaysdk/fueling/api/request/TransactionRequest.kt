package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

// see a TransactionRequestJsonAdapter

@JsonClass(generateAdapter = true)
data class TransactionRequest(
	@Transient private val amount: Int    = 0,
	@Transient private val pumpId: String = "",
	val data           : TransactionRequestData = TransactionRequestData(
		attributes     = TransactionRequestAttributes(
			maxAmount = amount, pumpId = pumpId
		)
	)
)

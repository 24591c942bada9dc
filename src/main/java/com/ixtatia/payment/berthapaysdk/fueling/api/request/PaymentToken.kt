package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

// see a PaymentTokenJsonAdapter

/**
 * @property type Constant value.
 */

@JsonClass(generateAdapter = true)
internal data class PaymentToken(
	val token : String = "00000000-0000-0000-0000-000000000000",
	val type  : String = "mpay"
)

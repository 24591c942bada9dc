package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

// see a FuelingTokenRequestDataJsonAdapter

@JsonClass(generateAdapter = true)
data class FuelingTokenRequestData(
	@Transient private val poiId: String = "",
	val attributes: FuelingTokenRequestAttributes = FuelingTokenRequestAttributes(poiId = poiId),
	val type: String = "tokens"
)

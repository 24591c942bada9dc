package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

// see a FuelingTokenRequestJsonAdapter

/**
 * Asks for the token of one filling station's fuelling, by its point-of-interest id.
 */
@JsonClass(generateAdapter = true)
data class FuelingTokenRequest(
	@Transient private val poiId: String = "",
	val data: FuelingTokenRequestData = FuelingTokenRequestData(poiId = poiId)
)

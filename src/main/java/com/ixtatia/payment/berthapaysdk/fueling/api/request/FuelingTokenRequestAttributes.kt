package com.ixtatia.payment.berthapaysdk.fueling.api.request

/**
 * @property poiId Point-of-interest id of the filling station.
 */
data class FuelingTokenRequestAttributes(
	val poiId: String
)

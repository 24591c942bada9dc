/*
 * Pairs the ciam and vin identifiers that EMSP2Backend attaches to its requests.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId

data class EMSP2BackendCredentials(
	val ciamId: CiamId,
	val vinId: VinId
)

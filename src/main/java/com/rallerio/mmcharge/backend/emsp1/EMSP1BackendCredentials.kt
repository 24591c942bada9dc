/*
 * Holds the ciam id, vin id and token that EMSP1Backend reads on every request.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.rallerio.mmcharge.backend.AuthenticationToken
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId

data class EMSP1BackendCredentials(
    val ciamId: CiamId,
    val vinId: VinId,
    val authenticationToken: AuthenticationToken
)

package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.backend.AuthenticationToken
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId

/**
 * Bundles parameters required to authenticate with the MIC backend required to perform protected requests.
 */
data class MicBackendCredentials(
    val ciamId: CiamId,
    val vinId: VinId,
    val authenticationToken: AuthenticationToken
)

package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp1.EMSP1BackendCredentials
import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendCredentials
import com.rallerio.mmcharge.backend.emsp2mic.MicBackendCredentials
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId

/**
 *  The [Credentials] data class carries the user information, containing an authentication token used to authenticate
 *  against a backend and user specific values
 */
data class Credentials (
        /**
         * Represents the ciamId of a registered user.
         */
        val ciamId: CiamId,
        /**
         * Represents the vinId of a registered user.
         */
        val vinId: VinId,

        /**
         * Token to authenticate against backends.
         */
        val authenticationToken: AuthenticationToken?



){
    /**
     * Convert current credentials in credentials required by EMSP1 backend.
     */
    @Throws(BackendError.General.MissingParameter::class)
    internal fun asEMSP1BackendCredentials() =
        EMSP1BackendCredentials(
            ciamId = ciamId,
            vinId = vinId,
            authenticationToken = authenticationToken
                    ?: throw BackendError.General.MissingParameter("authenticationToken")
        )

    /**
     * Convert current credentials in credentials required by MIC backend.
     */
    @Throws(BackendError.General.MissingParameter::class)
    internal fun asMICBackendCredentials(): MicBackendCredentials = MicBackendCredentials(
        ciamId = ciamId,
        vinId = vinId,
        authenticationToken = authenticationToken
                ?: throw BackendError.General.MissingParameter("authenticationToken")
    )

    /**
     * Convert current credentials in credentials required by EMSP2 backend.
     */
    internal fun asEMSP2BackendCredentials(): EMSP2BackendCredentials = EMSP2BackendCredentials(
        ciamId = ciamId,
        vinId = vinId
    )
}

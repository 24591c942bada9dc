package com.drasazo.android.model

/**
 * Decoded 3-D Secure 2 challenge token: what the challenge request (CReq) is built from.
 */
internal data class ChallengeToken(
    val threeDSServerTransID: String?,
    val acsTransID: String?,
    val messageVersion: String?,
    val acsURL: String
)

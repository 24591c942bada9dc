package com.drasazo.android.model

/**
 * Represents the configuration of the session to initialize the SDK.
 * @param publicKey public key of the merchant to identify the transaction
 * @param sessionId session key to identify the transaction against DrasaZo
 */
data class SessionConfig(
    val publicKey: String,
    val sessionId: String
)

/*
 * Holds serializable session initialization data; its nested Tokenization field must also be
 * Serializable for an instance to serialize.
 */
package com.drasazo.android.model

import java.io.Serializable

internal data class InitToken(
    val consentActive: Boolean,
    val cardTokenUrl: String,
    val sessionId: String,
    val publicKey: String,
    val merchantId: String,
    val namespaceId: String?,
    val providerId: String?,
    val tokenization: Tokenization?
) : Serializable

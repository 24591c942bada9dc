package com.drasazo.android.model

import java.io.Serializable

/**
 * Represents the object required to identify the payment integrator.
 * @param method type of tokenization
 * @param integrationId token of the integrator
 */
internal data class Tokenization(
    val method: String?,
    val integrationId: String? = null
) : Serializable

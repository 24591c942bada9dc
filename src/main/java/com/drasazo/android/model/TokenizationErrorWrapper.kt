/*
 * Carries an error's trace id and code, with an optional message.
 */
package com.drasazo.android.model

internal data class TokenizationErrorWrapper(
    val traceId: String,
    val code: String,
    val message: String?
)

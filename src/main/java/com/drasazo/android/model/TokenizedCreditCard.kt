package com.drasazo.android.model

/**
 * Datamodel for a tokenized creditcard
 * @param token the token of the creditcard
 */
internal data class TokenizedCreditCard(
    val token: String
)

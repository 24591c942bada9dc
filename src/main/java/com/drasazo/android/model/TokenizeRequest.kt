package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Tokenization request. CSE data will be encrypted.
 *
 * @property sessionId ID of the current payment session
 * @property encryptedCreditCardData encrypted credit card data using CSE
 */
internal data class TokenizeRequest(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("encryptedData")
    val encryptedCreditCardData: String
)

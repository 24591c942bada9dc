/*
 * Models a transaction whose id Gson reads from either "transactionId" or "id", with status,
 * redirect and 3DS2 tokens, the challenge token reassignable.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Internal transaction object
 */
data class Transaction(
    @SerializedName(value = "transactionId", alternate = ["id"])
    val transactionId: String?,
    val status: TransactionStatus,
    val redirectUrl: String?,
    val threeDS2FingerprintToken: String?,
    var threeDS2ChallengeToken: String?
) {
    /**
     * Falls back to an empty string when transactionId is null, giving callers a non-null id.
     */
    val id: String
        get() = transactionId ?: ""
}

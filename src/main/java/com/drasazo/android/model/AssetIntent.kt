/*
 * Gson model mapping JSON "id" to assetId, alongside the transactionId field.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class AssetIntent(
    @SerializedName("id")
    val assetId: String,
    @SerializedName("transactionId")
    val transactionId: String
)

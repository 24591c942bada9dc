package com.drasazo.android.model.output

import com.google.gson.annotations.SerializedName

/**
 * CseToken model holds token
 *
 * @property token cse token
 */
data class CseToken(
    @SerializedName("cse_token")
    val token: String
)

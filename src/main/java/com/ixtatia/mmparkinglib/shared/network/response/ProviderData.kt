/*
 * Gson model for provider data, holding a provider name and its provided-by label, both nullable.
 */
package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

data class ProviderData(

    @SerializedName("providedByLabel")
    val providedByLabel: String?,

    @SerializedName("provider")
    val provider: String?

)

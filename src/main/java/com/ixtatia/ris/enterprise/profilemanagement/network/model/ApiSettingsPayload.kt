/*
 * Settings payload whose JSON "id" carries finOrVin, plus a type string and attributes wrapping a
 * value of type T.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

data class ApiSettingsPayload<T>(
    @SerializedName("id")
    val finOrVin: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: ApiSettingAttributes<T>
)

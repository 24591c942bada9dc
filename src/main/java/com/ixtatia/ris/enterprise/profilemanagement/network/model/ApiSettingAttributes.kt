/*
 * Generic wrapper holding a nullable setting value under JSON key "value".
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

data class ApiSettingAttributes<T>(
    @SerializedName("value")
    val value: T?
)

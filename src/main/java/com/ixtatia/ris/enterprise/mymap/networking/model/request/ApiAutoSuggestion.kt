package com.ixtatia.ris.enterprise.mymap.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request model for an auto suggestion search
 */
internal data class ApiAutoSuggestion(
        @SerializedName("latitude")
        val latitude: String,
        @SerializedName("longitude")
        val longitude: String,
        @SerializedName("text")
        val text: String
)

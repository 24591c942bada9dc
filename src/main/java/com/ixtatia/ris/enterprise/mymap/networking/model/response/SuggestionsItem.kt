package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.google.gson.annotations.SerializedName

/** Response from What3Words on what is sent as input search text*/
data class SuggestionsItem(                @SerializedName("country")
        val country: String? = null, @SerializedName("nearestPlace")
        val nearestPlace: String? = null, @SerializedName("words")
        val words: String? = null, @SerializedName("distanceToFocusKm")
        val distanceToFocusKm: Int? = null, @SerializedName("rank")
        val rank: Int? = null, @SerializedName("language")
        val language: String? = null)

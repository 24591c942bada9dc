package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.google.gson.annotations.SerializedName

/** Response from What3Words on what is sent as input search text*/
data class What3WordsSuggestions(
        @SerializedName("suggestions")
        val suggestions: List<SuggestionsItem>)

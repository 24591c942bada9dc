/*
 * Holds a route's index as nullable integers for origin, alternative and destination, plus a
 * nested value of this same type.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class Index(
    @SerializedName("index")
    val index: Index? = null,

    @SerializedName("origin")
    val origin: Int? = null,

    @SerializedName("alternative")
    val alternative: Int? = null,

    @SerializedName("destination")
    val destination: Int? = null
)

/*
 * Holds a from/to pair as unparsed strings, both null unless set.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null
)

/*
 * A pair of nullable strings, info and option, bound to JSON keys of the same names.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class MethodsItem(
        @SerializedName("info")
        var info: String? = null,
        @SerializedName("option")
        var option: String? = null
)

/*
 * Gson-mapped set of four boolean flags under the keys baseDuration, realDuration, length and
 * consumption, all false by default.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("baseDuration")
    var isBaseDuration: Boolean = false,

    @SerializedName("realDuration")
    var isRealDuration: Boolean = false,

    @SerializedName("length")
    var isLength: Boolean = false,

    @SerializedName("consumption")
    var isConsumption: Boolean = false
)

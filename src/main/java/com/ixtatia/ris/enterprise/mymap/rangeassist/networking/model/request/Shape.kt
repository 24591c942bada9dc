/*
 * Four Boolean flags, false by default; @SerializedName drops the Kotlin "is" prefix from JSON
 * keys, so isLength maps to "length".
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Shape(
    @SerializedName("baseDuration")
    var isBaseDuration: Boolean = false,
    @SerializedName("realDuration")
    var isRealDuration: Boolean = false,
    @SerializedName("length")
    var isLength: Boolean = false,
    @SerializedName("consumption")
    var isConsumption: Boolean = false
)

/*
 * Four boolean flags serialized under the keys baseDuration, realDuration, length and consumption;
 * @SerializedName keeps the is prefix out of the JSON.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Leg(
        @SerializedName("baseDuration")
        var isBaseDuration: Boolean = false,
        @SerializedName("realDuration")
        var isRealDuration: Boolean = false,
        @SerializedName("length")
        var isLength: Boolean = false,
        @SerializedName("consumption")
        var isConsumption: Boolean = false
)

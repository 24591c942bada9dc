/*
 * Same shape as Leg: the is-prefixed properties map to the JSON keys baseDuration, realDuration,
 * length and consumption, all false by default.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Maneuver(
        @SerializedName("baseDuration")
        var isBaseDuration: Boolean = false,
        @SerializedName("realDuration")
        var isRealDuration: Boolean = false,
        @SerializedName("length")
        var isLength: Boolean = false,
        @SerializedName("consumption")
        var isConsumption: Boolean = false
)

/*
 * Sends the same four JSON keys as Leg and Maneuver, but its property names already match them;
 * every flag defaults to false.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Link(
        @SerializedName("baseDuration")
        var baseDuration: Boolean = false,
        @SerializedName("realDuration")
        var realDuration: Boolean = false,
        @SerializedName("length")
        var length: Boolean = false,
        @SerializedName("consumption")
        var consumption: Boolean = false
)

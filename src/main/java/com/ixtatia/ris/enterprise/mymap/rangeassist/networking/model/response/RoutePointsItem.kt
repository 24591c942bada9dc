/*
 * Describes one point along a route: its address and point, its base and real durations, its
 * length and consumption as doubles that default to 0.0, and a type string.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Point
import com.google.gson.annotations.SerializedName

/**
 * Because type has no default, Kotlin generates no no-argument constructor for this class, unlike
 * the other response classes here.
 */
data class RoutePointsItem(
    @SerializedName("baseDuration")
    val baseDuration: Double = 0.0,

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("realDuration")
    val realDuration: Double = 0.0,

    @SerializedName("length")
    val length: Double = 0.0,

    @SerializedName("consumption")
    val consumption: Double = 0.0,

    @SerializedName("type")
    val type: String,

    @SerializedName("point")
    val point: Point? = null
)

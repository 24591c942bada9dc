/*
 * Bundles routing options, route points and constraints into one Gson-mapped object.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and Gson leaves absent
 * keys at these defaults, such as zero alternatives.
 */
data class RoutingRequest(
    @SerializedName("outputAttributes")
    var outputAttributes: OutputAttributes? = null,
    @SerializedName("outputProvider")
    var outputProvider: Boolean = false,
    @SerializedName("alternatives")
    var alternatives: Int = 0,
    @SerializedName("routePoints")
    var routePoints: List<RoutePointsItem>? = null,
    @SerializedName("clientModelCustom")
    var clientModelCustom: ClientModelCustom? = null,
    @SerializedName("clientModel")
    var clientModel: String? = null,
    @SerializedName("constraints")
    var constraints: List<ConstraintsItem>? = null
)

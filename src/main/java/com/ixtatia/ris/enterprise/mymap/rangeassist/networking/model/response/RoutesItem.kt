/*
 * Pairs one route's list of RoutePointsItem entries, kept in JSON order, with the Index that
 * identifies it.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class RoutesItem(
    @SerializedName("routePoints")
    var routePoints: MutableList<RoutePointsItem>? = null,

    @SerializedName("index")
    var index: Index ? = null
)

/*
 * Holds one route point as Gson-mapped fields: an optional address, eta, type and point, each null
 * until set; RoutingRequest carries a list of these.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Point
import com.google.gson.annotations.SerializedName

data class RoutePointsItem(
    @SerializedName("address")
    var address: Address? = null,
    @SerializedName("eta")
    var eta: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("point")
    var point: Point? = null
)

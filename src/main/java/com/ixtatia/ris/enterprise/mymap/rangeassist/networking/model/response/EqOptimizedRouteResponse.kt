/*
 * Holds the top-level JSON reply for an optimized route, which Gson reads into a header, a
 * RoutingResponse and a list of ExtensionsItem entries, each left null when its key is absent.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.DaiVBHeader
import com.google.gson.annotations.SerializedName

data class EqOptimizedRouteResponse(
    @SerializedName("daiVBHeader")
    var daiVBHeader : DaiVBHeader? = null,

    @SerializedName("routingResponse")
    var routingResponse : RoutingResponse? = null,

    @SerializedName("extensions")
    var extensions : MutableList<ExtensionsItem>? = null
)

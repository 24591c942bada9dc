/*
 * Holds the body of a routing reply: the routes found, any errors, and the status and provider
 * strings, each null when the JSON omits it.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class RoutingResponse(
    @SerializedName("routes")
    var routes : MutableList<RoutesItem>? = null,

    @SerializedName("errors")
    var errors : MutableList<ErrorsItem>? = null,

    @SerializedName("status")
    var status : String? = null,

    @SerializedName("provider")
    var provider : String? = null
)

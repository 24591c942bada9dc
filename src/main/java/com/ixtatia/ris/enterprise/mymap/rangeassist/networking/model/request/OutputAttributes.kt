/*
 * Groups the route, shape, link, maneuver and leg flag objects into one block; each stays null
 * until set, and Gson omits null fields by default.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class OutputAttributes(
        @SerializedName("route")
        var route: Route? = null,
        @SerializedName("shape")
        var shape: Shape? = null,
        @SerializedName("link")
        var link: Link? = null,
        @SerializedName("maneuver")
        var maneuver: Maneuver? = null,
        @SerializedName("leg")
        var leg: Leg? = null
)

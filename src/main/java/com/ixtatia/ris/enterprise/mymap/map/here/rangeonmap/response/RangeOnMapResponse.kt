/*
 * Gson wrapper that maps the top-level "response" JSON field onto Response.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response

import com.google.gson.annotations.SerializedName

data class RangeOnMapResponse(
    @SerializedName("response") val rangeOnMapResponse: Response
)

/*
 * Gson model wrapping one route extension's content as an unparsed, nullable string.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.gpxd

import com.google.gson.annotations.SerializedName

data class GpxdResponseRouteExtensionsItem(
    @SerializedName("content")
    var content: String? = null
)

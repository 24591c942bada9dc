/*
 * Gson model holding a version string and a nullable list of route extension items, each carrying
 * raw text content.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.gpxd

import com.google.gson.annotations.SerializedName

data class GpxdContent(
		@SerializedName("gpxdResponseRouteExtensions")
		var gpxdResponseRouteExtensions: List<GpxdResponseRouteExtensionsItem>? = null,
		@SerializedName("version")
		var version: String? = null
)

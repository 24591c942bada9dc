/*
 * Top-level Gson request body combining a DaiVBHeader, a list of Extensions and a RoutingRequest;
 * any absent key stays null.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.DaiVBHeader
import com.google.gson.annotations.SerializedName

data class EqOptimizedRouteRequest(

	@SerializedName("daiVBHeader")
	var daiVBHeader: DaiVBHeader? = null,

	@SerializedName("extensions")
	var extensions: List<Extensions>? = null,

	@SerializedName("routingRequest")
	var routingRequest: RoutingRequest? = null
)

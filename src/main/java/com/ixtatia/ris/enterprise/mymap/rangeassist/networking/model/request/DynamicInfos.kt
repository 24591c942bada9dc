/*
 * Gson model of connector counts, charge mode, current and voltage range strings, phase count and
 * an update timestamp kept as raw text.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class DynamicInfos(

	@SerializedName("NoOfConnectors")
	var noOfConnectors: Int = 0,

	@SerializedName("NoOfInUse")
	var noOfInUse:Int = 0,

	@SerializedName("chargeMode")
	var chargeMode: String? = null,

	@SerializedName("lastUpdateTS")
	var lastUpdateTS: String? = null,

	@SerializedName("currentRange")
	var currentRange: String? = null,

	@SerializedName("NoOfAvailable")
	var noOfAvailable: Int = 0,

	@SerializedName("voltsRange")
	var voltsRange: String? = null,

	@SerializedName("phases")
	var phases: Int = 0
)

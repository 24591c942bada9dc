/*
 * Wraps a nullable Battery under the JSON key battery.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class VehicleType(

	@field:SerializedName("battery")
	var battery: Battery? = null
)

/*
 * Wraps one nullable startSOC value, held as a string rather than a number.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class UserPrefVehicleOffboard(

	@field:SerializedName("startSOC")
	var startSOC: String? = null
)

/*
 * Holds vehicle preferences as two integer SOC values and a flag, and Gson writes isPreConEnabled
 * under the key preConEnabled.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class UserPrefVehicle(

	@field:SerializedName("destinationSOC")
	var destinationSOC: Int = 0,

	@field:SerializedName("preConEnabled")
	var isPreConEnabled: Boolean = false,

	@field:SerializedName("reserveSOC")
	var reserveSOC: Int = 0
)

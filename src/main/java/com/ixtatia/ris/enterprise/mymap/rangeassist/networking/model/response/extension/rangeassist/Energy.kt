/*
 * Gson model of four integer readings, energy and SOC at departure and at arrival. Keys missing
 * from the JSON keep their default of 0.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist

import com.google.gson.annotations.SerializedName

data class Energy(
		@SerializedName("arrivalEnergy")
		var arrivalEnergy: Int = 0,
		@SerializedName("departureSOC")
		var departureSOC: Int = 0,
		@SerializedName("arrivalSOC")
		var arrivalSOC: Int = 0,
		@SerializedName("departureEnergy")
		var departureEnergy: Int = 0
)

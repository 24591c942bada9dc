/*
 * Carries charging-station preferences as two nullable string lists, which Gson writes under the
 * keys paymentMethods and cableTypeSupported.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class UserPrefChargingStation(

	@field:SerializedName("paymentMethods")
	var paymentMethods: List<String>? = null,

	@field:SerializedName("cableTypeSupported")
	var cableTypeSupported: List<String>? = null
)

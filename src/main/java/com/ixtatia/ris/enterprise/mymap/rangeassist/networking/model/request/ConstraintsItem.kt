/*
 * Gson model holding an Area, a type string and an integer value; absent keys keep these defaults.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class ConstraintsItem(

	@SerializedName("area")
	var area: Area? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("value")
	var value: Int = 0
)

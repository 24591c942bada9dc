/*
 * Gson request model for custom consumption figures: doubles for acceleration, deceleration and
 * auxiliary consumption, integers for ascent, descent and time penalty, plus a speed list.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class ConsumptionModelCustom(

	@SerializedName("deceleration")
	var deceleration: Double = 0.0,

	@SerializedName("acceleration")
	var acceleration : Double = 0.0,

	@SerializedName("descent")
	var descent: Int = 0,

	@SerializedName("ascent")
	var ascent: Int = 0,

	@SerializedName("auxiliaryConsumption")
	var auxiliaryConsumption: Double = 0.0,

	@SerializedName("speed")
	var speed: List<Int>? = null,

	@SerializedName("timePenalty")
	var timePenalty: Int = 0
)

/*
 * Describes one connector listed in ChargingStation.connectorDetails for Gson, and most of its
 * fields are nullable nested objects or strings that default to null.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * The property isFixedCable reads the JSON key fixedCable, and chargeLevel and chargeCapacity stay
 * raw strings, while maxPower is an Int that stays 0 when its key is absent.
 */
data class ConnectorDetailsItem (

	@SerializedName("fixedCable") var isFixedCable : Boolean = false,
	@SerializedName("chargeLevel") var chargeLevel : String? = null,
	@SerializedName("dynamicInfos") var dynamicInfos : DynamicInfos? = null,
	@SerializedName("energyProvider") var energyProvider : EnergyProvider? = null,
	@SerializedName("connectorName") var connectorName : String? = null,
	@SerializedName("reservation") var reservation : Reservation? = null,
	@SerializedName("openingHours") var openingHours : OpeningHours? = null,
	@SerializedName("payment") var payment : Payment? = null,
	@SerializedName("powerFeedType") var powerFeedType : PowerFeedType? = null,
	@SerializedName("chargeCapacity") var chargeCapacity : String? = null,
	@SerializedName("maxPower") var maxPower : Int = 0,
	@SerializedName("type") var type : Type? = null
)

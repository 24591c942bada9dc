/*
 * Describes one charging station for Gson, each property bound by SerializedName to its JSON key,
 * with absent keys leaving the defaults below.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * totalNoConnectors is held on its own and is never computed from connectorDetails.
 */
data class ChargingStation (

	@SerializedName("contentProvider") var contentProvider : String? = null,
	@SerializedName("connectorDetails") var connectorDetails : List<ConnectorDetailsItem>? = null,
	@SerializedName("lastUpdateTs") var lastUpdateTs : String? = null,
	@SerializedName("name") var name : String? = null,
	@SerializedName("id") var id : String? = null,
	@SerializedName("contacts") var contacts : List<ContactsItem>? = null,
	@SerializedName("totalNoConnectors") var totalNoConnectors : Int = 0
)

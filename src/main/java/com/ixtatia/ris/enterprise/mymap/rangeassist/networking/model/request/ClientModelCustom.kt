/*
 * Bundles consumption, passenger and vehicle settings for Gson, each as a String field paired with
 * a matching custom object field.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * Nothing here links the two fields in each pair, so both, either or neither may be null.
 */
data class ClientModelCustom (

	@SerializedName("consumptionModel") var consumptionModel : String? = null,
	@SerializedName("passengerModelCustom") var passengerModelCustom : PassengerModelCustom? = null,
	@SerializedName("consumptionModelCustom") var consumptionModelCustom : ConsumptionModelCustom? = null,
	@SerializedName("vehicleModel") var vehicleModel : String? = null,
	@SerializedName("vehicleModelCustom") var vehicleModelCustom : VehicleModelCustom? = null,
	@SerializedName("passengerModel") var passengerModel : String? = null
)

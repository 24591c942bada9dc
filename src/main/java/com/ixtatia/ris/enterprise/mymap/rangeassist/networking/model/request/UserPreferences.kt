/*
 * Groups the charging-station, vehicle, offboard-vehicle and vehicle-type preference objects into
 * one body, and Gson nests each as a JSON object under its key.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class UserPreferences(

	@field:SerializedName("userPrefChargingStation")
	var userPrefChargingStation: UserPrefChargingStation? = null,

	@field:SerializedName("userPrefVehicle")
	var userPrefVehicle: UserPrefVehicle? = null,

	@field:SerializedName("userPrefVehicleOffboard")
	var userPrefVehicleOffboard: UserPrefVehicleOffboard? = null,

	@field:SerializedName("vehicleType")
	var vehicleType: VehicleType? = null
)

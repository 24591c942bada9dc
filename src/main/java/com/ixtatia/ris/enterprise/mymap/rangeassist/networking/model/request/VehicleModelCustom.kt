/*
 * Describes a custom vehicle's dimensions, weight, passengers, top speed and type as one flat JSON
 * object.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these zeros
 * for keys absent from the JSON.
 */
data class VehicleModelCustom(

    @field:SerializedName("passengers")
    var passengers: Int = 0,

    @field:SerializedName("length")
    var length: Double = 0.0,

    @field:SerializedName("width")
    var width: Double = 0.0,

    @field:SerializedName("weight")
    var weight: Int = 0,

    @field:SerializedName("maxSpeed")
    var maxSpeed: Double = 0.0,

    @field:SerializedName("vehicleType")
    var vehicleType: String? = null,

    @field:SerializedName("height")
    var height: Double = 0.0
)

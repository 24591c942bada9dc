/*
 * Gson model of battery readings sent in a request; all eight values are Int and default to 0, so
 * an absent key is indistinguishable from a reported zero.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Battery(
    @SerializedName("ocVoltage") var ocVoltage: Int = 0,
    @SerializedName("maxEnergy") var maxEnergy: Int = 0,
    @SerializedName("lastChargePowerMax") var lastChargePowerMax: Int = 0,
    @SerializedName("soc") var soc: Int = 0,
    @SerializedName("temperature") var temperature: Int = 0,
    @SerializedName("preConEnergy") var preConEnergy: Int = 0,
    @SerializedName("currentEnergy") var currentEnergy: Int = 0,
    @SerializedName("refCapacity") var refCapacity: Int = 0
)

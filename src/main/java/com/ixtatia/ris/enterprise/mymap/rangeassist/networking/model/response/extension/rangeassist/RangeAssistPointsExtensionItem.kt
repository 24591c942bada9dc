/*
 * Gson model of one point entry, combining an integer pointIndex, chargingTime, and optional
 * nested ChargingStation and Energy objects. The JSON key isExternal fills the property
 * isIsExternal.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist

import com.google.gson.annotations.SerializedName

data class RangeAssistPointsExtensionItem(
    @SerializedName("pointIndex")
    var pointIndex: Int = 0,
    @SerializedName("isExternal")
    var isIsExternal: Boolean = false,
    @SerializedName("chargingTime")
    var chargingTime: Int = 0,
    @SerializedName("chargingStation")
    var chargingStation: ChargingStation? = null,
    @SerializedName("energy")
    var energy: Energy? = null
)

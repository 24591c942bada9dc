/*
 * Gson model naming the selectedStationId, locationId and selectedEvseId identifiers. Because
 * every parameter has a default, an absent reservable key leaves isReservable false.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist

import com.google.gson.annotations.SerializedName

data class ChargingStation(
    @SerializedName("selectedStationId")
    var selectedStationId: String? = null,
    @SerializedName("locationId")
    var locationId: String? = null,
    @SerializedName("reservable")
    var isReservable: Boolean = false,
    @SerializedName("selectedEvseId")
    var selectedEvseId: String? = null
)

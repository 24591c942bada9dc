/*
 * Gson-mapped location of an off-street parking site: its address and coordinates, either of which
 * may be absent.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.google.gson.annotations.SerializedName

data class ParkingPosition(
    @SerializedName("address")
    val address: ParkingAddress?,
    @SerializedName("coordinates")
    val coordinates: ParkingCoordinates?
)

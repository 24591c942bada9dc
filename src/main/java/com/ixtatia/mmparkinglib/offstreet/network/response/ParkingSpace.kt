package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * The parking lot of a booking, under the keys of a transaction's "parkingSpace" object.
 */
data class ParkingSpace(
    @SerializedName("garageId")
    val parkingLotId: String?,
    @SerializedName("parkingSpaceName")
    val parkingLotName: String?,
    @SerializedName("parkingSpaceAddress")
    val address: ParkingSpaceAddress?
)

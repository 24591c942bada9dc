/*
 * Gson fills ParkingSpace from JSON by its SerializedName keys; every field is nullable, so a
 * missing key leaves null.
 */
package com.ixtatia.mmparkinglib.transaction.response

import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpaceAddress
import com.google.gson.annotations.SerializedName

data class ParkingSpace(
    @SerializedName("parkingSpaceAddress")
    val parkingSpaceAddress: ParkingSpaceAddress?,
    @SerializedName("garageId")
    val garageId: String?,
    @SerializedName("parkingSpaceName")
    val parkingSpaceName: String?
)

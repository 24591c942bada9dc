/*
 * Gson model of a parking spot detail response. It carries off-street items or on-street spaces
 * together with the error fields the backend may return.
 */
package com.ixtatia.mmparkinglib.shared.network.response

import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpot
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingError
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpot
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON is left as null.
 */
data class ParkingSpotDetailResponse(

    @SerializedName("items")
    val offStreetSpots: List<OffStreetSpot>?,

    @SerializedName("spaces")
    val onStreetSpots: List<OnStreetSpot>?,

    @SerializedName("errors")
    val parkingError: List<ParkingError>?,

    @SerializedName("errorCode")
    val errorCode: String?,

    @SerializedName("errorMessage")
    val errorMessage: String?,

    @SerializedName("moreItems")
    val moreItems: Boolean?

)

package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * PlaceCoordinates to hold coordinates for suggested place by What3Words
 * lat : latitude of nearest location and lng : longitude of nearest location
 */
data class PlaceCoordinates(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double
)

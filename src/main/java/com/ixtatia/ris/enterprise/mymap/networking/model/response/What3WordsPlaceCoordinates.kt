package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.google.gson.annotations.SerializedName

/** Place along with coordinates suggested by What3Words
 *  nearestPlace : name of the nearest place
 *  coordinates : latitude and longitude of the nearest location
 */
data class What3WordsPlaceCoordinates(
        @SerializedName("nearestPlace")
        val nearestPlace: String? = null,
        @SerializedName("words")
        val words: String? = null,
        @SerializedName("coordinates")
        val coordinates: PlaceCoordinates? = null)

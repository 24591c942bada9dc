/*
 * Gson-parsed "position" center point and "polyline" point list, both nullable
 * OnStreetCoordinates.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetGeometry(

    @SerializedName("position") val centerCoordinate: OnStreetCoordinates?,

    @SerializedName("polyline") val polyline: List<OnStreetCoordinates>?
)

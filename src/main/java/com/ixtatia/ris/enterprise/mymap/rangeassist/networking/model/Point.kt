/*
 * Gson model of a coordinate with altitude; all three values default to 0.0, so an absent key
 * reads as zero.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model

import com.google.gson.annotations.SerializedName

data class Point(
        @SerializedName("altitude") var altitude: Double = 0.toDouble(),
        @SerializedName("latitude") var latitude: Double = 0.toDouble(),
        @SerializedName("longitude") var longitude: Double = 0.toDouble()
)

/*
 * Gson-mapped point with altitude, latitude and longitude stored as doubles.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * An omitted key leaves 0.0, which looks the same as a real zero coordinate.
 */
data class PointsItem(

    @SerializedName("altitude")
    var altitude: Double = 0.0,

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0
)

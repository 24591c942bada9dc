/*
 * Gson-mapped holder of three integers under the JSON keys length, time and traffic, each
 * defaulting to zero.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class PassengerModelCustom(
    @SerializedName("length")
    var length: Int = 0,

    @SerializedName("time")
    var time: Int = 0,

    @SerializedName("traffic")
    var traffic: Int = 0
)

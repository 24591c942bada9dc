/*
 * Holds one opening interval: a day number, with the from and to times kept as unparsed strings.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetTimes(
        @SerializedName("day")
        val day: Int?,
        @SerializedName("from")
        val from: String?,
        @SerializedName("to")
        val to: String?
)

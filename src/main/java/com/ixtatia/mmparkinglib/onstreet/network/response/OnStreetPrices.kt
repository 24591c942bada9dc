/*
 * Gson-mapped price entry holding a maximum stay in minutes from "maxstay_mins", plus nullable
 * lists of costs and OnStreetTimes.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetPrices(

    @SerializedName("maxstay_mins") val maxStayMinutes: Int?,

    @SerializedName("costs") val costs: List<OnStreetCosts>?,

    @SerializedName("times") val times: List<OnStreetTimes>?
)

/*
 * Gson-mapped regular opening rule that pairs a list of weekday names with a time.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class ParkingRegularOpeningHours(
    @SerializedName("daysOfWeek")
    val daysOfWeek: List<String>?,
    @SerializedName("time")
    val time: ParkingTime?
)

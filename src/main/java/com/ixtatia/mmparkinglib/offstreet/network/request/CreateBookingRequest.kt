/*
 * Holds the request body for a garage booking and, on construction, derives four time strings from
 * startDate and stopDate through TimeUtils.
 */
package com.ixtatia.mmparkinglib.offstreet.network.request

import com.ixtatia.mmparkinglib.shared.utils.TimeUtils

import java.util.Date

data class CreateBookingRequest(
    val garageId: Int,
    val startDate: Date,
    val stopDate: Date,
    val quoteReference: String?,
    val currency: String?,
    val price: Float?,
    val priceText: String?,
    val srcOfBkg: String = "MMA",
    var startTimeUTC: String = "",
    var startTimeLocal : String = "",
    var endTimeUTC: String = "",
    var endTimeLocal: String = "",
    var isAvpBooking: Boolean
) {
    /**
     * This block runs after the constructor defaults, so any time strings passed in are
     * overwritten. The local and UTC strings for each end come from the same Date.
     */
    init {
        this.startTimeLocal = TimeUtils.getDateAndTimeFromLocal(startDate)
        this.startTimeUTC = TimeUtils.getDateAndTimeFromLocalToUtc(startDate)
        this.endTimeLocal =  TimeUtils.getDateAndTimeFromLocal(stopDate)
        this.endTimeUTC = TimeUtils.getDateAndTimeFromLocalToUtc(stopDate)

    }
}

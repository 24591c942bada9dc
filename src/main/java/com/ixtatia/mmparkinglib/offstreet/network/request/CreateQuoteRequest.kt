/*
 * Holds the body for a price quote on garage_id. The init block overwrites startTime and stopTime
 * with TimeUtils strings built from the two Date fields and ignores any values passed in.
 */
package com.ixtatia.mmparkinglib.offstreet.network.request

import com.ixtatia.mmparkinglib.shared.utils.TimeUtils

import java.util.Date

data class CreateQuoteRequest(
    val garage_id: String,
    val startTimeDate: Date,
    val stopTimeDate: Date,
    val avpEnabled: Boolean,
    var startTime: String = "",
    var stopTime: String = ""
) {
    init {
        this.startTime = TimeUtils.getDateAndTimeFromLocalToUtc(startTimeDate)
        this.stopTime = TimeUtils.getDateAndTimeFromLocalToUtc(stopTimeDate)
    }
}

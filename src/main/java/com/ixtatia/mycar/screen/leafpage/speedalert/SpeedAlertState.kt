/*
 * Holds a speed alert's end time in seconds and its km/h threshold, and derives whether the alert
 * is active, invalid, or how many minutes remain.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

data class SpeedAlertState(
        val endTimestampInSeconds: Long?,
        val thresholdInKilometersPerHour: Int?,
        val displayValue: String?
) {
    /**
     * Scales seconds to milliseconds for TimeUtils; yields -1 when no end timestamp exists.
     */
    fun getExpireInMinutes(): Int = endTimestampInSeconds?.let {
        TimeUtils.Calculate.timeTilInMinutes(it * 1000)
    } ?: -1

    /**
     * A null threshold still counts as active, only zero disables it, and the end must lie after
     * now.
     */
    fun isActivated() =
            (thresholdInKilometersPerHour == null
                    || thresholdInKilometersPerHour != 0)
                    && (endTimestampInSeconds != null
                    && endTimestampInSeconds > TimeUtils.Current.getTimeInSeconds())


    /**
     * Invalid only when both threshold and end time are absent.
     */
    fun isInvalid() =
            thresholdInKilometersPerHour == null && endTimestampInSeconds == null
}

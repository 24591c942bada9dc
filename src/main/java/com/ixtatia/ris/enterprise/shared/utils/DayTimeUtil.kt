package com.ixtatia.ris.enterprise.shared.utils

object DayTimeUtil {

    /**
     * @param time Time in seconds
     * @return The time formatted as hh:mm
     */
    fun getTimeStringFromLong(time: Long): String {
        // Hours are not wrapped at 24 and leftover seconds are dropped: 90059 s gives "25:00".
        val hours: Long = time / 3600
        val minutes: Long = (time / 60) % 60
        return String.format("%02d:%02d", hours, minutes)
    }
}

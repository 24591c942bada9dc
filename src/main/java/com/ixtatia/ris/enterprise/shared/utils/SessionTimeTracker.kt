/*
 * Adds up timed intervals in milliseconds. Start stamps the current time, and stop appends the
 * time since that stamp. popTrackedTime ends any running interval, returns the sum and empties the
 * list.
 */
package com.ixtatia.ris.enterprise.shared.utils

/**
 * @suppress
 */
class SessionTimeTracker {
    private val timeTracking = arrayListOf<Long>()
    private var currentStarterTime = 0L

    fun startTimeTracking() {
        currentStarterTime = System.currentTimeMillis()
    }

    fun stopTimeTracking() {
        if (currentStarterTime != 0L) {
            timeTracking.add(
                System.currentTimeMillis() - currentStarterTime
            )
            currentStarterTime = 0L
        }
    }

    fun popTrackedTime(): Long {
        val sendingTime = timeTracking
        stopTimeTracking()
        val time = sendingTime.sum()
        timeTracking.clear()
        return time
    }
}

/*
 * Runs an action only when at least interval milliseconds have passed since the last allowed run;
 * blocked calls are dropped.
 */
package com.ixtatia.ris.enterprise.shared.utils

class Throttle(private val interval: Long) {
    private var lastFiredTimestamp: Long = 0
    fun attempt(runnable: () -> Unit) {
        if (hasSatisfiedInterval()) {
            runnable()
            // Set after the action returns, so an action that throws starts no new interval.
            lastFiredTimestamp = now
        }
    }

    private fun hasSatisfiedInterval(): Boolean {
        return now - lastFiredTimestamp >= interval
    }

    private val now: Long
        get() = System.currentTimeMillis()
}

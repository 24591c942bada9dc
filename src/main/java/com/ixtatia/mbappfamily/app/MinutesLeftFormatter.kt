/*
 * Formats the minutes left until blockingTimeSeconds, read as epoch seconds, choosing a singular
 * or plural string.
 */
package com.ixtatia.mbappfamily.app

import android.app.Activity
import com.ixtatia.mbappfamily.R
import java.util.Date
import java.util.concurrent.TimeUnit

internal class MinutesLeftFormatter(private val blockingTimeSeconds: Long) :
    (Activity) -> String {

    override fun invoke(activity: Activity): String {
        // Both sides are truncated separately: 3,000 s is 50 min and a current time of 2,940,000
        // ms is 49 min, so the result is 1 and the singular string is used.
        val minutesLeft = TimeUnit.SECONDS.toMinutes(blockingTimeSeconds) -
                TimeUnit.MILLISECONDS.toMinutes(Date().time)
        return if (minutesLeft == 1L) String.format(
            activity.getString(R.string.command_error_minute),
            minutesLeft
        ) else String.format(
            activity.getString(R.string.command_error_minutes),
            minutesLeft
        )
    }
}

/*
 * Converts a charging duration, given in seconds, into localized text, either minutes only or
 * hours and minutes.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.content.Context

import com.ixtatia.mycar.R

object WallBoxHistoryHelper {
    fun getResHourMinute(context: Context, duration: Float): String {
        // For example, 3725 gives 62 whole minutes, which becomes 1 hour and 2 minutes and uses
        // the h_min string. 1799 gives 29 minutes, with hours 0, so the minutes-only string is
        // used.
        val totalMinutes = duration.secondToMinute()
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return if (hours == 0) {
            context.getString(
                    R.string.mystar_leafpage_wallbox_duration_value_and_unit_min,
                    minutes.toString())
        } else {
            context.getString(R.string.mystar_leafpage_wallbox_duration_value_and_unit_h_min,
                    hours.toString(), minutes.toString())
        }
    }

    /**
     * Division followed by toInt truncates toward zero, so any partial minute is dropped.
     */
    private fun Float.secondToMinute() = (this / 60).toInt()
}

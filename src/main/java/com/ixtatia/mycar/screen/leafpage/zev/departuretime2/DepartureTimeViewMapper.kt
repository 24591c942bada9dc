/*
 * Produces display strings for the departure-time page. Fixed texts come from string resources
 * through the held Context, while timestamps and departure times are formatted by TimeUtils with
 * that same Context.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import android.content.Context

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class DepartureTimeViewMapper(private val context: Context) {

    fun mapToDeactivatedModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_no_time_set)

    fun mapToWeeklyModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_time_set_weekly)

    fun mapToOnceModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_time_set_once)

    fun mapToUnknownModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_not_available)

    /**
     * A null timestamp is passed straight to the formatter.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * time is minutes from midnight, and the formatter's result must be non-null, otherwise the !!
     * throws.
     */
    fun mapToWeeklyDepartureTimeWithWeekdayAndTime(weekday: Day, time: Int?, is24HourFormat: Boolean): String =
        TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, time, weekday)!!

    /**
     * Header title used when no departure time is set.
     */
    fun mapToNoTimeSet(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_header_title_no_time_set)

    fun mapCommandErrorText(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_failed_text)

    fun mapCommandErrorRejectedText(): String = context.getString(R.string.mystar_command_rejected_message)
}

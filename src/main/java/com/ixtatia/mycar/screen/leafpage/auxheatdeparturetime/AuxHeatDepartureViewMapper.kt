/*
 * Resolves the user-visible texts of the auxiliary heating departure screen from string resources
 * through the held Context. Every member reads its resource again on each call, so the results
 * follow the Context's current configuration. The two time helpers pass formatting to TimeUtils.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class AuxHeatDepartureViewMapper(private val context: Context) {

    /**
     * The JVM getter is renamed because its default name, getNoDepartureTimeSet, would clash with
     * the function of that name below. Both return the same string.
     */
    @get:JvmName("noDepartureTimeSetValue")
    val noDepartureTimeSet: String
        get() = context.getString(R.string.mystar_leafpage_auxheat_departuretime_not_set_label)

    fun warningStopFailed(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text)
    }

    fun warningStartFailed(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_text)
    }

    /**
     * Rejected stop and start commands share one message resource.
     */
    fun warningStopRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStartRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStopTimeout(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stoptimeout_text)
    }

    fun warningStartTimeout(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_starttimeout_text)
    }

    fun warningStopOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopoverwritten_text)
    }

    fun warningStartOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startoverwritten_text)
    }

    fun auxHeatWarningSystemError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_system_error_title)
    }

    fun auxHeatWarningReserveReached(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)
    }

    fun auxHeatWarningBudgetEmpty(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_budget_empty_title)
    }

    fun auxHeatWarningRunningError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_running_error_title)
    }

    fun auxHeatWarningBatteryLowOperation(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)
    }

    fun warningGeneralCommandMessage(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_error_text)
    }

    /**
     * Falls back to the placeholder string when TimeUtils returns null for the given minute count.
     */
    fun activateByTime(is24HourFormat: Boolean, minutesFromMidnight: Int): String {
        return TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutesFromMidnight, null) ?: context.getString(R.string.placeholder_value)
    }

    /**
     * Reads the status-line variant of the not-set label, not the plain label returned by
     * getNoDepartureTimeSet.
     */
    fun getStatusLinePrimaryForNotSet(): String {
        return context.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_not_set_label)
    }

    fun getNoDepartureTimeSet(): String {
        return context.getString(R.string.mystar_leafpage_auxheat_departuretime_not_set_label)
    }

    val statusLinePrimaryForSet: String
        get() = context.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_set_label)

    /**
     * The nullable timestamp is passed to TimeUtils unchanged, so how null is shown is decided
     * there.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * Uses the same title string as the departure time dialog.
     */
    fun getStatusLineInfoTitle(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_title)
    }

    fun getStatusLineInfoContent(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_info_text)
    }
}

/*
 * Turns departure-time screen state into display text. Most methods resolve one string resource
 * through the injected Context, and the time methods hand formatting to TimeUtils. Warning texts
 * come in groups of four per command (failed, overwritten, rejected, timeout), and each group's
 * rejected text uses one shared generic resource. mapToAcpErrorTextIfPossible lets a command error
 * replace any chosen default with a more specific message.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.MAX_WEEKLY_PROFILE_COUNT
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class DepartureTimeViewMapper(private val context: Context) {

    fun mapToPrecondControlTitle(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_activate_precond_title)
    }

    fun mapToDeactivatedModeStatusLinePrimaryText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_deactivated_primary_label)
    }

    fun mapToOnceModeStatusLinePrimaryText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_once_primary_label)
    }

    fun mapToWeeklyModeStatusLinePrimaryText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_weekly_primary_label)
    }

    fun mapToUnknownModeStatusLinePrimaryText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_unknown_primary_label)
    }

    /**
     * A null timestamp is passed on unchanged, so TimeUtils.LatestUpdate decides the text when no
     * update time is known.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * Weekday and time may both be null, and the nullable result comes straight from the TimeUtils
     * formatter.
     */
    fun mapToWeeklyDepartureTimeWithWeekdayAndTime(weekday: Day?, time: Int?, is24HourFormat: Boolean): String? {
        return TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, time, weekday)
    }

    /**
     * Uses the same formatter without a weekday; time is non-null here, so callers must settle a
     * missing value before calling.
     */
    fun mapSingleDepartureTime(time: Int, is24HourFormat: Boolean): String {
        return TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, time)
    }

    fun mapToPrecondStartWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_failed_text)
    }

    fun mapToPrecondStartWarningOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_overwritten_text)
    }

    /**
     * Precond start, precond stop, mode setting and weekly profiles all use this same
     * command-rejected resource, so changing it changes every group.
     */
    fun mapToPrecondStartWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToPrecondStartWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_timeout_text)
    }

    fun mapToPrecondStopWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_failed_text)
    }

    fun mapToPrecondStopWarningOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_overwritten_text)
    }

    fun mapToPrecondStopWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToPrecondStopWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_timeout_text)
    }

    /**
     * These four texts come from the set-mode resource group rather than the precond ones.
     */
    fun mapToSettingDepartureTimeModeStopWarningFailed(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_failed_text)
    }

    fun mapToSettingDepartureTimeModeStopWarningOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_overwritten_text)
    }

    fun mapToSettingDepartureTimeModeStopWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToSettingDepartureTimeModeStopWarningTimeout(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_set_mode_infopopup_error_updating_timeout_text)
    }

    /**
     * Starts from the caller's default and replaces it only when the error supplies a specific
     * resource id. For example, if getSpecificErrorString() returns null, defaultWarningText is
     * returned unchanged.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        var warningText = defaultWarningText
        vagCommandError.getSpecificErrorString()?.let {
            // Once a resource id exists, its resolved text becomes the result.
            context.getString(it)?.let { specificErrorString ->
                warningText = specificErrorString
            }
        }

        return warningText
    }

    fun mapToSettingWeeklyProfilesWarningFailed(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_failed_text)
    }

    fun mapToSettingWeeklyProfilesWarningOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_overwritten_text)
    }

    fun mapToSettingWeeklyProfilesWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToSettingWeeklyProfilesWarningTimeout(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_timeout_text)
    }

    fun mapToDeactivatedModeText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_not_set_label)
    }

    /**
     * The EV assistant control takes its title and its three error texts (fetch, turn on, turn
     * off) from separate resources.
     */
    fun evAssistantTitle(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_precond_title)
    }

    fun visitEvAssistantError(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_fetch_state)
    }

    fun enableEvAssistantError(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_on)
    }

    fun disableEvAssistantError(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_additionalcontrol_lea_failed_to_turn_off)
    }

    /**
     * Joins the count, the slash resource and MAX_WEEKLY_PROFILE_COUNT. For example, a count of 3
     * gives "3", then the slash text, then the constant. A null count returns the empty-string
     * resource instead.
     */
    fun getProfileCountText(profilesCount: Int?): String {
        return profilesCount?.let {
            it.toString() + context.getString(R.string.slash) + MAX_WEEKLY_PROFILE_COUNT
        } ?: getEmptyString()
    }

    /**
     * Serves as the null fallback in getProfileCountText, and its text comes from a resource
     * rather than a literal.
     */
    fun getEmptyString(): String {
        return context.getString(R.string.empty_string)
    }
}

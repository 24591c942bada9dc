/*
 * Turns speed-alert state into display text by resolving Android string and plural resources
 * against one held Context. Timestamps and value-with-unit pairs are handed to the shared
 * TimeUtils and valueWithUnit helpers. Each method returns a ready-to-show String, and the class
 * keeps no state beyond the Context. Some methods go through getString while others call
 * context.getString directly; both read the same resources.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * Abstract, so only subclasses are created. Every lookup below resolves against the Context passed
 * in here, so locale and configuration come from that Context.
 */
abstract class BaseSpeedAlertViewMapper(private val context: Context) : SpeedAlertViewMapper {

    override fun getString(stringRes: Int): String = context.getString(stringRes)

    /**
     * Returned where no reading is available, so the screen shows the placeholder resource instead
     * of an empty field.
     */
    override fun mapToNoValue(): String = getString(R.string.placeholder_value)

    /**
     * A null timestamp is passed on unchanged to TimeUtils.LatestUpdate, which produces the text
     * for that case.
     */
    override fun mapLastUpdated(timestamp: Long?): String =
        TimeUtils.LatestUpdate.format(context, timestamp)

    override fun mapValueWithUnit(value: String, unit: Enum<*>): String =
        valueWithUnit(context, value, unit)

    /**
     * The trailing true is a fixed flag for dateAndTime; callers choose only between 12-hour and
     * 24-hour output.
     */
    override fun formatDateAndTime(milliseconds: Long, is24HourFormat: Boolean): String =
        TimeUtils.Format.dateAndTime(context, is24HourFormat, milliseconds, true)

    override fun mapToActiveState(): String {
        return context.getString(R.string.mystar_leafpage_speed_alert_statusline_active_label)
    }

    override fun mapToInactiveState(): String {
        return context.getString(R.string.mystar_leafpage_speed_alert_statusline_inactive_label)
    }

    override fun mapToDialogSaveButton(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)
    }

    override fun mapToDialogCancelButton(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_cancel)
    }

    override fun mapToDialogTitle(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_title)
    }

    override fun mapExpireExplanationLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_explanation_label)
    }

    override fun mapExpireOnLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_on_label)
    }

    override fun mapExpireInLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_in_label)
    }

    /**
     * Both arguments are already-formatted strings and fill the first and second format slots in
     * that order, so callers can pass text such as the results of mapHoursPlural and
     * mapMinutesPlural.
     */
    override fun mapBothHourAndMinute(hours: String, minutes: String): String {
        return context.getString(
            R.string.mystar_leafpage_speedalert_timeleft_both_hour_and_minute,
            hours,
            minutes
        )
    }

    override fun mapDeactivatedLessThanMinute(): String {
        return getString(R.string.mystar_leafpage_speed_alert_deactivated_less_than_minute)
    }

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument.
     * For example, 1 selects the singular form and 3 the plural form, and each prints its number.
     */
    override fun mapHoursPlural(hours: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mystar_leafpage_speedalert_timeleft_hour_plurals,
            hours, hours
        )
    }

    override fun mapMinutesPlural(minutes: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mystar_leafpage_speedalert_timeleft_minute_plurals,
            minutes, minutes
        )
    }

    override fun mapToStartSpeedAlertOverWritten(): String{
        return context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_alert_overwritten_text)
    }

    /**
     * Start and stop rejections share the generic command-rejected message, while the overwritten
     * and timeout cases each have their own text.
     */
    override fun mapToStartSpeedAlertRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    override fun mapToStartSpeedAlertTimeout(): String {
        return context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_alert_timeout_text)
    }

    override fun mapToStopSpeedAlertOverWritten(): String {
        return context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_alert_overwritten_text)
    }

    override fun mapToStopSpeedAlertRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    override fun mapToStopSpeedAlertTimeout(): String {
        return context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_alert_timeout_text)
    }

}

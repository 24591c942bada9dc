/*
 * Turns auxiliary-heating and preconditioning state into display text, resolving strings and
 * plurals through the Context that subclasses share. Most methods are plain resource lookups. The
 * time, temperature and command-error methods hand off to TimeUtils, a ZevTemperature extension or
 * VagCommandError. When those yield nothing, they fall back to the placeholder or to text supplied
 * by the caller.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTemperature
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.util.getFormattedTemperatureRange
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Class which serves as data mapper between models and what is displayed
 */
abstract class AuxheatPrecondViewMapper(protected val context: Context) {
    fun valueEmpty() = context.getString(R.string.empty_string)
    /**
     * Placeholder text, also returned by activateByTime when formatting yields null.
     */
    fun valueUnknown() = context.getString(R.string.placeholder_value)

    fun lastUpdated(timestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, timestamp)
    }

    /**
     * Reduces the vehicle and data timestamps to one value with TimeUtils.LatestUpdate.from, then
     * formats it through the single-argument overload, so both overloads render alike.
     */
    fun lastUpdated(vehicleTimestamp: Long?, dataTimestamp: Long?): String {
        return lastUpdated(TimeUtils.LatestUpdate.from(vehicleTimestamp, dataTimestamp))
    }

    /**
     * Formats minutes since midnight, e.g. 450 meaning 07:30, in 12- or 24-hour style; a null
     * result from TimeUtils becomes the valueUnknown placeholder.
     */
    fun activateByTime(is24HourFormat: Boolean, minutesFromMidnight: Int): String {
        return TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutesFromMidnight, null)
            ?: valueUnknown()
    }

    fun getAdditionalControlTitle() =
        context.getString(R.string.mycar_leafpage_auxheat_additionalcontrol_departuretimepicker_title)

    /**
     * Delegates to the ZevTemperature extension of the same name, supplying the context held here.
     */
    fun getFormattedTemperatureRange(temperature: ZevTemperature) =
        temperature.getFormattedTemperatureRange(context)

    fun timeSelectionNone() =
        context.getString(R.string.mycar_leafpage_auxheat_additionalcontrol_departuretimepicker_value_deactivated)

    /**
     * runtime both selects the plural form and fills the placeholder, so 1 picks the singular text
     * and 5 the plural text with 5 inserted.
     */
    fun timeRemainingValid(runtime: Int) = context.resources.getQuantityString(
        R.plurals.mycar_leafpage_auxheat_statusline_timeleft_minute_plurals,
        runtime,
        runtime
    )

    fun getSetTemperatureTitle(): String {
        return context.getString(R.string.mycar_leafpage_precond_controls_temperature_title)
    }

    fun warningStartFailedAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_text)
    }

    fun warningStartOverwrittenAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startoverwritten_text)
    }

    /**
     * All four rejected-command warnings, for auxheat and precond start and stop, resolve to
     * mystar_command_rejected_message, so editing that string changes each of them.
     */
    fun warningStartRejectedAuxheat(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStartTimeoutAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_starttimeout_text)
    }

    fun warningStopFailedAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text)
    }

    fun warningStopOverwrittenAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopoverwritten_text)
    }

    fun warningStopRejectedAuxheat(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStopTimeoutAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stoptimeout_text)
    }

    fun warningStartFailedPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_failed_text)
    }

    fun warningStartOverwrittenPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_overwritten_text)
    }

    fun warningStartRejectedPrecond(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStartTimeoutPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_timeout_text)
    }

    fun warningStopFailedPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_failed_text)
    }

    fun warningStopOverwrittenPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_overwritten_text)
    }

    fun warningStopRejectedPrecond(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun warningStopTimeoutPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_timeout_text)
    }

    fun auxHeatWarningRefuelVehicle(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)
    }

    /**
     * auxHeatWarningBatteryLowOperation reuses this battery_low resource and
     * auxHeatWarningReserveReached reuses the refuel_vehicle one, so those pairs always show
     * identical text.
     */
    fun auxHeatWarningBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)
    }

    fun auxHeatWarningSystemError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_system_error_title)
    }

    fun auxHeatWarningNoBudget(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_restart_engine_title)
    }

    fun auxHeatWarningBatteryLowOperation(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)
    }

    fun auxHeatWarningBudgetEmpty(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_budget_empty_title)
    }

    fun auxHeatWarningRunningError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_running_error_title)
    }

    fun auxHeatWarningReserveReached(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)
    }

    /**
     * Uses the error's specific string resource when getSpecificErrorString returns one; on null
     * the caller's defaultWarningText, such as warningStartFailedPrecond(), is returned unchanged.
     */
    fun mapToPreconStartErrorText(vagCommandError: VagCommandError, defaultWarningText: String): String {
        return vagCommandError.getSpecificErrorString()?.let {
            context.getString(it)
        } ?: defaultWarningText
    }
}

/*
 * Turns preconditioning status, warning and departure-time data into display strings, each read
 * from a string resource through the context held by AuxheatPrecondViewMapper. Most methods take
 * no input. The duration and departure-time methods format their numbers through TimeUtils and
 * insert the result as the resource's format argument.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewMapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * The constructor parameter is only handed to the superclass; the context used in the methods
 * below is the superclass member.
 */
class PrecondViewMapper(
    context: Context
) : AuxheatPrecondViewMapper(context) {
    /**
     * Each warning method returns a fixed text with no format arguments.
     */
    fun precondWarningBatteryOrFuelLow(): String {
        return context.getString(R.string.mystar_leafpage_precond_statusline_error_low_battery_or_fuel_text)
    }

    fun precondWarningAvailableAfterRestart(): String {
        return context.getString(R.string.mystar_leafpage_precond_statusline_error_restart_engine_text)
    }

    fun precondWarningChargingNotFinished(): String {
        return context.getString(R.string.mystar_leafpage_precond_statusline_error_charging_not_finished_text)
    }

    fun precondWarningGeneralError(): String {
        return context.getString(R.string.mystar_leafpage_precond_statusline_error_general_text)
    }

    /**
     * The no-information text comes from an auxheat resource, not a precond one.
     */
    fun statusInformationNoValue(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_noinformation_title)
    }

    fun statusInformationInactive(): String {
        return context.getString(R.string.mycar_leafpage_precond_statusline_inactive_title)
    }

    fun statusInformationActive(): String {
        return context.getString(R.string.mycar_leafpage_precond_statusline_active_title)
    }

    /**
     * The duration is formatted by narrowedTimeString with a separator and then inserted into the
     * duration text; how a null duration renders is up to that formatter.
     */
    fun statusInformationActiveWithDuration(duration: Int?): String {
        return context.getString(
            R.string.mystar_leafpage_precond_statusline_active_duration_text,
            TimeUtils.Format.narrowedTimeString(context, duration, withSeparator = true)
        )
    }

    /**
     * These five texts describe the combined precondition and auxheat state: unknown, both active,
     * only one active, or both inactive.
     */
    fun statusPrecondAuxheatUnknown(): String {
        return context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_unknown_title)
    }

    fun statusPrecondAuxheatActive(): String {
        return context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_bothactive_title)
    }

    fun statusPrecondActive(): String {
        return context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_only_precond_title)
    }

    fun statusAuxheatActive(): String {
        return context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_only_auxheat_title)
    }

    fun statusPrecondAuxheatInactive(): String {
        return context.getString(R.string.mystar_leafpage_precond_and_auxheat_status_bothinactive_title)
    }

    /**
     * Formats the departure time together with its weekday and inserts it into the weekly text.
     */
    fun departureTimeWeekly(departureTime: Int?, departureTimeWeekday: Day?, is24HourUnit: Boolean): String {
        return context.getString(R.string.mycar_leafpage_precond_statusline_departure_time_set_weekly_text,
            TimeUtils.MinutesFromMidnight.format(
                context, is24HourUnit, departureTime, departureTimeWeekday
            )
        )
    }

    /**
     * Uses the same resource and inputs as departureTimeWeekly; the only difference is the extra
     * false passed to the formatter.
     */
    fun departureTimeWeeklyTodayOrTomorrow(departureTime: Int?, departureTimeWeekday: Day?, is24HourUnit: Boolean): String {
        return context.getString(R.string.mycar_leafpage_precond_statusline_departure_time_set_weekly_text,
            TimeUtils.MinutesFromMidnight.format(
                context, is24HourUnit, departureTime, departureTimeWeekday, false
            )
        )
    }

    /**
     * Uses the single-departure text, passing null for the weekday and false as the method above
     * does.
     */
    fun departureTimeSingle(departureTime: Int?, is24HourUnit: Boolean): String {
        return context.getString(R.string.mystar_leafpage_precond_statusline_departure_time_set_single_text,
            TimeUtils.MinutesFromMidnight.format(
                context, is24HourUnit, departureTime, null, false
            )
        )
    }

    /**
     * Title and on/off subtitles for the departure-time precondition control.
     */
    fun getPrecondOnDepartureTitle(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)

    fun mapToPrecondAtDepartureTimeOn(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_on_subtitle)

    fun mapToPrecondAtDepartureTimeOff(): String =
        context.getString(R.string.mycar_leafpage_precond_controls_departuretime_off_subtitle)
}

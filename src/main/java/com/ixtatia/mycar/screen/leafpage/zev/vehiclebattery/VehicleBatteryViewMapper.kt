/*
 * Turns string and drawable resource ids, enum values and raw times into display text and icons
 * for the vehicle battery screens, using the Context it holds. Most methods are one-line lookups
 * of fixed string resources. The rest hand off to the TimeUtils formatters and to valueWithUnit
 * for times and values with units, or map enums to resource ids. The Context is the only state, so
 * the methods do not depend on one another and can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

/**
 * The class is open, but mapToPowerTitle is the only method a subclass can override.
 */
open class VehicleBatteryViewMapper(val context: Context) {

    /**
     * A null lastMeasurementTime is passed straight through, so how a missing time is shown
     * depends on TimeUtils.LatestUpdate.
     */
    fun mapToStatusLineLastUpdatedSubtitle(lastMeasurementTime: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastMeasurementTime)

    /**
     * Meant to take an OverallZevStatus.statusLineText id, but any string resource id resolves.
     */
    fun mapToStatusLinePrimaryText(@StringRes overallZevStatusStatusLineText: Int): String =
        context.getString(overallZevStatusStatusLineText)

    fun mapToCurrentChargeInfoTileTitle(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_infotile_current_charge_title)

    fun mapToAtDepartureTitle(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_infotile_atdeparture_title)

    fun getPrecondTitle(): String = context.getString(R.string.mycar_leafpage_chargingsettings_precondition_label)

    fun mapToPrecondActiveText(): String =
        context.getString(R.string.mystar_leafpage_chargingsettings_precond_settings_active_label)

    fun mapToPrecondInactiveText(): String =
        context.getString(R.string.mystar_leafpage_chargingsettings_precond_settings_inactive_label)

    fun mapToPrecondErrorText(): String =
        context.getString(R.string.mystar_leafpage_chargingsettings_precond_settings_error_label)

    /**
     * Returns the same placeholder text as mapNoValue and as the UNKNOWN widget text.
     */
    fun mapToNoValue(): String =
        context.getString(R.string.placeholder_value)

    /**
     * The base class returns an empty string, and subclasses override it to supply a power title.
     */
    open fun mapToPowerTitle(): String = ""

    fun getChargingSettingsTitle(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_control_charging_settings_title)

    fun getMaxSocTitle(): String =
        context.getString(R.string.mycar_leafpage_chargingsettings_maxsoc_label)

    fun getChargingProgramsTitle(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_control_charging_settings_title)

    /**
     * The unit can be any enum, and how it is rendered depends on valueWithUnit.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>) =
        valueWithUnit(context, value, unit)

    /**
     * Maps each Day onto the threeten DayOfWeek of the same name and returns its full name in the
     * current default locale, for example Day.FRIDAY gives Friday under an English locale.
     * Day.UNKNOWN yields null, so callers must handle a missing name. Because there is no else
     * branch, this when must cover every Day constant, and a new one will not compile until it is
     * mapped here.
     */
    fun getWeekdayName(value: Day): String? = when (value) {
        Day.MONDAY -> DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(TextStyle.FULL, java.util.Locale.getDefault())
        Day.UNKNOWN -> null
    }

    /**
     * Returns a resource id, not text. Only WAITING_FOR_USER and STOPPED give an id, and every
     * other state returns null.
     */
    fun getUserGuideSnackBarText(state: ChargingSessionState): Int? = when (state) {
        ChargingSessionState.WAITING_FOR_USER -> R.string.mystar_battery_leafpage_statusline_charging_station_activated
        ChargingSessionState.STOPPED -> R.string.mystar_battery_leafpage_statusline_charging_session_stopped
        else -> null
    }

    fun getDepartureTimeToday(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)

    fun getDepartureTimeTomorrow(): String =
        context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)

    /**
     * This overload takes an Int that counts minutes after midnight, for example 450 for 07:30.
     */
    fun formatTime(minutesFromMidnight: Int, is24HourFormat: Boolean): String =
        TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutesFromMidnight)

    /**
     * This overload takes Unix seconds and multiplies them by 1000 into milliseconds before
     * formatting, so 1_700_000_000 becomes 1_700_000_000_000. The Long arithmetic avoids Int
     * overflow.
     */
    fun formatTime(unixTimeStamp: Long, is24HourFormat: Boolean): String =
        TimeUtils.Format.time(context, is24HourFormat, unixTimeStamp * 1000)

    /**
     * departureTimeWeekday may be null and is passed on unchanged. The !! throws a
     * NullPointerException if TimeUtils returns null.
     */
    fun formatTimeWithTodayOrTomorrow(
        minutesFromMidnight: Int,
        is24HourFormat: Boolean,
        departureTimeWeekday: Day?
    ): String =
        TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutesFromMidnight, departureTimeWeekday)!!
    /**
     * This and the next two methods give the active, set and inactive state texts for the
     * departure time info tile.
     */
    fun getPrecondActiveState(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_active_text)
    fun getPrecondSetState(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_set_text)
    fun getPrecondInactiveState(): String =
        context.getString(R.string.mycar_leafpage_vehiclebattery_infotile_departuretime_inactive_text)

    //charging program
    fun mapToDefaultAdditionalSelectedChargingProgramText(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_default)
    }

    fun mapToWorkAdditionalSelectedChargingProgramText(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_work)
    }

    fun mapToHomeAdditionalSelectedChargingProgramText(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_home)
    }

    fun mapToInstantAdditionalSelectedChargingProgramText(): String {
        return context.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_instant)
    }

    /**
     * These top status texts use the mycar top_status resources. The "Additional" variants above
     * read separate mystar charge_program resources for the same four programs.
     */
    fun mapToDefaultSelectedChargingProgramText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_default)
    }

    fun mapToWorkSelectedChargingProgramText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_work)
    }

    fun mapToHomeSelectedChargingProgramText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_home)
    }

    fun mapToInstantSelectedChargingProgramText(): String {
        return context.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_instant)
    }


    /**
     * Works like getValueWithUnit but is internal and only accepts a RatioUnit.
     */
    internal fun mapPercentage(value: String, displayUnit: RatioUnit) = valueWithUnit(context, value, displayUnit)

    /**
     * This and the next two methods give the title, cancel label and save label for the max SoC
     * picker dialog.
     */
    internal fun mapToDialogTitleMaxSoc(): String = context.getString(R.string.mycar_leafpage_maxsoc_picker_title)

    internal fun mapToDialogCancelButton(): String = context.getString(R.string.mycar_leafpage_maxsoc_alert_cancel_title)

    internal fun mapToDialogSaveButton(): String = context.getString(R.string.mycar_leafpage_maxsoc_alert_save_title)

    /**
     * Returns the same placeholder as mapToNoValue.
     */
    internal fun mapNoValue(): String = context.getString(R.string.placeholder_value)

    /**
     * This and the next two methods give the title, message and OK label for the instant mode
     * error popup.
     */
    internal fun mapToDialogTitleInstantMode(): String = context.getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_title)

    internal fun mapToDialogMessageInstantMode(): String = context.getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_text)

    internal fun mapToDialogOkTextInstantMode(): String = context.getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_ok_label)

    /**
     * Returns defaultWarningText unchanged unless getSpecificErrorString yields a resource id. In
     * that case the resolved text replaces it, and the caller's generic failure text is used only
     * when the error has no specific reason.
     */
    internal fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String{
        var warningText = defaultWarningText

        // if Error Reason/Content is known, display it instead of the general Failed Error Text
        vagCommandError.getSpecificErrorString()?.let {
            context.getString(it)?.let {
                warningText = it
            }
        }
        return warningText
    }

    /**
     * Takes no input and always returns the same service-not-available charging error text.
     */
    fun getCommonErrorContent(): String{
        return context.getString(R.string.mystar_leafpage_zev_mercedesme_charging_error_service_not_available)
    }

    //maxsoc
    fun mapToMaxSocWarningFailed(): String = context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_failed_text)
    /**
     * Along with the failed text above, these give the overwritten, rejected and timeout texts for
     * max SoC updates. The rejected case uses a shared command-rejected message instead of a max
     * SoC specific one.
     */
    fun mapToMaxSocWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_overwritten_text)
    fun mapToMaxSocWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)
    fun mapToMaxSocWarningTimeout(): String = context.getString(R.string.mycar_leafpage_maxsoc_infopopup_error_updating_timeout_text)

    /**
     * ContextCompat.getDrawable returns a nullable Drawable, so callers must handle null. Icons
     * are given for the default, home and work programs, and there is no instant program icon
     * here.
     */
    fun mapToDefaultChargingProgramIcon(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_charge_program_default)
    }

    fun mapToHomeChargingProgramIcon(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_charge_program_home)
    }

    fun mapToWorkChargingProgramIcon(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_charge_program_work)
    }
}

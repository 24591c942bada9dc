/*
 * Supplies the temperature screen with localized text and icon resource ids. Most methods are
 * single getString lookups through the injected Context. The temperature command error texts
 * delegate to the seat command error texts, so the two kinds of error share their wording.
 * mapToAcpErrorTextIfPossible is the only method that chooses between values, and
 * formatTemperatureValue hands number formatting to the shared formatTemperature helper.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.util.formatTemperature
import com.ixtatia.mycar.shared.helper.command.VagCommandError

class TemperatureViewMapper(private val context: Context) {

    /**
     * The unspecified unit resolves to the empty_string resource, so callers get a blank label
     * rather than a null.
     */
    fun mapToUnspecified(): String = context.getString(R.string.empty_string)

    fun mapToCelsius(): String = context.getString(R.string.mycar_common_unit_temperature_celsius)

    fun mapToFahrenheit(): String = context.getString(R.string.mycar_common_unit_temperature_fahrenheit)

    fun mapToAllSeatsLabel(): String = context.getString(R.string.mystar_leafpage_temperature_settings_additional_control_allzones_title)

    fun mapToDriverSeatLabel(): String = context.getString(R.string.mystar_leafpage_temperature_settings_additional_control_driver_seat_only_title)

    fun mapToDialogTitleDriver(): String = context.getString(R.string.mystar_leafpage_temperature_settings_setup_driver_climate_title)

    fun mapToDialogTitleNonDriver(): String = context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_title)

    fun mapToDialogSaveButton(): String = context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_save_button)

    fun mapToDialogCancelButton(): String = context.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_cancel_button)

    /**
     * The result starts as defaultWarningText and is replaced only when the error carries a
     * specific value. For example, if getSpecificErrorString() returns null, the caller gets
     * defaultWarningText unchanged.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        var warningText = defaultWarningText

        // The specific error value is converted with toInt and used as a string resource id, so an
        // id that is missing from the resources makes getString throw instead of falling back to
        // the default.
        vagCommandError.getSpecificErrorString()?.toInt()?.let {
            context.getString(it)?.let {
                warningText = it
            }
        }
        return warningText
    }

    fun mapToSeatsCommandErrorFailure(): String = context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_failed_text)

    fun mapToSeatsCommandErrorOverwritten(): String = context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_overwritten_text)

    fun mapToSeatsCommandErrorReject(): String = context.getString(R.string.mystar_command_rejected_message)

    fun mapToSeatsCommandErrorTimeout(): String = context.getString(R.string.mystar_leafpage_temperature_settings_infopopup_error_updating_timeout_text)

    fun mapToImportantInfoZone(): String = context.getString(R.string.mystar_leafpage_temperature_settings_hint_zone)

    fun mapToImportantInfoSeatNtg7(): String = context.getString(R.string.mystar_leafpage_temperature_settings_hint_individual_seats)

    fun mapToImportantInfoSeatLegacy(): String = context.getString(R.string.mystar_leafpage_temperature_settings_hint_seat)

    fun mapToImportantInfoNotConfigurable(): String = context.getString(R.string.mystar_leafpage_temperature_settings_hint_currently_set)

    /**
     * These four temperature error methods call the seat error methods, so changing a seat error
     * string also changes the matching temperature error text.
     */
    fun mapToTemperatureCommandErrorFailure(): String = mapToSeatsCommandErrorFailure()

    fun mapToTemperatureCommandErrorOverwritten(): String = mapToSeatsCommandErrorOverwritten()

    fun mapToTemperatureCommandErrorReject(): String = mapToSeatsCommandErrorReject()

    fun mapToTemperatureCommandErrorTimeout(): String = mapToSeatsCommandErrorTimeout()

    /**
     * These two icon methods return drawable resource ids as Int, and they do not resolve anything
     * through the Context.
     */
    fun mapToDialogTitleIconDriver() = R.drawable.ic_seat_driver

    fun mapToDialogTitleIconNonDriver() = R.drawable.ic_seat_non_driver

    fun positionDriver(): String = context.getString(R.string.mystar_leafpage_temperature_settings_position_driver)

    fun positionPassenger(): String = context.getString(R.string.mystar_leafpage_temperature_settings_position_passenger)

    fun position2NdRow(): String = context.getString(R.string.mystar_leafpage_temperature_settings_position_2nd_row)

    fun position3RdRow(): String = context.getString(R.string.mystar_leafpage_temperature_settings_position_3rd_row)

    /**
     * The formatting is delegated to the shared formatTemperature helper with this mapper's
     * Context and a fixed true flag.
     */
    fun formatTemperatureValue(value: Double) = formatTemperature(value, context, true)

}

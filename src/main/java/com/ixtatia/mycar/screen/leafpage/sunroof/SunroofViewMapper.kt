/*
 * Turns sunroof and roller blind states, command outcomes and dialog labels into display text by
 * resolving string resources through the injected Context. Nothing is cached, so each call looks
 * its resource up again in that Context. Command errors go through the error method, which prefers
 * a specific text from the VagCommandError and otherwise returns the caller's default, such as one
 * of the opening or closing warnings. Timestamps and values with units are passed on to the shared
 * helpers.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class SunroofViewMapper(private val context: Context) {

    fun mapToSunroofStateClosed(): String =
        context.getString(R.string.mycar_leafpage_sunroof_statusline_isclosed_title)

    fun mapToSunroofStateOpened(): String =
        context.getString(R.string.mycar_leafpage_sunroof_statusline_isopened_title)

    /**
     * VENTILATE is shown with the lifted status-line text, since no resource here has a ventilate
     * name.
     */
    fun mapToSunroofStateVentilate(): String =
        context.getString(R.string.mycar_leafpage_sunroof_statusline_islifted_title)

    fun mapToSunroofStateRunning(): String =
        context.getString(R.string.mycar_leafpage_sunroof_statusline_isrunning_title)

    /**
     * NO_VALUE shows the shared placeholder resource, while INVALID below uses the empty_string
     * resource, so the two states draw on different texts.
     */
    fun mapToSunroofStateNoValue(): String =
        context.getString(R.string.placeholder_value)

    fun mapToSunroofStateInvalid(): String =
        context.getString(R.string.empty_string)

    fun mapToMaxSunroofPositionTitle(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_additional_control_title)

    /**
     * Closing and opening warnings each come in four kinds (failed, overwritten, rejected and
     * timeout) and serve as default texts for mapToAcpErrorTextIfPossible.
     */
    fun mapToClosingWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closefailed_text)

    fun mapToClosingWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closeoverwritten_text)

    /**
     * Rejected has no sunroof-specific text: the closing and opening methods both return the
     * shared command rejected message.
     */
    fun mapToClosingWarningRejected(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToClosingWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closetimeout_text)

    fun mapToOpeningWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_openfailed_text)

    fun mapToOpeningWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_openoverwritten_text)

    fun mapToOpeningWarningRejected(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToOpeningWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_opentimeout_text)

    /**
     * Asks the error for a specific resource id. If it yields one, that string is used; if it
     * yields null, defaultWarningText is returned unchanged. For example, an error with no
     * specific id, passed together with mapToOpeningWarningTimeout(), returns that timeout text.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String =
    vagCommandError.getSpecificErrorString()?.let(context::getString) ?: defaultWarningText

    /**
     * Resolves any resource id the caller passes, for texts that have no named method here.
     */
    fun getString(stringRes: Int): String =
        context.getString(stringRes)

    /**
     * The timestamp may be null; how that case is shown is left to TimeUtils.LatestUpdate.format.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * The value arrives as a string, and valueWithUnit combines it with the unit enum using this
     * Context.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>): String =
        valueWithUnit(context, value, unit)

    /**
     * Title and button labels for the dialog that picks the maximum open position, the value that
     * SunroofPreferences stores.
     */
    fun mapToPickerDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_dialog_title)

    fun mapToPickerDialogCancelButton(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_dialog_negative)

    fun mapToPickerDialogSetButton(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_dialog_positive)

    /**
     * Texts for the already-open dialog of the maximum position setting: its title, its message
     * and both button labels.
     */
    fun mapToAlreadyOpenDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_already_open_dialog_title)

    fun mapToAlreadyOpenDialogMessage(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_already_open_dialog_message)

    fun mapToAlreadyOpenDialogPositive(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_already_open_dialog_positive)

    fun mapToAlreadyOpenDialogNegative(): String =
        context.getString(R.string.mystar_leafpage_sunroof_max_sunroof_position_already_open_dialog_negative)

    fun mapToRollerblindsControlUniformly(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_control_uniformly)

    /**
     * Roller blind status texts come in many and one forms, and the caller picks the form that
     * fits the blinds it describes.
     */
    fun mapToRollerBlindStateClosedMany(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blind_statusline_isclosed_title_many)

    fun mapToRollerBlindStateOpenedMany(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blind_statusline_isopen_title_many)

    fun mapToRollerBlindStateClosedOne(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blind_statusline_isclosed_title_one)

    fun mapToRollerBlindStateOpenedOne(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blind_statusline_isopen_title_one)

    /**
     * Labels for the uniform alert: a title, a message, one action to open all blinds, one to
     * close all, and cancel.
     */
    fun mapToUniformAlertTitleText(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_uniform_alert_title)

    fun mapToUniformAlertMessageText(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_uniform_alert_text)

    fun mapToUniformAlertOpenRollerBlinds(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_uniform_alert_open_all)

    fun mapToUniformAlertCloseRollerBlinds(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_uniform_alert_close_all)

    fun mapToUniformAlertCancel(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_uniform_alert_cancel)

    /**
     * Labels for the individual alert; the open and close item names mark the action listed for
     * each blind.
     */
    fun mapToRollerBlindIndividualAlertTitle(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_individual_alert_title)

    fun mapToRollerBlindIndividualAlertRun(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_individual_alert_execute)

    fun mapToRollerBlindIndividualAlertCancel(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_individual_alert_cancel)

    fun mapToRollerBlindDisplayNameOpen(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_individual_alert_item_open)

    fun mapToRollerBlindDisplayNameClose(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_individual_alert_item_close)

    /**
     * Rear and front blinds have separate closed texts.
     */
    fun mapToRearRollerBlindStateClosed(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_statusline_rear_roller_blinds_isclosed_title)

    fun mapToFrontRollerBlindStateClosed(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_statusline_front_roller_blinds_isclosed_title)

    /**
     * Title and message of the popup whose resource names tie it to an open sunroof.
     */
    fun mapToRollerBlindInfoAlertTitle(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_sunroofOpen_popup_title)

    fun mapToRollerBlindInfoAlertText(): String =
        context.getString(R.string.mystar_leafpage_sunroof_roller_blinds_sunroofOpen_popup_message)
}

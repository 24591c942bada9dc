/*
 * Turns the valet driving mode's states, errors and onboarding content into display strings by
 * looking up resources through the injected Context. The class keeps no state besides that
 * Context, so the methods need no particular call order. Choosing which method fits the current
 * command result or vehicle state is left to the caller. The last-checked timestamp goes to
 * TimeUtils.LatestUpdate.format, null included, with no check in this class.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every method resolves its string when it is called, not when the object is built. The text
 * therefore follows the resources and locale of the Context at that moment.
 */
class ValetDrivingModeViewMapper(private val context: Context) {

    /**-----------------------------------------------------------------------------------------
    -- General string
    ------------------------------------------------------------------------------------------*/

    fun getString(stringRes: Int): String = context.getString(stringRes)

    /**-----------------------------------------------------------------------------------------
    -- Error Handling
    ------------------------------------------------------------------------------------------*/

    fun mapToActivateValetDrivingModeWarningFailed(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    /**
     * For activation, the failed, overwritten and timeout outcomes all return the same generic
     * command error text. Only a rejected command gets its own message.
     */
    fun mapToActivateValetDrivingModeWarningOverWritten(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    fun mapToActivateValetDrivingModeWarningRejected(): String =
            context.getString(R.string.mystar_command_rejected_message)

    fun mapToActivateValetDrivingModeWarningTimeout(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    /**
     * The deactivation warnings repeat the activation mapping exactly: a rejected command gets the
     * rejection message, and every other failure gets the generic error text.
     */
    fun mapToDeactivateValetDrivingModeWarningFailed(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    fun mapToDeactivateValetDrivingModeWarningOverWritten(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    fun mapToDeactivateValetDrivingModeWarningRejected(): String =
            context.getString(R.string.mystar_command_rejected_message)

    fun mapToDeactivateValetDrivingModeWarningTimeout(): String =
            context.getString(R.string.mystar_leafpage_generic_command_error_text)

    /**-----------------------------------------------------------------------------------------
    -- UI Related
    ------------------------------------------------------------------------------------------*/

    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
            TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * The status-line texts cover four cases: active, inactive, no value, and error.
     */
    fun mapToActivatedDrivingModeStatusLineText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_statusline_active)

    fun mapToDeactivatedDrivingModeStatusLineText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_statusline_inactive)

    fun mapToNoValueDrivingModeStatusLineText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_statusline_no_value_title)

    fun mapToErrorDrivingModeStatusLineText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_error_title)

    /**
     * Together with the next two methods, this supplies the onboarding popup's title, message and
     * close-button label.
     */
    fun mapToOnboardingPopupTitle(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_onboarding_title)

    fun mapToOnboardingPopupMessage(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_onboarding_text)

    fun mapToOnboardingCloseText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_onboarding_close_button)

    /**
     * The footnote names the action that is currently possible. This method covers activation, the
     * next covers deactivation, and the last covers an unknown state.
     */
    fun mapToFootnoteActivationPossibleText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_footnote_activation_possible)

    fun mapToFootnoteDeactivationPossibleText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_footnote_deactivation_possible)

    /**
     * Returns the footnote for an unknown state, shown in place of either action hint.
     */
    fun mapToFootnoteUnknownStateText(): String =
            context.getString(R.string.mystar_leafpage_valet_driving_mode_footnote_unknown_state)

}

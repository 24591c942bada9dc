/*
 * Turns the windows page's states, command outcomes and control labels into localized text by
 * resolving Android string resources through the Context supplied at construction. The methods
 * keep no state beyond that Context, so callers may invoke them in any order and as often as
 * needed. Most methods return one fixed resource each. One method chooses between a command
 * error's own resource and a fallback given by the caller, and another passes a timestamp on to a
 * shared time formatter.
 */
package com.ixtatia.mycar.screen.leafpage.window

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Each call reads its resource anew, so the returned text follows the Context's configuration at
 * the time of the call.
 */
class WindowsViewMapper(private val context: Context) {

    /**
     * The Overall variants describe all windows together in the status line. The unprefixed
     * Opened, Closed, Ventilate and Moving texts below come from individual-window resources.
     */
    fun mapToDisplayNameOverallOpened(): String =
            context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_opened_label)

    fun mapToDisplayNameOverallClosed(): String =
            context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_closed_label)

    fun mapToDisplayNameOverallCompletelyOpen(): String = context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_ccompletely_open_label)

    fun mapToDisplayNameOverallAiring(): String = context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_airing_label)

    fun mapToDisplayNameOverallRunning(): String =
            context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_running_label)

    /**
     * Shares the placeholder resource with automaticRainClosingNoValue, so editing that resource
     * changes both texts.
     */
    fun mapToDisplayNameNoValue(): String =
            context.getString(R.string.placeholder_value)

    /**
     * An invalid overall state shows the inactive status-line label, not a text of its own.
     */
    fun mapToDisplayNameInvalid(): String =
            context.getString(R.string.mystar_leafpage_statusline_overallwindowsstatus_inactive_label)

    fun mapToDisplayNameOpened(): String =
            context.getString(R.string.mystar_leafpage_windows_individual_alert_item_open)

    fun mapToDisplayNameClosed(): String =
            context.getString(R.string.mystar_leafpage_windows_individual_alert_item_close)

    fun mapToDisplayNameVentilate(): String =
            context.getString(R.string.mystar_leafpage_windows_individual_alert_item_ventilate)

    fun mapToDisplayNameMoving(): String =
            context.getString(R.string.mycar_leafpage_windows_moving_label)

    /**
     * Closing, opening and ventilation each have failed, overwritten, rejected and timeout
     * warnings. Only the failed, overwritten and timeout warnings use action-specific resources.
     */
    fun mapToClosingWarningFailed(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_closefailed_text)

    fun mapToClosingWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_closeoverwritten_text)

    /**
     * All three Rejected methods resolve the same command-rejected message, so they return
     * identical text for every action.
     */
    fun mapToClosingWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)

    fun mapToClosingWarningTimeout(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_closetimeout_text)

    fun mapToOpeningWarningFailed(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_openfailed_text)

    fun mapToOpeningWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_openoverwritten_text)

    fun mapToOpeningWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)

    fun mapToOpeningWarningTimeout(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_opentimeout_text)

    fun mapToVentilationWarningFailed(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_ventilationfailed_text)

    fun mapToVentilationWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_ventilationoverwritten_text)

    fun mapToVentilationWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)

    fun mapToVentilationWarningTimeout(): String = context.getString(R.string.mycar_leafpage_windows_infopopup_error_ventilationtimeout_text)

    /**
     * Prefers the error's own message. When getSpecificErrorString yields a resource id, the
     * resolved text replaces defaultWarningText. When it yields null, the default comes back
     * unchanged. For example, a caller passing mapToClosingWarningTimeout() gets that timeout text
     * back for an error that has no specific resource.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        // Starts as the fallback, so the null path needs no separate branch.
        var warningText = defaultWarningText
        vagCommandError.getSpecificErrorString()?.let {
            context.getString(it)?.let {
                warningText = it
            }
        }
        return warningText
    }

    /**
     * The wording of the result and the handling of a null timestamp are left to
     * TimeUtils.LatestUpdate.format. This method only supplies the Context.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * These four rain-closing texts cover the active, inactive, no-value and invalid states. The
     * invalid case resolves the empty_string resource rather than the placeholder.
     */
    fun automaticRainClosingInactive(): String = context.getString(R.string.mycar_leafpage_sunroof_additionalcontrol_rainclosing_value_inactive)

    fun automaticRainClosingActive(): String = context.getString(R.string.mycar_leafpage_sunroof_additionalcontrol_rainclosing_value_active)

    fun automaticRainClosingNoValue(): String = context.getString(R.string.placeholder_value)

    fun automaticRainClosingInvalid(): String = context.getString(R.string.empty_string)

    fun getAdditionalControlTitle(): String = context.getString(R.string.mycar_leafpage_sunroof_additionalcontrol_rainclosing_title)

    fun mapToWindowLabelFrontLeft(): String = context.getString(R.string.mystar_leafpage_windows_additionalcontrol_frontleft_label)

    fun mapToWindowLabelFrontRight(): String = context.getString(R.string.mystar_leafpage_windows_additionalcontrol_frontright_label)

    fun mapToWindowLabelRearLeft(): String = context.getString(R.string.mystar_leafpage_windows_additionalcontrol_rearleft_label)

    fun mapToWindowLabelRearRight(): String = context.getString(R.string.mystar_leafpage_windows_additionalcontrol_rearright_label)

    /**
     * The Flip label resolves the tailgate resource, unlike the four seat-position labels above
     * it.
     */
    fun mapToWindowLabelFlip(): String = context.getString(R.string.mystar_leafpage_windows_additionalcontrol_tailgate_label)

    fun mapToWindowControlUniformly(): String = context.getString(R.string.mystar_leafpage_windows_control_uniformly)

    fun mapToIndividualAlertCancel(): String = context.getString(R.string.mystar_leafpage_windows_individual_alert_cancel)

    fun mapToIndividualAlertRun(): String = context.getString(R.string.mystar_leafpage_windows_individual_alert_execute)

    fun mapToGenericCommandError(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)

    fun mapToRollerBlindClosed(): String = context.getString(R.string.mystar_leafpage_windows_blinds_statusline_closed)

    fun mapToRollerBlindOpen(): String = context.getString(R.string.mystar_leafpage_windows_blinds_statusline_open)

    fun mapToGenericInfoPopupTitle(): String = context.getString(R.string.mystar_leafpage_generic_infopopup_title)

    fun mapToRollerBlindAlertAutoCloseText(): String = context.getString(R.string.mystar_leafpage_windows_blinds_popup_autoclose_text)
}

/*
 * Turns the teenage driving mode screen's states and command outcomes into display text. Each
 * method does one getString lookup on the injected Context, except the last-checked line, which is
 * formatted by TimeUtils.LatestUpdate. The class keeps no state besides that context, so its
 * methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class TeenageDrivingModeViewMapper(
    private val context: Context
) {
    /**
     * Pass-through for callers that already hold an id, such as the popup title or message fields
     * of TeenageDrivingModeInfo.
     */
    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    /**
     * Failed, overwritten and timeout outcomes all return the same generic error text; only a
     * rejection gets its own message. Giving one outcome distinct wording needs its own string
     * key.
     */
    fun mapToActivateTeenageDrivingModeWarningFailed(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)
    fun mapToActivateTeenageDrivingModeWarningOverWritten(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)
    fun mapToActivateTeenageDrivingModeWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)
    fun mapToActivateTeenageDrivingModeWarningTimeout(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)

    /**
     * The deactivation warnings mirror the activation ones, so the same outcome shows the same
     * text in both directions.
     */
    fun mapToDeactivateTeenageDrivingModeWarningFailed(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)
    fun mapToDeactivateTeenageDrivingModeWarningOverWritten(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)
    fun mapToDeactivateTeenageDrivingModeWarningRejected(): String = context.getString(R.string.mystar_command_rejected_message)
    fun mapToDeactivateTeenageDrivingModeWarningTimeout(): String = context.getString(R.string.mystar_leafpage_generic_command_error_text)

    /**
     * The nullable timestamp is passed unchanged to TimeUtils. How null is handled, and the
     * inferred return type, come from that call.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) = TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    /**
     * One status line text for each of the four states: active, inactive, no value and error.
     */
    fun mapToActivatedDrivingModeStatusLineText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_statusline_active)
    fun mapToDeactivatedDrivingModeStatusLineText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_statusline_inactive)
    fun mapToNoValueDrivingModeStatusLineText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_statusline_no_value_title)
    fun mapToErrorDrivingModeStatusLineText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_error_title)

    fun mapToOnboardingPopupTitle(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_onboarding_title)
    fun mapToOnboardingPopupMessage(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_onboarding_text)
    fun mapToOnboardingCloseText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_onboarding_close_button)
    /**
     * The footnote tells which action is currently possible, or that the state is unknown.
     */
    fun mapToFootnoteActivationPossibleText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_footnote_activation_possible)
    fun mapToFootnoteDeactivationPossibleText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_footnote_deactivation_possible)
    fun mapToFootnoteUnknownStateText(): String = context.getString(R.string.mystar_leafpage_teenage_driving_mode_footnote_unknown_state)
}

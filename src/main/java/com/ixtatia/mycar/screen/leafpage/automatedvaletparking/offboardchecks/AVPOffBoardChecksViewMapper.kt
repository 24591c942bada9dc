/*
 * Turns fixed resource IDs into text for the off-board checks screen through the given Android
 * Context. Most methods resolve one string resource and return the text, one per checked component
 * label, popup title or error title. The last few return raw drawable or string resource IDs,
 * which the caller resolves itself. formatLastCheckedString hands timestamp formatting to
 * TimeUtils.LatestUpdate. The class keeps no state apart from the context.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every lookup resolves against this context, so the text follows its current locale and
 * configuration.
 */
class AVPOffBoardChecksViewMapper(private val context: Context) {

    /**
     * The nullable timestamp is passed on unchanged. How a null value is shown therefore depends
     * on TimeUtils.LatestUpdate.format.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * General lookup for any string resource ID, such as
     * AVPOffBoardChecksState.Status.longTextStringRes or the IDs returned by the methods at the
     * end of this class.
     */
    fun getString(@StringRes stringRes: Int): String =
        context.getString(stringRes)

    /**
     * There is one label method for each of the ten components that AVPOffBoardChecksState checks.
     * Each returns the resolved text, not an ID.
     */
    fun mapToWindowsStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_windows_label
    )

    fun mapToSunroofStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_sunroof_label
    )

    fun mapToDoorsStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_doors_label
    )

    fun mapToVehicleLockStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_vehicle_lock_label
    )

    fun mapToTrunkStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_trunk_label
    )

    fun mapToEngineHoodStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_enginehood_label
    )

    fun mapToIgnitionStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_ignition_label
    )

    fun mapToParkingBrakeStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_parkingbrake_label
    )

    fun mapToTirePressureStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_tirepressure_label
    )

    fun mapToRooftopStatusLabel(): String = context.getString(
        R.string.mystar_leafpage_avp_offboard_checks_rooftop_label
    )

    /**
     * These are popup titles for the drop-off activation flow. Each is resolved to text
     * immediately.
     */
    fun dropOffActivateContactTitle(): String = context.getString(
        R.string.mystar_avp_vehicle_contacting_popup_title
    )

    fun dropOffActivateRequirementTitle(): String = context.getString(
        R.string.mystar_avp_drop_off_checking_requirements_popup_title
    )

    /**
     * The title depends on whether the error can be retried: this one is for retryable errors,
     * while the unresolvable variant below is for critical errors.
     */
    fun getResolvableErrorTitle(): String = context.getString(
        R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title
    )

    fun getUnResolvableErrorTitle(): String = context.getString(
        R.string.mystar_leafpage_avp_infopopup_critical_error_title
    )

    fun mapToCommandErrorText(): String = context.getString(
        R.string.mystar_leafpage_avp_infopopup_no_user_acceptance_error_text
    )

    fun getPreConditionErrorTitle(): String = context.getString(
        R.string.mystar_leafpage_avp_infopopup_precondition_error_title
    )

    /**
     * From here on, methods return resource IDs rather than text. Drawable IDs go to an image
     * view, and string IDs need getString or another context lookup.
     */
    fun getResolvableErrorIcon(): Int = R.drawable.ic_avp_alert_black

    /**
     * This returns a string resource ID, not text, unlike the title methods above.
     */
    fun getUnResolvableErrorDefaultMessgae(): Int =
        R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text

    fun getUnResolvableErrorIcon(): Int = R.drawable.ic_warning_red_32

    /**
     * This is the string resource ID for the drop-off button label. It must be resolved before it
     * is displayed.
     */
    fun mapToPrepareDropOff(): Int = R.string.mystar_leafpage_avp_offboard_checks_dropoff_button_text
}

/*
 * Turns valet protect screen states into user-visible text by looking up string resources through
 * the held Android Context, with one method per status line, header, settings label, error or
 * info-popup text. Two methods do more than a lookup: one formats an optional seconds-based
 * timestamp as a localised date and time, and one builds a localised distance string paired with
 * its unit. No state is kept besides the Context, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.content.Context
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Every lookup goes through this Context at call time, so the returned text follows the resources
 * and locale of whichever Context was injected; nothing is cached between calls.
 */
class ValetProtectViewMapper(private val context: Context) {

    /**
     * Status and header texts for each protect state; activation and deactivation each have a
     * settled variant and an in-progress variant.
     */
    fun mapToValetProtectStateActivated(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_active_title
    )

    fun mapToValetProtectActivating(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_activating_title
    )

    fun mapToValetProtectStatusLineDeactivated(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_inactive_title
    )

    fun mapToValetProtectDeactivating(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_deactivating_title
    )

    fun mapToValetProtectDeviceLocationMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_device_location_missing_title
    )

    fun mapToValetProtectLocationPermissionMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_location_permission_title
    )

    fun mapToValetProtectVehicleLocationMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_vehicle_location_missing_title
    )

    /**
     * Returns the same string resource as mapToViolationStateTextActive, so both callers show
     * identical text.
     */
    fun mapToValetProtectViolationDetected(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_violation_label
    )

    fun mapToActivateErrorText(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_infopopup_error_activate_failed_text
    )

    fun mapToDeactivateErrorText(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_infopopup_error_deactivate_failed_text
    )

    /**
     * Labels for the header button and the notification-settings rows, looked up fresh on every
     * call.
     */
    fun getShowLastViolationsTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_show_last_violations_button
    )

    fun getIgnitionOnTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_notify_settings_ignition_on_label
    )

    fun getIgnitionOffTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_notify_settings_ignition_off_label
    )

    fun getVehicleRadiusTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_notify_settings_leave_radius_label
    )

    fun getCellRadiusTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_cell_radius_title
    )

    fun getPreviewOnMapTitle(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_additionalcontrol_previewonmap_title
    )

    /**
     * A null timestamp yields an empty string instead of a formatted date. The value is treated as
     * seconds and multiplied by 1000 before formatting, so 60 becomes 60000. The clock style
     * follows UnitProvider.is24HourFormat() at the moment of the call.
     */
    fun formatLastCarLeftString(unixTimestamp: Long?): String = unixTimestamp?.let {
        TimeUtils.Format.dateAndTime(
            context, UnitProvider.is24HourFormat(), it * 1000L, true
        )
    } ?: ""

    fun mapToViolationStateTextActive(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_violation_label
    )

    fun mapToViolationStateTextIgnitionOnActive(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_ignition_on_label
    )

    fun mapToViolationStateTextIgnitionOffActive(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_ignition_off_label
    )

    fun mapToViolationStateTextInactive(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_no_violation_label
    )

    fun mapToIgnitionOnHeader(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_ignition_on_violation_title
    )

    fun mapToIgnitionOffHeader(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_ignition_off_violation_title
    )

    fun mapToFenceHeader(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_header_left_area_violation_title
    )

    fun mapToValetProtectIgnitionOnDetected(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_ignition_on_title
    )

    fun mapToValetProtectIgnitionOffDetected(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_ignition_off_title
    )

    fun mapToUpdatingViolations(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_statusline_updating_data_title
    )

    /**
     * Builds the display text by inserting the localised number and the unit label from
     * distanceUnit into the two-argument format resource. It then keeps the original DistanceUnit
     * next to that text so callers still know the unit. For example, 2.5 becomes the localised
     * form of 2.5 combined with its unit label, arranged as that format resource arranges them.
     */
    fun mapToValueWithUnit(value: Double, unit: DistanceUnit) = ValueWithUnit(
        context.getString(
            R.string.format_string_with_unit,
            value.localisedDisplayValue(true),
            distanceUnit(context, unit)
        ),
        unit
    )

    /**
     * Titles and messages come in pairs for the location-service-off popup and the
     * permission-missing popup; the message resources used here are the Android-specific texts.
     */
    fun infoTitleLocationOff(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_deactivated_message_label
    )

    fun infoTitlePermissionMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_device_location_permission_message_label
    )

    fun infoMessageLocationOff(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_deactivated_android_message_text
    )

    fun infoMessagePermissionMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_device_location_permission_message_text_android
    )

    /**
     * Button labels for the permission-missing popup; the negative label is taken from the
     * location-service popup's negative button resource.
     */
    fun infoPositiveButtonPermissionMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_activate_button_title
    )

    fun infoNegativeButtonPermissionMissing(): String = context.getString(
        R.string.mystar_leafpage_valet_protect_info_popup_device_location_service_negative_button
    )
}

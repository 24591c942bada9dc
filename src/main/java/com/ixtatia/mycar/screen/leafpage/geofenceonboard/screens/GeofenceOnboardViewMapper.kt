/*
 * Turns Android string, plural, color and drawable resources into the text and ids that the
 * geofence onboarding screens show, so those screens never touch resources directly. Every method
 * reads the single Context given at construction, at the moment it is called, so results follow
 * that context's current locale and configuration. Most methods are one-line lookups. A few build
 * text: they join paragraphs, insert caller values into format strings, choose plural forms, or
 * pass timestamps and minute counts to TimeUtils with the 24-hour flag and a four-digit year.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * The class keeps no state besides the context, so calls can be made in any order and repeated.
 * The mapper holds on to that context for as long as it lives, so it should not outlive the screen
 * that supplied it.
 */
class GeofenceOnboardViewMapper(private val context: Context) {

    /**
     * This is a plain lookup for any string id. Android throws Resources.NotFoundException for an
     * id that does not exist, and this method does not catch it.
     */
    fun getString(resource: Int): String = context.getString(resource)

    fun placeholder(): String = context.getString(R.string.placeholder_value)

    fun emptyString(): String = context.getString(R.string.empty_string)

    /**
     * The unit can be any enum constant. Joining the value and the unit is left to the shared
     * valueWithUnit helper, which gets this mapper's context.
     */
    fun mapValueWithUnit(value: String, unit: Enum<*>): String =
        valueWithUnit(context, value, unit)

    /**
     * Returns a resolved color int ready for a view, not a resource id.
     */
    fun getGrayColor(): Int = context.getColor(R.color.text_black_semi_transparent)

    fun areasTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_title)

    fun createAreaTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_create_new_title)

    fun dialogAddAreaButton(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_intro_popup_confirm_button)

    /**
     * Two strings are joined with a blank line between them. For example "A" and "B" become
     * "A\n\nB", which shows as two paragraphs in the intro dialog.
     */
    fun dialogAddAreaText(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_intro_popup_text_one) + "\n\n" +
            context.getString(R.string.mystar_leafpage_onboard_geofence_intro_popup_text_two)

    fun noFunctionalityLinked(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_no_functionality_description)

    fun showDetails(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_show_details_button)

    fun linkFunctionality(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_link_functionality_button)

    fun pendingStateTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_pending_status_title)

    fun pendingStateDescription(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_pending_status_subtitle)

    fun failedStateTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_failed_status_title)

    fun failedStateDescription(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_failed_status_subtitle)

    fun syncStatusPending(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_card_functionality_pending_sync_subtitle
    )

    fun syncStatusFailed(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_card_functionality_failed_sync_subtitle
    )

    /**
     * Uses the same resource as getEditAreaDialogMessage, so the new-area and edit-area dialogs
     * show the same message.
     */
    fun getNewAreaDialogMessage(): String =
        context.getString(R.string.mystar_geofencing_alert_empty_string_subtitle)

    /**
     * These four sync-status methods use the same resources as pendingStateTitle,
     * failedStateTitle, pendingStateDescription and failedStateDescription, so the two sets of
     * names always return the same text.
     */
    fun syncStatusPendingTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_pending_status_title)

    fun syncStatusFailedTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_card_fence_failed_status_title)

    fun syncStatusPendingDescription(): String =
        context.getString(
            R.string.mystar_leafpage_onboard_geofence_fence_card_fence_pending_status_subtitle
        )

    fun syncStatusFailedDescription(): String =
        context.getString(
            R.string.mystar_leafpage_onboard_geofence_fence_card_fence_failed_status_subtitle
        )

    fun buttonEdit(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_edit_func_button_text)

    fun deletePopupTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_delete_func_popup_title)

    fun deletePopupDescription(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_delete_func_popup_content)

    fun deletePopupCancel(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_delete_func_popup_cencel_button_text)

    fun deletePopupDelete(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_delete_func_popup_delete_button_text)

    fun areaSurveillanceViolations(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_area_surveillance_violation_title)

    fun speedAlertViolations(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_speed_alert_violation_title)

    fun speedLimit(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_speed_alert_status_title)

    /**
     * These are sync-state titles on the details screen, one per functionality (area surveillance
     * or speed alert) for each state (pending or failed).
     */
    fun syncStatusAreaSurveillancePending(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_details_area_surveillance_sync_pending_title
    )

    fun syncStatusAreaSurveillanceFailes(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_details_area_surveillance_sync_failed_title
    )

    fun syncStatusSpeedAlertPending(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_details_speed_alert_sync_pending_title
    )

    fun syncStatusSpeedAlertFailes(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_fence_details_speed_alert_sync_failed_title
    )

    /**
     * These are the trigger-mode labels for area surveillance: on leave, on entry, or both.
     */
    fun areaSurveillanceOnLeave(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_on_leave
    )

    fun areaSurveillanceOnEnter(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_on_entry
    )

    fun areaSurveillanceOnEnterAndLeave(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_on_entry_and_leave
    )

    fun getEditAreaDialogMessage(): String =
        context.getString(R.string.mystar_geofencing_alert_empty_string_subtitle)

    /**
     * The name fills the format argument of the resource, so the popup title names the area the
     * user is deleting.
     */
    fun deleteAreaPopupTitle(name: String): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_edit_fence_delete_popup_title, name
    )

    fun deleteAreaPopupDescription(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_edit_fence_delete_popup_content)

    fun deleteAreaPopupCancel(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_edit_fence_delete_popup_cencel_button_title
    )

    fun deleteAreaPopupDelete(): String = context.getString(
        R.string.mystar_leafpage_onboard_geofence_edit_fence_delete_popup_delete_button_title
    )

    /**
     * The title, description and icon methods below form one pair for each functionality the user
     * can link to an area: speed alert and area surveillance.
     */
    fun titleSpeedAlert(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_select_to_link_func_speed_alert_title)

    fun descriptionSpeedAlert(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_select_to_link_func_speed_alert_info)


    fun titleAreaSurveillance(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_select_to_link_func_area_surveillance_title)

    fun descriptionAreaSurveillance(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_select_to_link_func_area_surveillance_info)

    /**
     * Returns a drawable resource id, not a Drawable, and the caller must inflate it. The same
     * holds for iconSpeedAlert.
     */
    fun iconAreaSurveillance() = R.drawable.ic_geofencing_black_24dp

    fun iconSpeedAlert() = R.drawable.ic_speed_alert

    fun saveEditedFunctionality(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_save_edited_button_title)

    fun areaSurveillanceTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_title)

    fun areaSurveillanceEditTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_card_edit_title)

    /**
     * Arguments are passed to TimeUtils in a different order than this method takes them: context,
     * then the format flag, then minutes. The caller chooses the 24-hour flag.
     */
    fun getFormattedTime(minutes: Int, is24HourFormat: Boolean): String =
        TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutes)

    /**
     * Delegates to emptyString, so this picker title is whatever the empty_string resource holds.
     */
    fun mapAreaSurveillancePickerTitle() = emptyString()

    fun mapAreaSurveillancePickerNegativeButton() =
        context.getString(R.string.mystar_geofencing_editor_time_alert_cancel_button)

    fun mapAreaSurveillancePickerPositiveButton() =
        context.getString(R.string.mystar_geofencing_editor_time_alert_save_button)

    fun mapToDeleteAllViolationsPopupTitle() =
        context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_title)

    fun mapToDeleteAllViolationsPopupMessage() =
        context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_text)

    fun mapToDeleteAllViolationsPopupPositiveLabel() =
        context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_delete_button_label)

    fun mapToDeleteAllViolationsPopupNegativeLabel() =
        context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_cancel_button_label)

    /**
     * These two return a string resource id, not text, and both return the same id. The caller
     * must resolve it, for example with getString.
     */
    fun getEditAreaDialogTitleResource() = R.string.mystar_geofencing_alert_empty_string_title

    fun getNewAreaDialogTitleResource() = R.string.mystar_geofencing_alert_empty_string_title

    fun speedAlertTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_title)

    fun speedAlertEditTitle(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_card_edit_title)

    /**
     * These are the title and button labels for the speed picker dialog.
     */
    fun mapPickerTitle(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_speedpicker_title)

    fun mapPickerNegativeButton(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_speedpicker_cancel)

    fun mapPickerPositiveButton(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)

    fun mapLinkSpeedAlert(): String =
        context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_link_button_title)

    /**
     * These three go through this class's own getString and not the context directly. The result
     * is the same.
     */
    fun mapExpireOnLabel() =
        getString(R.string.mystar_leafpage_speed_alert_expire_on_label)

    fun mapExpireInLabel() =
        getString(R.string.mystar_leafpage_speed_alert_expire_in_label)

    fun mapDeactivatedLessThanMinute() =
        getString(R.string.mystar_leafpage_speed_alert_deactivated_less_than_minute)

    /**
     * Takes a timestamp that is already in milliseconds, and the caller supplies the 24-hour flag.
     * Compare mapDateAndTime, which takes seconds and reads the flag itself.
     */
    fun formatDateAndTime(milliseconds: Long, is24HourFormat: Boolean) =
        TimeUtils.Format.dateAndTime(
            context = context,
            is24HourFormat = is24HourFormat,
            timestampInMillis = milliseconds,
            fourDigitsYear = true
        )

    /**
     * The hour count is passed twice: once to choose the plural form for the locale and once as
     * the format argument. For hours = 1 the "one" form is chosen and 1 is inserted. For hours = 3
     * the "other" form is chosen and 3 is inserted.
     */
    fun mapHoursPlural(hours: Int): String =
        context.resources.getQuantityString(
            R.plurals.mystar_leafpage_speedalert_timeleft_hour_plurals,
            hours,
            hours
        )

    /**
     * Works the same way as mapHoursPlural but with the minute plural resource, so minutes = 1 and
     * minutes = 5 can produce differently worded text.
     */
    fun mapMinutesPlural(minutes: Int): String =
        context.resources.getQuantityString(
            R.plurals.mystar_leafpage_speedalert_timeleft_minute_plurals,
            minutes,
            minutes
        )

    /**
     * Takes strings, not numbers, so the outputs of mapHoursPlural and mapMinutesPlural can be
     * passed straight in. They fill the two format arguments in that order.
     */
    fun mapBothHourAndMinute(hours: String, minutes: String) =
        context.getString(R.string.mystar_leafpage_speedalert_timeleft_both_hour_and_minute, hours, minutes)

    /**
     * Hands the whole remaining-time phrasing for a minute count to
     * TimeUtils.Format.narrowedTimeString.
     */
    fun mapTimeLeft(minutes: Int): String =
        TimeUtils.Format.narrowedTimeString(
            context = context,
            minutes = minutes
        )

    // violations

    fun areaSurveillanceViolation() = context.getString(
        R.string.mystar_leafpage_onboard_geofence_violations_area_surveillance__title
    )

    fun speedAlertViolation() = context.getString(
        R.string.mystar_leafpage_onboard_geofence_violation_speed_alert_title
    )

    fun areaSurveillanceViolationOnEnter() = context.getString(
        R.string.mystar_leafpage_onboard_geofence_violations_area_surveillance_entered
    )

    fun areaSurveillanceViolationOnLeave() = context.getString(
        R.string.mystar_leafpage_onboard_geofence_violations_area_surveillance_left
    )

    /**
     * The limit is inserted as text, so a string from mapValueWithUnit can be passed in with its
     * unit already attached.
     */
    fun speedAlertViolationExceeded(limit: String) = context.getString(
        R.string.mystar_leafpage_speed_violations_limit_exceeded,
        limit
    )

    /**
     * This is the message shown when deleting a violation fails.
     */
    fun mapToErrorDeletingViolation() =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_violation_error)

    /**
     * The time is in seconds. Multiplying by 1000L widens it to Long before the product is formed,
     * which avoids Int overflow: 1_700_000_000 seconds becomes 1_700_000_000_000 ms, a value that
     * would wrap around as an Int. The 24-hour flag is read from UnitProvider at call time instead
     * of being passed in.
     */
    fun mapDateAndTime(time: Int) = TimeUtils.Format.dateAndTime(
        context = context,
        is24HourFormat = UnitProvider.is24HourFormat(),
        timestampInMillis = time * 1000L,
        fourDigitsYear = true
    )
}

/*
 * Resolves the localized strings that the geofencing screens show, each through the Context passed
 * to the constructor. Plain properties return fixed labels and messages. The name-taking methods
 * substitute an area name into a template and turn a null name into an empty string. The time
 * methods hand the Context and the 24-hour flag to TimeUtils. The class keeps no state beyond the
 * Context, and its members can be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * The Context is held for the mapper's lifetime and is the only source of text. Nothing is cached,
 * so each property read or method call looks the resource up again.
 */
class GeofencingMapper(private val context: Context) {
    /**
     * A custom getter, not a stored value, so the string is fetched from resources on every read
     * instead of once at construction.
     */
    val titleAreas : String
        get() = context.getString(R.string.mystar_geofencing_myareas_list_title)

    val titleNewAreaLocation : String
        get() = context.getString(R.string.mystar_geofencing_newarea_size_title)

    val titleNewAreaCreateMode : String
        get() = context.getString(R.string.mystar_geofencing_editor_newarea_behavior_title)

    /**
     * Fills the edit-title template with String.format rather than with getString's format
     * arguments. A null name is passed as "", so the title never shows the text "null".
     */
    fun getTitleNewAreaEditMode(name: String?): String {
        return String.format(context.getString(R.string.mystar_geofencing_editor_edit_name), name ?: "")
    }

    val titleViolationsList : String
        get() = context.getString(R.string.mystar_geofencing_violations_list_title)

    val newAreaSaveButton : String
        get() = context.getString(R.string.mystar_geofencing_editor_save_button)

    val timepickerCancelButton : String
        get() = context.getString(R.string.mystar_geofencing_editor_time_alert_cancel_button)

    val timepickerSaveButton : String
        get() = context.getString(R.string.mystar_geofencing_editor_time_alert_save_button)

    val newAreaDialogTitle : String
        get() = context.getString(R.string.mystar_geofencing_alert_empty_string_title)

    val newAreaDialogSubtitle : String
        get() = context.getString(R.string.mystar_geofencing_alert_empty_string_subtitle)

    /**
     * Forwards the arguments in the order context, flag, minutes, which is not this method's own
     * parameter order.
     */
    fun getFormattedTime(minutes : Int, is24HourFormat : Boolean) : String = TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutes)

    /**
     * The trailing true is a fixed fourth argument to TimeUtils.Format.dateAndTime; callers cannot
     * change it.
     */
    fun getFormattedDateAndTime(miliseconds : Long, is24HourFormat : Boolean) : String = TimeUtils.Format.dateAndTime(context, is24HourFormat, miliseconds, true)

    val tutorialNextButton : String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_next)

    val tutorialSkipButton : String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_skip)

    val tutorialGotItButton : String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_gotit)

    val tutorialPreviousButton : String
        get() = context.getString(R.string.mystar_geofencing_tutorial_button_previous)

    val fenceDetailDialogDeleteTitle : String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_delete)

    val fenceDetailDialogContent : String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue)

    val fenceDetailDialogDeleteButton : String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_delete)

    val fenceDetailDialogCancelButton : String
        get() = context.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_cancel)

    val violationsDialogDeleteTitle : String
        get() = context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_title)

    val violationsDialogContent : String
        get() = context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_text)

    val violationsDialogDeleteButton : String
        get() = context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_delete_button_label)

    val violationsDialogCancelButton : String
        get() = context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_cancel_button_label)

    val violationTypeLeave : String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_leave)

    val violationTypeEnter : String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_enter)

    val emptyString : String
        get() = context.getString(R.string.empty_string)

    val placeholderValue : String
        get() = context.getString(R.string.placeholder_value)

    val violationMessageEnter : String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_enter)

    val violationMessageLeave : String
        get() = context.getString(R.string.mystar_geofencing_event_violation_type_leave)

    val messageFailedAreaFetching : String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_area_fetching)

    val messageFailedViolationsFetching : String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_violations_fetching)

    /**
     * Here and in the five create, update and delete variants below, a null name is replaced by ""
     * before getString formats it into the template. For example, a null name gives the same
     * message as an unnamed area rather than printing "null".
     */
    fun getMessageSuccessGeofenceCreate(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_success_geofence_create, name ?: "")
    }

    fun getMessageFailedGeofenceCreate(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_failed_geofence_create, name ?: "")
    }

    fun getMessageSuccessGeofenceUpdate(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_success_geofence_update, name ?: "")
    }

    fun getMessageFailedGeofenceUpdate(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_failed_geofence_update, name ?: "")
    }

    fun getMessageSuccessGeofenceDelete(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_success_geofence_delete, name ?: "")
    }

    fun getMessageFailedGeofenceDelete(name: String?): String {
        return context.getString(R.string.mystar_geofencing_alert_response_failed_geofence_delete, name ?: "")
    }

    val messageSuccessViolationDelete : String
        get() = context.getString(R.string.mystar_geofencing_alert_response_success_violation_delete)

    val messageFailedViolationDelete : String
        get() = context.getString(R.string.mystar_geofencing_alert_response_failed_violation_delete)

    /**
     * Picks one of two templates by direction. With enter = true it uses the plate_enter template,
     * and with false the plate_leave template.
     */
    fun getViolationDetails(licensePlate: String, enter: Boolean, fenceName: String): String {
        val templateRes =
            if (enter) R.string.mystar_geofencing_event_violation_detail_plate_enter
            else R.string.mystar_geofencing_event_violation_detail_plate_leave
        // Both templates get the same two arguments, licensePlate first and fenceName second, so
        // their placeholders must expect that order.
        return context.getString(templateRes,  licensePlate, fenceName)
    }
}

/*
 * Turns car-alarm screen states, command errors and timestamps into display text and resource ids,
 * using the Android Context passed in at construction. Most methods look up one fixed string
 * resource. A few pick a resource from an input (a command error, a theft warning reason, an alarm
 * status) or fill in format arguments. Nothing is cached and no state is kept besides the context,
 * so the methods can be called in any order and from any caller that holds the mapper.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every string is read through the context at the moment of the call, so the text follows whatever
 * resources that context supplies at that time.
 */
class CarAlarmViewMapper constructor(private val context: Context) {
    /**
     * Prefers the error-specific message and falls back to the caller's text only when the error
     * has none.
     */
    fun mapToAcpErrorTextIfPossible(
        vagCommandError: VagCommandError,
        defaultWarningText: String
    ): String {
        // getSpecificErrorString yields a nullable resource id. A non-null id is resolved through
        // getString below, and null skips straight to defaultWarningText. For example, an error
        // with no specific id returns defaultWarningText unchanged.
        return vagCommandError.getSpecificErrorString()?.let { getString(it) } ?: defaultWarningText
    }

    /**
     * Each command has four error texts: timeout, reject, overwritten and failure. The reject case
     * always reuses the shared command-rejected message, so only the other three differ between
     * commands.
     */
    fun mapToInteriorToggleErrorTimeout(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_timeout_text)

    fun mapToInteriorToggleErrorReject(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToInteriorToggleErrorOverwritten(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_overwritten_text)

    fun mapToInteriorToggleErrorFailure(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_interior_toggle_failure_text)

    /**
     * The combined towing-and-collision toggle has its own error texts, separate from the single
     * towing toggle below (the towing_single resources) and from the collision toggle.
     */
    fun mapToTowingCollisionToggleErrorTimeout(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_timeout_text)

    fun mapToTowingCollisionToggleErrorReject(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToTowingCollisionToggleErrorOverwritten(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_overwritten_text)

    fun mapToTowingCollisionToggleErrorFailure(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_toggle_failure_text)

    fun mapToTowingToggleErrorTimeout(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_timeout_text)

    fun mapToTowingToggleErrorReject(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToTowingToggleErrorOverwritten(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_overwritten_text)

    fun mapToTowingToggleErrorFailure(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_towing_single_toggle_failure_text)

    fun mapToCollisionToggleErrorTimeout(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_timeout_text)

    fun mapToCollisionToggleErrorReject(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToCollisionToggleErrorOverwritten(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_overwritten_text)

    fun mapToCollisionToggleErrorFailure(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_collision_toggle_failure_text)

    /**
     * These are the error texts for stopping an active alarm. They follow the same four-outcome
     * pattern as the toggle errors above.
     */
    fun mapToStopAlarmErrorTimeout(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_timeout_text)

    fun mapToStopAlarmErrorReject(): String =
        context.getString(R.string.mystar_command_rejected_message)

    fun mapToStopAlarmErrorOverwritten(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_overwritten_text)

    fun mapToStopAlarmErrorFailure(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_infopopup_error_stop_alarm_failure_text)

    /**
     * These are labels for the sensor toggles: interior motion, combined collision and towing,
     * collision alone, and towing alone.
     */
    fun mapToDetectInteriorToggle(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_toggle_interior_motion_text)

    fun mapToCollisionTowingToggle(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_toggle_collision_towing_text)

    fun mapToCollisionToggle(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_toggle_collision_text)

    fun mapToTowingToggle(): String =
        context.getString(R.string.mycar_leafpage_car_alarm_toggle_towing_text)

    /**
     * The recent-alarms section has a heading and a separate placeholder used when there are no
     * events.
     */
    fun mapToNoEvents(): String = context.getString(R.string.mycar_leafpage_car_alarm_recent_alarms_no_events_text)

    fun mapToRecentAlarms(): String = context.getString(R.string.mycar_leafpage_car_alarm_recent_alarms_text)

    /**
     * These are the row titles for the source and detected lines in the additional controls shown
     * while the alarm is active.
     */
    fun mapSourceTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_alarmactive_additionalcontrol_source_title)

    fun mapDetectedTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_alarmactive_additionalcontrol_detected_title)

    /**
     * The when picks a resource id, and the let below resolves it once, so each branch only names
     * an id. Any reason not listed here, including ones added to TheftWarningReasonState later,
     * falls to the generic alarm label. For example, DOOR_REAR_LEFT gives the rear-left door
     * label, and HOOD gives the hood label.
     */
    fun mapToTheftWarningReasonTitle(reason: TheftWarningReasonState): String = when (reason) {
        TheftWarningReasonState.NO_ALARM -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_noalarm_label
        TheftWarningReasonState.DOOR_FRONT_LEFT ->
            R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontleft_label
        TheftWarningReasonState.DOOR_FRONT_RIGHT ->
            R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorfrontright_label
        TheftWarningReasonState.DOOR_REAR_LEFT ->
            R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearleft_label
        TheftWarningReasonState.DOOR_REAR_RIGHT ->
            R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_doorrearright_label
        TheftWarningReasonState.HOOD -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_hood_label
        TheftWarningReasonState.DECKLID -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_decklid_label
        TheftWarningReasonState.GLOVEBOX -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_glovebox_label
        TheftWarningReasonState.CENTERBOX -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_centerbox_label
        TheftWarningReasonState.ITS -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_interiormotionsensor_label
        TheftWarningReasonState.TPS -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_towprotectionsensor_label
        TheftWarningReasonState.SIREN -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_siren_label
        else -> R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_genericalarm_label
    }.let {
        context.getString(it)
    }

    /**
     * The recent theft warning block has a title for the no-events or unknown case and separate
     * values for no events and for unknown.
     */
    fun mapToNoEventsUnknownTheftWarningReasonTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_no_events_title)

    fun mapToNoEventsTheftWarningReasonValue(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_no_events_label)

    fun mapToUnknownTheftWarningReasonValue(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_unknown_label)

    /**
     * These mirror the theft warning no-events and unknown texts, using the damage resources for
     * the collision block.
     */
    fun mapToNoEventsUnknownCollisionTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_no_events_title)

    fun mapToNoEventsCollisionValue(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_no_events_label)

    fun mapToUnknownCollisionValue(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_damage_unknown_label)

    /**
     * This returns a raw animation resource id, not a string, and it is never resolved through the
     * context. Only the three listed statuses have an animation. Every other status yields null,
     * which the caller must handle, for example by showing no animation.
     */
    fun getActiveAlarmAnimationRes(status: CarAlarmState.Status): Int? =
            when (status) {
                CarAlarmState.Status.CAR_ALARM_ACTIVE -> R.raw.animation_car_alarm_theft
                CarAlarmState.Status.INTERIOR_SENSOR_DETECTED -> R.raw.animation_car_alarm_interior_motion
                CarAlarmState.Status.TOW_SENSOR_DETECTED -> R.raw.animation_car_alarm_towed
                else -> null
            }

    /**
     * The info popups come as title and text pairs for the not-armed, armed, partly-armed,
     * completely-active and partially-active states.
     */
    fun getNotArmedInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_notarmed_title)

    fun getNotArmedInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_notarmed_text)

    fun getArmedInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_armed_title)

    fun getArmedInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_armed_text)

    fun getPartlyArmedInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_partlyarmed_title)

    fun getPartlyArmedInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_partlyarmed_text)

    fun getCompletelyActiveInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_completelyactive_title)

    fun getCompletelyActiveInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_completelyactive_text)

    fun getPartiallyActiveInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_title)

    /**
     * The partially-active popup has two text variants: one for no active sensors and one with
     * counts below. The caller picks between them.
     */
    fun getPartiallyActiveNoSensorsActiveInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_nosensorsactive_text)

    /**
     * activeSensorCount and totalSensorCount are passed to getString as the first and second
     * format arguments, in that order. For example, 2 and 3 fill the resource's placeholders with
     * 2 and then 3. Swapping the arguments would swap the numbers in the text.
     */
    fun getPartiallyActiveSomeSensorsActiveInfoPopupText(
        activeSensorCount: Int,
        totalSensorCount: Int
    ): String =
        context.getString(
            R.string.mycar_leafpage_caralarm_infopopup_partiallyactive_somesensorsactive_text,
            activeSensorCount,
            totalSensorCount
        )

    /**
     * This text is shared by the info popups rather than tied to one alarm state.
     */
    fun getCommonInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_common_text)

    fun getSensorInactiveInfoPopupTitle(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_inactive_sensor_title)

    fun getSensorInactiveInfoPopupText(): String =
        context.getString(R.string.mycar_leafpage_caralarm_infopopup_inactive_sensor_text)

    /**
     * This subtitle is shown as the value of a sensor row in the additional controls when that
     * sensor is inactive.
     */
    fun getSensorConfigInactiveValue(): String =
        context.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_sensor_inactive_subtitle)

    /**
     * The active-sensors popup is built from pieces: a top text, three subtitle and text pairs
     * (interior monitoring, tow-away detection and collision detection), and a bottom text. The
     * caller puts them together in its layout.
     */
    fun getActiveSensorsInfoPopupTitle(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_title)

    fun getActiveSensorsInfoPopupTextOnTop(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_infoontop_text)

    fun getActiveSensorsInfoPopupInteriorMonitoringSubtitle(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_interiormonitoring_subtitle)

    fun getActiveSensorsInfoPopupInteriorMonitoringText(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_interiormonitoring_text)

    fun getActiveSensorsInfoPopupTowAwayDetectionSubtitle(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_towawaydetection_subtitle)

    fun getActiveSensorsInfoPopupTowAwayDetectionText(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_towawaydetection_text)

    fun getActiveSensorsInfoPopupCollisionDetectionSubtitle(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_collisiondetection_subtitle)

    fun getActiveSensorsInfoPopupCollisionDetectionText(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_collisiondetection_text)

    fun getActiveSensorsInfoPopupTextOnBottom(): String =
        context.getString(R.string.mystar_leafpage_caralarm_infopopup_activesensors_infoonbottom_text)

    /**
     * A null timestamp is passed through unchanged. How a missing last update is rendered is
     * decided inside TimeUtils.LatestUpdate.format.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * The arguments reach TimeUtils in a different order from this signature: context first, then
     * the 24-hour flag, then the UTC timestamp.
     */
    fun formatRecentEventsTimeString(utcTimestamp: Long, is24HourFormat: Boolean): String =
        TimeUtils.Format.dateAndTime(context, is24HourFormat, utcTimestamp)

    /**
     * This is public so callers holding a resource id can resolve it through the same context.
     * mapToAcpErrorTextIfPossible also uses it for the error-specific id.
     */
    fun getString(stringRes: Int): String = context.getString(stringRes)
}

/*
 * Names car command requests and pairs each with the ID of a string resource for its progress
 * text. Code that starts or tracks a command picks one of these constants, reads progressStringRes
 * to label it, and passes the constant to CarCommandExecuteHelper.isCommandRunning as the lookup
 * key. The mapping is fixed at compile time, and one resource may serve several constants.
 */
package com.ixtatia.mycar.shared.helper.command

import com.ixtatia.mycar.R

/**
 * progressStringRes is an Android string resource ID from the generated R class, so it must be
 * resolved through a Context or Resources; being a plain Int, the compiler accepts any Int here.
 */
enum class CommandRequestIdentifier(val progressStringRes: Int) {
    /**
     * Declaration order sets each constant's ordinal and its place in values(); inserting a
     * constant mid-list shifts the ordinals of every constant after it.
     */
    AUX_HEAT_CONFIG(R.string.mycar_leafpage_auxheat_statusline_updatingdeparturetime_title),
    AUX_HEAT_CONFIG_RESET(R.string.mycar_leafpage_auxheat_statusline_resettingdeparturetime_title),
    AUX_HEAT_EXTEND(R.string.mycar_leafpage_auxheat_statusline_extending_title),
    AUX_HEAT_START(R.string.mycar_leafpage_auxheat_statusline_activating_title),
    AUX_HEAT_STOP(R.string.mycar_leafpage_auxheat_statusline_deactivating_title),
    CHARGE_PROGRAM_CONFIGURE_DEFAULT(
        R.string.mystar_leafpage_zev_charge_program_default_statusline_inprogress_title
    ),
    CHARGE_PROGRAM_CONFIGURE_HOME(
        R.string.mystar_leafpage_zev_charge_program_home_statusline_inprogress_title
    ),
    CHARGE_PROGRAM_CONFIGURE_MAX_SOC(R.string.mycar_leafpage_maxsoc_statusline_updating_title),
    CHARGE_PROGRAM_CONFIGURE_WORK(
        R.string.mystar_leafpage_zev_charge_program_work_statusline_inprogress_title
    ),
    DOORS_LOCK(R.string.mycar_leafpage_vehiclelock_statusline_locking_title),
    DOORS_UNLOCK(R.string.mycar_leafpage_vehiclelock_statusline_unlocking_title),
    ENGINE_START(R.string.mycar_leafpage_engine_statusline_starting_title),
    ENGINE_STOP(R.string.mycar_leafpage_engine_statusline_stopping_title),
    SPEED_ALERT_START(
        R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title
    ),
    SPEED_ALERT_STOP(
        R.string.mystar_leafpage_speed_alert_statusline_inprogress_stop_title
    ),
    SUNROOF_CLOSE(R.string.mycar_leafpage_sunroof_statusline_closing_title),
    SUNROOF_LIFT(R.string.mycar_leafpage_sunroof_statusline_lifting_title),
    SUNROOF_OPEN(R.string.mycar_leafpage_sunroof_statusline_opening_title),
    SUNROOF_MOVE(R.string.mystar_leafpage_sunroof_statusline_moving_title),
    /**
     * The plural-named ROLLER_BLINDS constants point at resources ending in _many, and the
     * singular ROLLER_BLIND ones at _one; progressStringRes takes no quantity, so the count is
     * picked by picking the constant.
     */
    ROLLER_BLINDS_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_opening_title_many),
    ROLLER_BLINDS_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_closing_title_many),
    ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_opening_title_one),
    ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_closing_title_one),
    FRONT_ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_front_opening_title),
    FRONT_ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_front_closing_title),
    REAR_ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_rear_opening_title),
    REAR_ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_rear_closing_title),
    TEMPERATURE_CONFIGURE(
        R.string.mystar_leafpage_temperature_settings_statusline_saving_zones_title
    ),
    THEFT_ACTIVATE_VEHICLE_KEYS(
        R.string.mystar_leafpage_remotekey_statusline_inprogress_activate_title
    ),
    /**
     * Damage detection, interior and tow each have a select and a deselect constant with their own
     * resource, while THEFT_ALARM_START further down uses R.string.empty_string.
     */
    THEFT_ALARM_CONFIRM_DAMAGE_DETECTION(
        R.string.mystar_leafpage_parkdamagedetection_statusline_confirming
    ),
    THEFT_ALARM_DESELECT_DAMAGE_DETECTION(
        R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_deselect
    ),
    THEFT_ALARM_DESELECT_INTERIOR(
        R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_deselect
    ),
    THEFT_ALARM_DESELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_deselect),
    THEFT_ALARM_SELECT_DAMAGE_DETECTION(
        R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_select
    ),
    THEFT_ALARM_SELECT_INTERIOR(
        R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_select
    ),
    THEFT_ALARM_SELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_select),
    THEFT_ALARM_STOP(R.string.mycar_leafpage_car_alarm_statusline_alarm_stopping),
    THEFT_DEACTIVATE_VEHICLE_KEYS(
        R.string.mystar_leafpage_remotekey_statusline_inprogress_deactivate_title
    ),
    VALET_DRIVING_MODE_ACTIVATE(
        R.string.mystar_leafpage_valet_driving_mode_statusline_command_activating
    ),
    VALET_DRIVING_MODE_DEACTIVATE(
        R.string.mystar_leafpage_valet_driving_mode_statusline_command_deactivating
    ),
    WEEK_PROFILE_CONFIGURE(
        R.string.mystar_leafpage_zev_departuretime_statusline_set_weeklyprofiles_inprogress_title
    ),
    WINDOWS_CLOSE(R.string.mycar_leafpage_windows_statusline_closing_title),
    WINDOWS_OPEN(R.string.mycar_leafpage_windows_statusline_opening_title),
    WINDOWS_VENTILATE(R.string.mycar_leafpage_windows_statusline_ventilation_executing_title),
    /**
     * Unlike the three window constants above it, WINDOWS_MOVE uses the generic command-processing
     * resource.
     */
    WINDOWS_MOVE(R.string.mystar_leafpage_generic_command_processing_title),
    /**
     * Resource IDs repeat: this constant, ZEV_PRECONDITIONING_CONFIGURE_SINGLE and
     * ZEV_PRECONDITIONING_CONFIGURE_WEEKLY all pass the same setting_mode resource, so a
     * progressStringRes value cannot be mapped back to one constant.
     */
    ZEV_PRECONDITIONING_CONFIGURE_DISABLED(
        R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title
    ),
    ZEV_PRECONDITIONING_CONFIGURE_SEATS(
        R.string.mystar_leafpage_temperature_settings_statusline_saving_seats_title
    ),
    ZEV_PRECONDITIONING_CONFIGURE_SINGLE(
        R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title
    ),
    ZEV_PRECONDITIONING_CONFIGURE_WEEKLY(
        R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title
    ),
    ZEV_PRECONDITIONING_START(R.string.mycar_leafpage_precond_statusline_starting_precond_title),
    ZEV_PRECONDITIONING_START_DEPARTURE(
        R.string.mystar_leafpage_zev_departuretime_statusline_activate_precond_at_departure_title
    ),
    ZEV_PRECONDITIONING_STOP(R.string.mycar_leafpage_precond_statusline_stopping_precond_title),
    ZEV_PRECONDITIONING_STOP_DEPARTURE(
        R.string.mystar_leafpage_zev_departuretime_statusline_deactivate_precond_at_departure_title
    ),
    /**
     * From here, most constants pass the one shared R.string.empty_string resource;
     * WEEK_PROFILE_CONFIGURE_V2 and the two TEENAGE_DRIVING_MODE constants have their own.
     */
    AUTOMATIC_VALET_PARKING_ACTIVATE(R.string.empty_string),
    BATTERY_MAX_SOC_DEPRECATED(R.string.empty_string),
    CHARGE_CONTROL_CONFIGURE(R.string.empty_string),
    CHARGE_COUPLER_UNLOCK(R.string.empty_string),
    CHARGE_FLAP_UNLOCK(R.string.empty_string),
    CHARGE_OPTIMIZATION_CONFIGURE(R.string.empty_string),
    CHARGE_OPTIMIZATION_START(R.string.empty_string),
    CHARGE_OPTIMIZATION_STOP(R.string.empty_string),
    CHARGE_PROGRAM_CONFIGURE(R.string.empty_string),
    CHARGING_BREAK_CONFIGURE(R.string.empty_string),
    SIGNAL_POSITION(R.string.empty_string),
    THEFT_ALARM_START(R.string.empty_string),
    WEEK_PROFILE_CONFIGURE_V2(
        R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_set_weeklyprofiles_inprogress_title
    ),
    ZEV_PRECONDITIONING_CONFIGURE(R.string.empty_string),
    TEENAGE_DRIVING_MODE_ACTIVATE(
        R.string.mystar_leafpage_teenage_driving_mode_statusline_command_activating
    ),
    /**
     * Giving this enum a function or property body needs a semicolon after this last constant.
     */
    TEENAGE_DRIVING_MODE_DEACTIVATE(
        R.string.mystar_leafpage_teenage_driving_mode_statusline_command_deactivating
    )
}

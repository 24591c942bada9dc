/*
 * Maps each vehicle status line on the home screen to what the screen needs for it: a title
 * string, a value string, an icon drawable and a leaf-page navigation command. A caller picks an
 * entry and asks it for each piece separately, so the entries share no state. Every mapping is a
 * fixed lookup except one: SUNROOF navigation asks ServiceIdChecker at the time of the call.
 * Title, icon and navigation are exhaustive when expressions, while the value lookup has a
 * fallback.
 */
package com.ixtatia.mycar.screen.home.items.status.lines

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

/**
 * Adding an entry needs new branches in getLineTitle, getIcon and getLeafPageNavigationCommand,
 * because their when expressions have no else and must stay exhaustive; getLineValue compiles
 * without one.
 */
enum class StatusLines {
    COOLANT,
    BRAKE_FLUID,
    BRAKE_LINING_WEAR,
    DOORS,
    EV_CHARGING,
    LOCK,
    MULTIPLE_WARNINGS,
    PARKING_BRAKE,
    PARKING_DAMAGE,
    RANGE,
    ROOFTOP,
    STARTER_BATTERY,
    SUNROOF,
    TIRE_PRESSURE,
    TIRE_FLATRUNNER,
    TRUNK,
    WINDOW,
    ENGINE_HOOD,
    WIPER_FLUID,
    CAR_ALARM,
    REMOTE_KEY_DEACTIVATION
    ;

    /**
     * Returns a string resource id. isVehicleVClass changes only the TRUNK branch and is ignored
     * for every other entry, so calling without it gives the plain trunk title.
     */
    fun getLineTitle(isVehicleVClass: Boolean = false) =
        when (this) {
            COOLANT -> R.string.mystar_home_status_coolant_title
            BRAKE_FLUID -> R.string.mystar_home_status_brake_fluid_title
            BRAKE_LINING_WEAR -> R.string.mystar_home_status_brake_lining_wear_title
            DOORS -> R.string.mystar_home_status_doors_title
            EV_CHARGING -> R.string.mystar_home_status_ev_charging_title
            LOCK -> R.string.mystar_home_status_lock_title
            MULTIPLE_WARNINGS -> R.string.mycar_home_warnings_multiple_warnings
            RANGE -> R.string.mycar_home_widget_range_title
            TIRE_PRESSURE -> R.string.mystar_home_status_tire_pressure_title
            // TIRE_FLATRUNNER reuses the tire pressure title, so the two lines show the same
            // heading and differ only in where they navigate.
            TIRE_FLATRUNNER -> R.string.mystar_home_status_tire_pressure_title
            WINDOW -> R.string.mystar_home_status_window_title
            PARKING_DAMAGE -> R.string.mystar_home_status_parking_damage_title
            WIPER_FLUID -> R.string.mystar_home_status_wiper_fluid_title
            STARTER_BATTERY -> R.string.mycar_leafpage_vehicleservice_starterbattery_label
            // For example, TRUNK.getLineTitle(true) returns the tailgate title and
            // TRUNK.getLineTitle() returns the trunk title.
            TRUNK -> if (isVehicleVClass) R.string.mystar_home_status_tailgate_title else R.string.mystar_home_status_trunk_title
            ENGINE_HOOD -> R.string.mystar_home_status_engine_hood_title
            PARKING_BRAKE -> R.string.mystar_home_status_parking_brake_disengaged_title
            SUNROOF -> R.string.mystar_home_status_sunroof_title
            CAR_ALARM -> R.string.mystar_home_status_car_alarm_title
            ROOFTOP -> R.string.mystar_home_status_rooftop_title
            REMOTE_KEY_DEACTIVATION -> R.string.mystar_home_status_remote_key_deactivated_title
        }

    /**
     * Returns the string resource id for the line's status text. RANGE is the only entry without a
     * branch, so it alone reaches the else and yields 0. Android uses 0 to mean no resource.
     */
    fun getLineValue() =
        when (this) {
            COOLANT -> R.string.mystar_home_status_coolant_low_value
            BRAKE_FLUID -> R.string.mystar_home_status_brake_fluid_low_value
            BRAKE_LINING_WEAR -> R.string.mystar_home_status_brake_lining_wear_warning_value
            DOORS -> R.string.mystar_home_status_doors_open_value
            EV_CHARGING -> R.string.mystar_home_status_ev_charging_value
            LOCK -> R.string.mystar_home_status_lock_unlocked_value
            MULTIPLE_WARNINGS -> R.string.mycar_home_warnings_more
            TIRE_PRESSURE -> R.string.mystar_home_status_tire_pressure_low_value
            TIRE_FLATRUNNER -> R.string.mystar_home_status_tire_pressure_low_value
            WINDOW -> R.string.mystar_home_status_window_open_value
            PARKING_DAMAGE -> R.string.mystar_home_status_parking_damage_detected_value
            WIPER_FLUID -> R.string.mystar_home_status_wiper_fluid_low_value
            STARTER_BATTERY -> R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label
            TRUNK -> R.string.mystar_home_status_trunk_open_value
            ENGINE_HOOD -> R.string.mystar_home_status_engine_hood_open_value
            PARKING_BRAKE -> R.string.mystar_home_status_parking_brake_disengaged_value
            SUNROOF -> R.string.mystar_home_status_sunroof_open_value
            CAR_ALARM -> R.string.mystar_home_status_car_alarm_value
            ROOFTOP -> R.string.mystar_home_status_rooftop_open_value
            REMOTE_KEY_DEACTIVATION -> R.string.mystar_home_status_remote_key_deactivated_subtitle
            else -> 0
        }

    /**
     * The annotation lets lint check that callers pass the result only where a drawable resource
     * id is expected.
     */
    @DrawableRes
    fun getIcon() =
        when (this) {
            COOLANT -> R.drawable.ic_coolant_status
            BRAKE_FLUID -> R.drawable.ic_brake_fluid
            BRAKE_LINING_WEAR -> R.drawable.ic_brake_lining_wear
            DOORS -> R.drawable.ic_vehicle_lock_small
            EV_CHARGING -> R.drawable.ic_charging_battery_status
            LOCK -> R.drawable.ic_door_status_unlocked
            MULTIPLE_WARNINGS -> R.drawable.ic_warning_status
            RANGE -> R.drawable.ic_range
            // Both tire entries share one icon, as they share one title.
            TIRE_PRESSURE, TIRE_FLATRUNNER -> R.drawable.ic_tire_pressure_status
            WINDOW -> R.drawable.ic_window_status_opened
            PARKING_DAMAGE -> R.drawable.ic_parking_damage_detection
            WIPER_FLUID -> R.drawable.ic_wiper_fluid
            STARTER_BATTERY -> R.drawable.ic_starter_battery
            TRUNK -> R.drawable.ic_trunk_unlocked
            ENGINE_HOOD -> R.drawable.ic_engine_hood_open
            PARKING_BRAKE -> R.drawable.ic_parking_brake
            SUNROOF -> R.drawable.ic_sunroof_status
            CAR_ALARM -> R.drawable.ic_car_alarm_status
            ROOFTOP -> R.drawable.ic_rooftop_open
            REMOTE_KEY_DEACTIVATION -> R.drawable.ic_remotekey_status
        }

    /**
     * openedFromMultipleWarningsLp is passed through to every destination except
     * MULTIPLE_WARNINGS, whose Warnings() command is built with no arguments. Several entries
     * share a destination: coolant, brake fluid, brake lining, flat runner, wiper fluid and
     * starter battery all open VehicleService. Doors, trunk, parking brake, engine hood and
     * rooftop all open VehicleAccess.
     */
    fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean = false): Command.Navigation.LeafPage =
        when (this) {
            COOLANT -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            BRAKE_FLUID -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            BRAKE_LINING_WEAR -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            DOORS -> Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            EV_CHARGING -> Command.Navigation.LeafPage.VehicleBattery(openedFromMultipleWarningsLp)
            LOCK -> Command.Navigation.LeafPage.VehicleLock(openedFromMultipleWarningsLp)
            MULTIPLE_WARNINGS -> Command.Navigation.LeafPage.Warnings()
            RANGE -> Command.Navigation.LeafPage.Journeys(openedFromMultipleWarningsLp)
            TIRE_PRESSURE -> Command.Navigation.LeafPage.TirePressure(openedFromMultipleWarningsLp)
            // TIRE_FLATRUNNER opens VehicleService, not TirePressure, even though it shares the
            // tire pressure title and icon.
            TIRE_FLATRUNNER -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            WINDOW -> Command.Navigation.LeafPage.Windows(openedFromMultipleWarningsLp)
            PARKING_DAMAGE -> Command.Navigation.LeafPage.ParkDamage(openedFromMultipleWarningsLp)
            WIPER_FLUID -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            STARTER_BATTERY -> Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            TRUNK -> Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            PARKING_BRAKE -> Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            ENGINE_HOOD -> Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            // The sunroof leaf page is only available when service 574 is activated
            SUNROOF -> if (ServiceIdChecker.isServiceActivated(*intArrayOf(ServiceIdChecker.SERVICE_ID_WINDOW_AND_SUNROOF))) {
                // The activation check runs on every call, so the destination follows the current
                // service state rather than a cached one.
                Command.Navigation.LeafPage.Sunroof(openedFromMultipleWarningsLp)
            } else {
                // When the service is not active, the sunroof line opens the shared VehicleAccess
                // page, the same page as ROOFTOP.
                Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            }
            CAR_ALARM -> Command.Navigation.LeafPage.CarAlarm(openedFromMultipleWarningsLp)
            ROOFTOP -> Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            // REMOTE_KEY_DEACTIVATION has its own leaf page; the value lookup gives it a subtitle
            // string rather than a status value string.
            REMOTE_KEY_DEACTIVATION -> Command.Navigation.LeafPage.RemoteKeyDeactivation(openedFromMultipleWarningsLp)
        }
}

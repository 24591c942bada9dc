/*
 * Lists the shortcut kinds the home screen can show and maps each to an Android view id resource
 * through id. The when has no else branch, so adding a constant without a mapping stops
 * compilation rather than failing at runtime. The mapping is not one-to-one: two constants share
 * an id, so an id alone cannot always be turned back into a ShortcutType.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts

import com.ixtatia.mycar.R

enum class ShortcutType {
    AUTOMATED_VALET_PARKING,
    AUXHEAT,
    CAR_ALARM,
    ECO_HOME,
    ECO_SCORE,
    ENGINE,
    GEOFENCING,
    GEOFENCING_ONBOARD,
    INDIVIDUAL_CONSUMPTION,
    LIGHTS_SETTINGS,
    REMOTE_KEY_DEACTIVATION,
    REMOTE_SOFTWARE_UPDATE,
    ROUTE_SETTINGS,
    SPEED_ALERT,
    SUNROOF,
    STOLEN_VEHICLE_HELP,
    TIRE_PRESSURE,
    TRAVEL_CALCULATOR,
    TEENAGE_DRIVING_MODE,
    VALET_DRIVING_MODE,
    VALET_PROTECT,
    VEHICLE_ACCESS,
    VEHICLE_DISPLAYS,
    VEHICLE_FINDER,
    VEHICLE_LOCK,
    VEHICLE_SERVICE,
    VEHICLE_SETTINGS,
    WALLBOX,
    WINDOWS,
    ZEV_PRECOND,
    ZEV_TEMPERATURE_SETTINGS,
    /**
     * The semicolon ends the constant list and is required before the id member below.
     */
    ZEV_VEHICLE_BATTERY;

    /**
     * Computed on each access from the constant; the branch order below differs from declaration
     * order and has no effect, since each constant matches exactly one branch.
     */
    val id: Int
        get() = when (this) {
            AUTOMATED_VALET_PARKING -> R.id.shortcut_automated_valet_parking
            AUXHEAT -> R.id.shortcut_auxheat
            ZEV_PRECOND -> R.id.shortcut_zev_precond
            CAR_ALARM -> R.id.shortcut_caralarm
            // ECO_HOME reuses the eco score id, so it and ECO_SCORE resolve to the same view id.
            ECO_HOME -> R.id.shortcut_ecoscore
            ECO_SCORE -> R.id.shortcut_ecoscore
            GEOFENCING -> R.id.shortcut_geofence
            GEOFENCING_ONBOARD -> R.id.shortcut_geofence_onboard
            INDIVIDUAL_CONSUMPTION -> R.id.shortcut_individualconsumption
            LIGHTS_SETTINGS -> R.id.shortcut_lights_settings
            SPEED_ALERT -> R.id.shortcut_speedalert
            VALET_DRIVING_MODE -> R.id.shortcut_valet_driving_mode
            VEHICLE_ACCESS -> R.id.shortcut_vehicleaccess
            VEHICLE_DISPLAYS -> R.id.shortcut_vehicle_display
            VEHICLE_FINDER -> R.id.shortcut_vehiclefinder
            VEHICLE_LOCK -> R.id.shortcut_vehiclelock
            VEHICLE_SETTINGS -> R.id.shortcut_vehicle_settings
            VEHICLE_SERVICE -> R.id.shortcut_vehicleservice
            TEENAGE_DRIVING_MODE -> R.id.shortcut_teenage_driving_mode
            TIRE_PRESSURE -> R.id.shortcut_tirepressure
            TRAVEL_CALCULATOR -> R.id.shortcut_travelcalculator
            VALET_PROTECT -> R.id.shortcut_valetprotection
            WINDOWS -> R.id.shortcut_windows
            ENGINE -> R.id.shortcut_engine
            WALLBOX -> R.id.shortcut_wallbox
            REMOTE_KEY_DEACTIVATION -> R.id.shortcut_remote_key_deactivation
            REMOTE_SOFTWARE_UPDATE -> R.id.shortcut_remote_software_update
            STOLEN_VEHICLE_HELP -> R.id.shortcut_stolen_vehicle_help
            ROUTE_SETTINGS -> R.id.shortcut_route_settings
            SUNROOF -> R.id.shortcut_sunroof
            ZEV_TEMPERATURE_SETTINGS -> R.id.shortcut_zev_temperaturesettings
            ZEV_VEHICLE_BATTERY -> R.id.shortcut_zev_vehiclebattery
        }
}

package com.ixtatia.mycar.screen.home.shared

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType

/**
 * Default ordering of all shortcuts, used for the shortcuts the user has not reordered.
 */
val SHORTCUTS_DEFAULT_ORDER: List<ShortcutType> = listOf(
    ShortcutType.VEHICLE_LOCK,
    ShortcutType.WINDOWS,
    ShortcutType.SUNROOF,
    ShortcutType.ENGINE,
    ShortcutType.ZEV_VEHICLE_BATTERY,
    ShortcutType.AUXHEAT,
    ShortcutType.ZEV_PRECOND,
    ShortcutType.VEHICLE_ACCESS,
    ShortcutType.CAR_ALARM,
    ShortcutType.VEHICLE_SERVICE,
    ShortcutType.TIRE_PRESSURE,
    ShortcutType.ZEV_TEMPERATURE_SETTINGS,
    ShortcutType.WALLBOX,
    ShortcutType.VEHICLE_FINDER,
    ShortcutType.TRAVEL_CALCULATOR,
    ShortcutType.ECO_SCORE,
    ShortcutType.ECO_HOME,
    ShortcutType.INDIVIDUAL_CONSUMPTION,
    ShortcutType.SPEED_ALERT,
    ShortcutType.VALET_PROTECT,
    ShortcutType.GEOFENCING,
    ShortcutType.GEOFENCING_ONBOARD,
    ShortcutType.VEHICLE_DISPLAYS,
    ShortcutType.ROUTE_SETTINGS,
    ShortcutType.VEHICLE_SETTINGS,
    ShortcutType.LIGHTS_SETTINGS,
    ShortcutType.AUTOMATED_VALET_PARKING,
    ShortcutType.REMOTE_KEY_DEACTIVATION
)

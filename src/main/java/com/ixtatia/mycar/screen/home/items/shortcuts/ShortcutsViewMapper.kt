/*
 * Turns each ShortcutType value into what a shortcut tile shows: a localized caption, and a
 * drawable resource id in a plain and a shadowed variant. Every lookup is a when expression over
 * the type, with one branch per value and no else branch. The three tables therefore run in
 * parallel, and a value added to ShortcutType needs a branch in each before the code compiles. The
 * held Context is used only to read strings. The icon methods return bare resource ids and leave
 * loading the drawable to the caller, and no call order is required.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts

import android.content.Context
import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

/**
 * maps ShortcutType to icon and title
 */

class ShortcutsViewMapper(val context: Context) {

    /**
     * Picks the string resource id through the when expression first, then resolves it once
     * through context.getString. The text therefore comes in the language and configuration of the
     * supplied Context at call time. For example, ShortcutType.WALLBOX selects
     * R.string.mycar_home_controlbar_wallbox_title and returns that string's text. Nothing is
     * cached, so each call reads the resource again.
     */
    fun mapToCaption(type: ShortcutType): String {
        return context.getString(
            when (type) {
                ShortcutType.ENGINE -> R.string.mycar_home_controlbar_engine_title
                ShortcutType.VEHICLE_LOCK -> R.string.mycar_home_controlbar_vehiclelock_title
                ShortcutType.AUXHEAT -> R.string.mycar_home_controlbar_auxheat_title
                // CAR_ALARM reads a mystar-prefixed key while its neighbours read mycar ones. Keys
                // are chosen per branch and not derived from the type name, so renaming a string
                // resource means editing the matching branch here.
                ShortcutType.CAR_ALARM -> R.string.mystar_shortcut_car_alarm_title
                ShortcutType.TRAVEL_CALCULATOR -> R.string.mycar_shortcut_item_travel_calculator_title
                ShortcutType.VEHICLE_FINDER -> R.string.mycar_shortcut_item_vehicle_finder_title
                ShortcutType.VALET_PROTECT -> R.string.mycar_shortcut_item_valet_protection_title
                ShortcutType.ECO_SCORE -> R.string.mycar_shortcut_item_eco_score_title
                ShortcutType.SPEED_ALERT -> R.string.mycar_shortcut_item_speed_alert_title
                ShortcutType.GEOFENCING -> R.string.mycar_shortcut_item_geofence_title
                ShortcutType.INDIVIDUAL_CONSUMPTION -> R.string.mycar_shortcut_item_individual_consumption_title
                ShortcutType.ZEV_TEMPERATURE_SETTINGS -> R.string.mycar_shortcut_item_temp_settings_title
                ShortcutType.SUNROOF -> R.string.mycar_home_controlbar_sunroof_title
                ShortcutType.WINDOWS -> R.string.mycar_home_controlbar_windows_title
                ShortcutType.WALLBOX -> R.string.mycar_home_controlbar_wallbox_title
                ShortcutType.VEHICLE_DISPLAYS -> R.string.mystar_leafpage_group_vehicle_displays_shortcut_title
                ShortcutType.VEHICLE_SETTINGS -> R.string.mystar_leafpage_vehicle_settings_shortcut_title
                ShortcutType.VEHICLE_ACCESS -> R.string.mystar_home_shortcut_vehicleaccess_title
                ShortcutType.VEHICLE_SERVICE -> R.string.mystar_shortcut_item_vehicleservice_title
                ShortcutType.GEOFENCING_ONBOARD -> R.string.mystar_shortcut_item_onboard_geofence_title
                ShortcutType.LIGHTS_SETTINGS -> R.string.mystar_leafpage_group_light_settings_shortcut_title
                ShortcutType.ROUTE_SETTINGS -> R.string.mystar_leafpage_route_settings_shortcut_title
                ShortcutType.TIRE_PRESSURE -> R.string.mystar_shortcut_item_tire_pressure
                ShortcutType.ECO_HOME -> R.string.mystar_shortcut_item_eco_home_title
                ShortcutType.ZEV_PRECOND -> R.string.mystar_shortcut_item_preconditioning_title
                ShortcutType.ZEV_VEHICLE_BATTERY -> R.string.mystar_shortcut_item_vehiclebattery_title
                ShortcutType.AUTOMATED_VALET_PARKING -> R.string.mystar_home_controlbar_automated_valet_parking_title
                ShortcutType.VALET_DRIVING_MODE -> R.string.mystar_shortcut_valet_driving_title
                ShortcutType.TEENAGE_DRIVING_MODE -> R.string.mystar_shortcut_teenage_driving_title
                ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.string.mystar_shortcut_vehicle_software_update_title
                ShortcutType.REMOTE_KEY_DEACTIVATION -> R.string.mystar_shortcut_item_remotekey_title
                ShortcutType.STOLEN_VEHICLE_HELP -> R.string.mystar_shortcut_item_stolen_vehicle_help_title
            }
        )
    }

    /**
     * Returns a raw drawable id for the shadowed icon of a type, and the annotation lets lint
     * check that callers treat the Int as a drawable resource. Each branch mirrors the same branch
     * in mapToShortcutIcon with a _shadow variant. Changing an icon in one table needs the
     * matching change in the other to keep the pair consistent.
     */
    @DrawableRes
    fun mapToShortcutIconWithShadow(type: ShortcutType): Int {
        return when (type) {
            ShortcutType.ENGINE -> R.drawable.ic_engine_shadow
            ShortcutType.VEHICLE_LOCK -> R.drawable.ic_vehicle_lock_shadow
            ShortcutType.AUXHEAT -> R.drawable.ic_aux_heating_shadow
            ShortcutType.CAR_ALARM -> R.drawable.ic_car_alarm_shadow
            ShortcutType.TRAVEL_CALCULATOR -> R.drawable.ic_journeys_shadow
            ShortcutType.VEHICLE_FINDER -> R.drawable.ic_vehiclefinder_shadow
            ShortcutType.VALET_PROTECT -> R.drawable.ic_valetprotect_shadow
            ShortcutType.ECO_SCORE -> R.drawable.ic_ecoscore_shadow
            ShortcutType.SPEED_ALERT -> R.drawable.ic_speed_alert_shadow
            ShortcutType.GEOFENCING -> R.drawable.ic_geofencing_shadow
            ShortcutType.INDIVIDUAL_CONSUMPTION -> R.drawable.ic_ind_consumption_shadow
            ShortcutType.ZEV_TEMPERATURE_SETTINGS -> R.drawable.ic_temperature_shadow
            ShortcutType.SUNROOF -> R.drawable.ic_sunroof_shadow
            ShortcutType.WINDOWS -> R.drawable.ic_windows_shadow
            ShortcutType.WALLBOX -> R.drawable.ic_wallbox_shadow
            ShortcutType.VEHICLE_DISPLAYS -> R.drawable.ic_styles_and_display_shadow
            ShortcutType.VEHICLE_SETTINGS -> R.drawable.ic_vehicle_settings_shadow
            ShortcutType.VEHICLE_ACCESS -> R.drawable.ic_vehicle_access_shadow
            ShortcutType.VEHICLE_SERVICE -> R.drawable.ic_vehicle_service_shadow
            ShortcutType.GEOFENCING_ONBOARD -> R.drawable.ic_geofencing_onboard_shadow
            ShortcutType.LIGHTS_SETTINGS -> R.drawable.ic_light_settings_shadow
            ShortcutType.ROUTE_SETTINGS -> R.drawable.ic_route_settings_shadow
            ShortcutType.TIRE_PRESSURE -> R.drawable.ic_tire_pressure_shadow
            ShortcutType.ECO_HOME -> R.drawable.ic_ecohome_shadow
            // ZEV_PRECOND shares the auxiliary-heating shadow icon with AUXHEAT, so the two
            // shortcuts show the same picture and differ only by caption.
            ShortcutType.ZEV_PRECOND -> R.drawable.ic_aux_heating_shadow
            ShortcutType.ZEV_VEHICLE_BATTERY -> R.drawable.ic_charging_battery_shadow
            ShortcutType.AUTOMATED_VALET_PARKING -> R.drawable.ic_shortcut_avp_shadow
            ShortcutType.VALET_DRIVING_MODE -> R.drawable.ic_driving_mode_valet_shadow
            ShortcutType.TEENAGE_DRIVING_MODE -> R.drawable.ic_driving_mode_teenage_shadow
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.drawable.ic_software_update_shadow
            ShortcutType.REMOTE_KEY_DEACTIVATION -> R.drawable.ic_remotekey_icon_shadow
            ShortcutType.STOLEN_VEHICLE_HELP -> R.drawable.ic_stolen_vehicle_help_shadow
        }
    }

    /**
     * Does the same lookup as the shadowed variant but returns the plain icon id. The plain and
     * shadow ids come from two separate tables, and nothing in the code derives one from the
     * other.
     */
    @DrawableRes
    fun mapToShortcutIcon(type: ShortcutType): Int {
        return when (type) {
            ShortcutType.ENGINE -> R.drawable.ic_engine
            ShortcutType.VEHICLE_LOCK -> R.drawable.ic_vehicle_lock
            ShortcutType.AUXHEAT -> R.drawable.ic_aux_heating
            ShortcutType.CAR_ALARM -> R.drawable.ic_car_alarm
            ShortcutType.TRAVEL_CALCULATOR -> R.drawable.ic_journeys
            ShortcutType.VEHICLE_FINDER -> R.drawable.ic_vehiclefinder
            ShortcutType.VALET_PROTECT -> R.drawable.ic_valetprotect
            ShortcutType.ECO_SCORE -> R.drawable.ic_ecoscore
            ShortcutType.SPEED_ALERT -> R.drawable.ic_speed_alert
            ShortcutType.GEOFENCING -> R.drawable.ic_geofencing
            ShortcutType.INDIVIDUAL_CONSUMPTION -> R.drawable.ic_ind_consumption
            ShortcutType.ZEV_TEMPERATURE_SETTINGS -> R.drawable.ic_temperature
            ShortcutType.SUNROOF -> R.drawable.ic_sunroof
            ShortcutType.WINDOWS -> R.drawable.ic_windows
            ShortcutType.WALLBOX -> R.drawable.ic_wallbox
            ShortcutType.VEHICLE_DISPLAYS -> R.drawable.ic_styles_and_display
            ShortcutType.VEHICLE_SETTINGS -> R.drawable.ic_vehicle_settings
            ShortcutType.VEHICLE_ACCESS -> R.drawable.ic_vehicle_access
            ShortcutType.VEHICLE_SERVICE -> R.drawable.ic_vehicle_service
            ShortcutType.GEOFENCING_ONBOARD -> R.drawable.ic_geofencing_onboard
            ShortcutType.LIGHTS_SETTINGS -> R.drawable.ic_light_settings
            ShortcutType.ROUTE_SETTINGS -> R.drawable.ic_route_settings
            // TIRE_PRESSURE is the one branch whose plain icon name carries a _shortcut suffix,
            // while its shadow counterpart is ic_tire_pressure_shadow. The pair cannot be matched
            // by simply adding or removing _shadow.
            ShortcutType.TIRE_PRESSURE -> R.drawable.ic_tire_pressure_shortcut
            ShortcutType.ECO_HOME -> R.drawable.ic_ecohome
            // As in the shadowed table, ZEV_PRECOND reuses the AUXHEAT plain icon.
            ShortcutType.ZEV_PRECOND -> R.drawable.ic_aux_heating
            ShortcutType.ZEV_VEHICLE_BATTERY -> R.drawable.ic_charging_battery
            ShortcutType.AUTOMATED_VALET_PARKING -> R.drawable.ic_shortcut_avp
            ShortcutType.VALET_DRIVING_MODE -> R.drawable.ic_driving_mode_valet
            ShortcutType.TEENAGE_DRIVING_MODE -> R.drawable.ic_driving_mode_teenage
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> R.drawable.ic_software_update
            ShortcutType.REMOTE_KEY_DEACTIVATION -> R.drawable.ic_remotekey_icon
            ShortcutType.STOLEN_VEHICLE_HELP -> R.drawable.ic_stolen_vehicle_help
        }
    }

    /**
     * Reads one fixed string that does not depend on any ShortcutType, through the same Context as
     * mapToCaption. Like the captions, it is resolved on every call and not cached.
     */
    fun getMoreText(): String {
        return context.getString(R.string.mycar_home_card_shortcuts_more_button_text)
    }
}

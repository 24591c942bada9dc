/*
 * Holds the string keys for favorite icon types; most values are the lowercase,
 * underscore-separated form of the constant name, so a key can usually be found by lowercasing the
 * name.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object FavoritesIconTypeKeys {
    const val AMBIENT_LIGHT_COLOR = "ambient_light_color"
    const val ASSIGN_DESTINATION = "assign_destination"
    const val CONTACT_NAME = "contact_name"
    const val DESTINATION_NAME = "destination_name"
    const val MY_ADDRESS = "my_address"
    const val MY_WORK = "my_work"
    const val POIS = "pois"
    const val ROUTE_NAME = "route_name"
    const val PARKPILOT_RVC = "parkpilot_rvc"
    const val PROFILE = "profile"
    /**
     * Shares its name with EasyEntryExitTypeKeys.SEAT, but this value is lowercase "seat" while
     * that one is "Seat", so importing the wrong object changes the string used.
     */
    const val SEAT = "seat"
    const val TRACKS = "tracks"
    const val ACTIVE_RELAXATION = "active_relaxation"
    /**
     * CLASSIC, PROGRESSIVE and SPORT share names with DisplayAndStyleKeys constants but hold
     * lowercase values, so "classic" and "Classic" are different strings and the two sets cannot
     * be swapped.
     */
    const val CLASSIC = "classic"
    const val PROGRESSIVE = "progressive"
    const val MEDIUM = "medium"
    const val SOUND = "sound"
    const val WELL_BEING = "well_being"
    const val HIGHWAY_INFO_ON_OFF = "highway_info_on_off"
    const val TOW_AWAY_ALARM = "tow_away_alarm"
    const val ADR_ON_OFF = "adr_on_off"
    const val AMG_PERFORMANCE = "amg_performance"
    const val ENTER_SPV_CONTENT = "enter_spv_content"
    const val ENERGIZING_COMFORT = "energizing_comfort"
    const val WHOLESOME_WARMTH = "wholesome_warmth"
    const val SPECIFIC_NAME = "specific_name"
    const val ENERGY_FLOW = "energy_flow"
    const val MERCEDES_BENZ_APPS = "mercedes_benz_apps"
    const val ENERGY = "energy"
    const val CONSUMPTION = "consumption"
    const val REFRESHMENT = "refreshment"
    const val TV = "tv"
    const val VOICE_AMPLIFICATION = "voice_amplification"
    const val ACTIVATION = "activation"
    const val ENJOYMENT = "enjoyment"
    const val POWER_NAP = "power_nap"
    const val DISPLAY_TOGGLE = "display_toggle"
    const val FULLSCREEN_ENGINE_DATA = "fullscreen_engine_data"
    const val FULLSCREEN_VISUALISATION = "fullscreen_visualization"
    const val MASSAGE_DRIVER = "massage_driver"
    const val MASSAGE_PASSENGER = "massage_passenger"
    const val TRAFFIC = "traffic"
    const val QIBLA = "qibla"
    const val SIMILAR = "similar"
    const val TAGGED = "tagged"
    const val REPEAT = "repeat"
    const val RADIO = "radio"
    /**
     * These three values extend the plain "active_relaxation" key with a suffix, so a prefix match
     * on "active_relaxation" would catch all four keys.
     */
    const val ACTIVE_RELAXATION_BALANCE = "active_relaxation_balance"
    const val ACTIVE_RELAXATION_MUSCLE_ACTIVATION = "active_relaxation_muscle_activation"
    const val ACTIVE_RELAXATION_MUSCLE_RELAXATION = "active_relaxation_muscle_relaxation"
    const val SHOW_ROUTE_OVERVIEW = "show_route_overview"
    /**
     * Maps to "rooflight" with no underscore, one of the values that does not follow the
     * lowercased-name pattern.
     */
    const val ROOF_LIGHT = "rooflight"
    const val INTERIOR_MOTION_SENSOR = "interior_motion_sensor"
    const val MOTION_SENSOR_TOW_AWAY = "motion_sensor_tow_away"
    const val VIP_SOUND_MENU = "vip_sound_menu"
    const val SPORT = "sport"
}

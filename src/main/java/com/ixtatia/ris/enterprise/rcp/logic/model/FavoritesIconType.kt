/*
 * Enumerates the icons a FavoriteItem can carry in its icon field; each constant passes an
 * explicit lower-case key to KeyAwareEnum, mostly the constant name in snake case. Because keys
 * are written out rather than derived from names, a renamed constant keeps its key, and a few keys
 * break the snake-case pattern.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class FavoritesIconType (override val key: String) : KeyAwareEnum {
    SEAT ("seat"),
    MASSAGE_DRIVER ("massage_driver"),
    MASSAGE_PASSENGER ("massage_passenger"),
    CONSUMPTION ("consumption"),
    ENERGY_FLOW ("energy_flow"),
    ENERGY ("energy"),
    TOW_AWAY_ALARM ("tow_away_alarm"),
    INTERIOR_MOTION_SENSOR ("interior_motion_sensor"),
    MOTION_SENSOR_TOW_AWAY ("motion_sensor_tow_away"),
    PARKPILOT_RVC ("parkpilot_rvc"),
    /**
     * Key spelling is visualization with a z while the name uses an s.
     */
    FULLSCREEN_VISUALISATION ("fullscreen_visualization"),
    FULLSCREEN_ENGINE_DATA ("fullscreen_engine_data"),
    AMBIENT_LIGHT_COLOR ("ambient_light_color"),
    /**
     * Key rooflight has no underscore, unlike the ROOF_LIGHT name.
     */
    ROOF_LIGHT ("rooflight"),
    ENTER_SPV_CONTENT ("enter_spv_content"),
    ENERGIZING_COMFORT ("energizing_comfort"),
    REFRESHMENT ("refreshment"),
    ACTIVATION ("activation"),
    ACTIVE_RELAXATION ("active_relaxation"),
    ACTIVE_RELAXATION_MUSCLE_ACTIVATION ("active_relaxation_muscle_activation"),
    ACTIVE_RELAXATION_MUSCLE_RELAXATION ("active_relaxation_muscle_relaxation"),
    ACTIVE_RELAXATION_BALANCE ("active_relaxation_balance"),
    WHOLESOME_WARMTH ("wholesome_warmth"),
    ENJOYMENT ("enjoyment"),
    WELL_BEING ("well_being"),
    POWER_NAP ("power_nap"),
    AMG_PERFORMANCE ("amg_performance"),
    DISPLAY_TOGGLE ("display_toggle"),
    PROFILE ("profile"),
    VOICE_AMPLIFICATION ("voice_amplification"),
    /**
     * These lower-case keys repeat words that DisplayStyleSettingType keys in capitalized form,
     * Sport, Classic and Progressive, so the two sets of keys differ by case.
     */
    SPORT ("sport"),
    CLASSIC ("classic"),
    PROGRESSIVE ("progressive"),
    DESTINATION_NAME ("destination_name"),
    ROUTE_NAME ("route_name"),
    ASSIGN_DESTINATION ("assign_destination"),
    MY_ADDRESS ("my_address"),
    MY_WORK ("my_work"),
    REPEAT ("repeat"),
    ADR_ON_OFF ("adr_on_off"),
    TRAFFIC ("traffic"),
    POIS ("pois"),
    QIBLA ("qibla"),
    HIGHWAY_INFO_ON_OFF ("highway_info_on_off"),
    SHOW_ROUTE_OVERVIEW ("show_route_overview"),
    RADIO ("radio"),
    TV ("tv"),
    SOUND ("sound"),
    VIP_SOUND_MENU ("vip_sound_menu"),
    TAGGED ("tagged"),
    TRACKS ("tracks"),
    MEDIUM ("medium"),
    SIMILAR ("similar"),
    CONTACT_NAME ("contact_name"),
    SPECIFIC_NAME ("specific_name"),
    MERCEDES_BENZ_APPS ("mercedes_benz_apps");

}

/*
 * Collects the string keys under which settings values are addressed, as compile-time constants on
 * one object; because const val values are inlined into each caller at compile time, changing a
 * value means recompiling every user. Values are lower-case words run together, except
 * triggerSynchronization, and several share little wording with their constant names.
 */
package com.ixtatia.ris.enterprise.rcp

object SettingKey {

    const val SETTING_KEY = "settings"
    const val FAVORITES_KEY = "favorites"
    const val TRIGGER_SYNCHRONIZATION_KEY = "triggerSynchronization"

    const val AMBIENT_LIGHT_COLOR_KEY = "ambientlightcolor"
    const val AMBIENT_LIGHT_COLOR_PROGRAM_KEY = "ambientlightcolorprogram"

    const val AMB_LIGHT_BRIGHTNESS_ZONES_KEY = "amblightbrightnesszones"
    const val AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED_KEY = "amblightbrightnesszonesenabled"
    const val AMB_LIGHT_MULTICOLOR_KEY = "amblightmulticolor"
    const val AMB_LIGHT_MULTICOLOR_ANIMATION_KEY = "amblightmulticoloranimation"

    const val AMB_LIGHT_FOLLOW_DISPLAY_STYLE_KEY = "amblightfollowdisplaystyle"

    const val AMBIENT_LIGHT_SCENARIOS_KEY = "ambientlightscenarios"
    const val AMBIENT_LIGHT_EFFECTS_KEY = "ambientlighteffects"
    const val AMB_LIGHT_WELCOME_EFFECT_KEY = "amblightwelcomeeffect"
    const val AMB_LIGHT_CLIMATE_EFFECT_KEY = "amblightclimateeffect"

    /**
     * Both shut-off constants map to delayed switch-off time keys, so the value, not the constant
     * name, is what identifies the setting.
     */
    const val EXTERIOR_LIGHT_SHUT_OFF_KEY = "exteriorlightdelayedswitchofftime"
    const val INTERIOR_LIGHT_SHUT_OFF_KEY = "interiorlightdelayedswitchofftime"

    const val PANEL_HEATING_KEY = "panelheating"
    const val DL_CUSTOM_IMAGE_KEY = "dlcustomimage"

    const val DISPLAY_STYLE_KEY = "displaystyle"
    const val BOOT_LID_OPEN_LIMITER_KEY = "bootlidopenlimiter"
    const val ACTIVATE_CAMERA_BY_REVERSEGEAR = "activatecamerabyreversegear"
    const val TIME_FORMAT_KEY = "timeformat"
    const val DATE_FORMAT_KEY = "dateformat"

    const val AUTOMATIC_LOCKING_KEY = "automaticlocking"
    const val AUTOMATIC_SYNCHRONIZATION_KEY = "automaticsynchronization"
    const val ACOUSTIC_LOCK_KEY = "acousticallockingindication"
    const val BELT_ADJUSTMENT_KEY = "beltadjustment"
    /**
     * This value, like ACOUSTIC_LOCK_KEY above and SURROUND_LIGHTING_KEY with locatorlighting
     * below, uses wording unlike its constant name.
     */
    const val AUTO_FOLD_IN_MIRRORS_KEY = "exteriormirrorconvenience"
    const val EASY_ENTRY_EXIT_KEY = "easyentryexit"
    const val SURROUND_LIGHTING_KEY = "locatorlighting"
    const val DYNAMIC_DIPPED_BEAMS_KEY = "dynamicdippedbeams"
    const val DRIVING_PROJECTION_KEY = "drivingprojection"
    const val LOCKING_PROJECTION_KEY = "lockingprojection"

    const val NAVI_AVOID_OPTIONS_KEY = "naviavoidoptions"
    const val NAVI_LANE_OPTIONS_KEY = "navilaneoptions"
    const val NAVI_TOLL_ROAD_OPTIONS_KEY = "navitollroadoptions"
    const val NAVI_VIGNETTE_ROAD_OPTIONS_KEY = "navivignetteroadoptions"
}

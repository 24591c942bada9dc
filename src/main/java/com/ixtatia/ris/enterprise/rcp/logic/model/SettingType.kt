/*
 * Lists every setting the model knows, each tied to a fixed string key in settingKey. Blank lines
 * split the constants into groups.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * Look up settingKey rather than deriving a key from the constant name, because some keys differ
 * from it. For example, AUTO_FOLD_IN_MIRRORS maps to exteriormirrorconvenience and
 * SURROUND_LIGHTING maps to locatorlighting.
 */
enum class SettingType(val settingKey: String) {
    AMB_LIGHT_CLIMATE_EFFECT("amblightclimateeffect"),
    AMBIENT_LIGHT_SCENARIOS("ambientlightscenarios"),
    AMB_LIGHT_MULTICOLOR("amblightmulticolor"),
    AMBIENT_LIGHT_COLOR_PROGRAM("ambientlightcolorprogram"),
    AMB_LIGHT_WELCOME_EFFECT("amblightwelcomeeffect"),
    AMB_LIGHT_MULTICOLOR_ANIMATION("amblightmulticoloranimation"),
    AMBIENT_LIGHT_COLOR("ambientlightcolor"),
    AMB_LIGHT_BRIGHTNESS_ZONES("amblightbrightnesszones"),
    AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED("amblightbrightnesszonesenabled"),

    AMBIENT_LIGHT_EFFECTS("ambientlighteffects"),
    AMB_LIGHT_FOLLOW_DISPLAY_STYLE("amblightfollowdisplaystyle"),

    AUTOMATIC_SYNCHRONIZATION("automaticsynchronization"),
    DISPLAY_STYLE("displaystyle"),
    TIME_FORMAT("timeformat"),
    DATE_FORMAT("dateformat"),

    NAVI_AVOID_OPTIONS("naviavoidoptions"),
    NAVI_LANE_OPTIONS("navilaneoptions"),
    NAVI_TOLL_ROAD_OPTIONS("navitollroadoptions"),
    NAVI_VIGNETTE_ROAD_OPTIONS("navivignetteroadoptions"),

    ACOUSTIC_LOCK("acousticallockingindication"),
    AUTOMATIC_LOCKING("automaticlocking"),
    BELT_ADJUSTMENT("beltadjustment"),
    EASY_ENTRY_EXIT("easyentryexit"),
    AUTO_FOLD_IN_MIRRORS("exteriormirrorconvenience"),
    PANEL_HEATING("panelheating"),
    AUTO_REVERSE_CAMERA("activatecamerabyreversegear"),
    BOOT_LID_OPEN_LIMITER("bootlidopenlimiter"),
    EXTERIOR_LIGHT_SHUT_OFF("exteriorlightdelayedswitchofftime"),
    INTERIOR_LIGHT_SHUT_OFF("interiorlightdelayedswitchofftime"),
    SURROUND_LIGHTING("locatorlighting"),

    LOCKING_PROJECTION("lockingprojection"),
    DL_CUSTOM_IMAGE("dlcustomimage"),
    DYNAMIC_DIPPED_BEAMS("dynamicdippedbeams"),
    DRIVING_PROJECTION("drivingprojection"),

    /**
     * This key is the only camel-cased one. Every other key is all lowercase, so any comparison
     * with these keys must not change case.
     */
    TRIGGER_SYNCHRONIZATION("triggerSynchronization"),
    FAVORITES("favorites")
}

/*
 * Lists the known settings, each paired with the lowercase JSON:API type string used by the
 * matching resource class. For example, NAVI_LANE_OPTIONS carries "navilaneoptions", the type of
 * ApiNaviLaneOptionsEntry. Unlike the option enums, this one does not implement KeyAwareEnum.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

/**
 * The key is private, so no getter is generated and getKey below does not clash with one.
 */
enum class ApiSettingType(private val key: String) {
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
    DISPLAY_STYLE("displaystyle"),
    DATE_FORMAT("dateformat"),
    FAVORITES("favorites"),
    TIME_FORMAT("timeformat"),
    NAVI_AVOID_OPTIONS("naviavoidoptions"),
    NAVI_LANE_OPTIONS("navilaneoptions"),
    NAVI_TOLL_ROAD_OPTIONS("navitollroadoptions"),
    NAVI_VIGNETTE_ROAD_OPTIONS("navivignetteroadoptions"),
    /**
     * Several keys do not follow the constant name. Here, and at AUTO_FOLD_IN_MIRRORS,
     * AUTO_REVERSE_CAMERA and SURROUND_LIGHTING, only the key matches the server string.
     */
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
    DRIVING_PROJECTION("drivingprojection");

    /**
     * Making key a public val would generate a getter with this same JVM signature and stop the
     * enum from compiling.
     */
    fun getKey(): String {
        return key
    }
}

@file:JvmName("AvailableLeafPagesKt")

package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/** Settings that apply to the [Style and Display LeafPage][LeafPage.STYLE_AND_DISPLAY] **/
val STYLE_AND_DISPLAY_GROUP = listOf(SettingType.DISPLAY_STYLE, SettingType.AMB_LIGHT_FOLLOW_DISPLAY_STYLE)

/** Settings that apply to the [Ambient Lighting LeafPage][LeafPage.AMBIENT_LIGHT] **/
val AMBIENT_LIGHT_GROUP = listOf(SettingType.AMBIENT_LIGHT_COLOR,
    SettingType.AMBIENT_LIGHT_COLOR_PROGRAM,
    SettingType.AMBIENT_LIGHT_EFFECTS,
    SettingType.AMB_LIGHT_BRIGHTNESS_ZONES,
    SettingType.AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED,
    SettingType.AMB_LIGHT_MULTICOLOR,
    SettingType.AMB_LIGHT_MULTICOLOR_ANIMATION)

/** Settings that apply to the [Time and Date LeafPage][LeafPage.TIME_AND_DATE] **/
val TIME_AND_DATE_GROUP = listOf(SettingType.TIME_FORMAT, SettingType.DATE_FORMAT)

/** Settings that apply to the [Route Settings LeafPage][LeafPage.ROUTE_SETTINGS] **/
val ROUTE_SETTINGS_GROUP = listOf(SettingType.NAVI_AVOID_OPTIONS,
    SettingType.NAVI_LANE_OPTIONS,
    SettingType.NAVI_TOLL_ROAD_OPTIONS,
    SettingType.NAVI_VIGNETTE_ROAD_OPTIONS)

/** Settings that apply to the [Vehicle Settings LeafPage][LeafPage.VEHICLE_SETTINGS] **/
val VEHICLE_SETTINGS_GROUP = listOf(SettingType.ACOUSTIC_LOCK,
    SettingType.AUTOMATIC_LOCKING,
    SettingType.BELT_ADJUSTMENT,
    SettingType.EASY_ENTRY_EXIT,
    SettingType.AUTO_FOLD_IN_MIRRORS,
    SettingType.PANEL_HEATING,
    SettingType.AUTO_REVERSE_CAMERA,
    SettingType.BOOT_LID_OPEN_LIMITER)

/** Settings that apply to the [Lights Settings LeafPage][LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS] **/
val LIGHTS_SETTINGS_GROUP = listOf(SettingType.EXTERIOR_LIGHT_SHUT_OFF,
    SettingType.INTERIOR_LIGHT_SHUT_OFF,
    SettingType.SURROUND_LIGHTING)

/** Settings that apply to the [Digital Lights LeafPage][LeafPage.DIGITAL_LIGHTS] **/
val DIGITAL_LIGHTS_GROUP = listOf(SettingType.LOCKING_PROJECTION,
    SettingType.DL_CUSTOM_IMAGE,
    SettingType.DYNAMIC_DIPPED_BEAMS,
    SettingType.DRIVING_PROJECTION)

/** Settings that apply to the [Automatic Synchronization LeafPage][LeafPage.AUTOMATIC_SYNCHRONIZATION] **/
val AUTOMATIC_SYNCHRONIZATION_GROUP = listOf(SettingType.AUTOMATIC_SYNCHRONIZATION)

/** Settings that apply to the [Favorite Settings LeafPage][LeafPage.FAVORITES] **/
val FAVORITES_GROUP = listOf(SettingType.FAVORITES)

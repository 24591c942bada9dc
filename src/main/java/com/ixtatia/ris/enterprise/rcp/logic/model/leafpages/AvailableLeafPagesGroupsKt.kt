@file:JvmName("AvailableLeafPagesGroupsKt")

package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/** [LeafPages][LeafPage] that apply to Vehicle Displays **/
val VEHICLE_DISPLAYS_LEAF_PAGES_GROUP = listOf(LeafPage.STYLE_AND_DISPLAY, LeafPage.TIME_AND_DATE, LeafPage.FAVORITES)

/** [LeafPages][LeafPage] that apply to Light Settings **/
val LIGHT_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.AMBIENT_LIGHT,
    LeafPage.DIGITAL_LIGHTS,
    LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS)

/** [LeafPages][LeafPage] that apply to Route Settings **/
val ROUTE_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.ROUTE_SETTINGS)

/** [LeafPages][LeafPage] that apply to Vehicle Settings **/
val VEHICLE_SETTINGS_LEAF_PAGES_GROUP = listOf(LeafPage.VEHICLE_SETTINGS)

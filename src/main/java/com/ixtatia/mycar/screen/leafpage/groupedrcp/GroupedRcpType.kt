/*
 * Names two groupings of settings pages: lights settings and vehicle display.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

enum class GroupedRcpType {
    GROUP_LIGHTS_SETTINGS,
    GROUP_VEHICLE_DISPLAY
}

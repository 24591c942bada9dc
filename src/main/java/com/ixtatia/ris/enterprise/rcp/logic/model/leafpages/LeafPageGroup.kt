/*
 * Lists the four leaf page groups as enum constants.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

enum class LeafPageGroup {
    VEHICLE_DISPLAYS,
    LIGHT_SETTINGS,
    ROUTE_SETTINGS,
    VEHICLE_SETTINGS
}

/*
 * Enumerates the eight leaf pages, one constant each, from style and display through favorites.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

enum class LeafPage{
    STYLE_AND_DISPLAY,
    AMBIENT_LIGHT,
    TIME_AND_DATE,
    ROUTE_SETTINGS,
    VEHICLE_SETTINGS,
    INTERIOR_EXTERIOR_LIGHTS_SETTINGS,
    DIGITAL_LIGHTS,
    FAVORITES
}

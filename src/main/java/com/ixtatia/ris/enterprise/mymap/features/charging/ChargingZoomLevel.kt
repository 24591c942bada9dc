/*
 * Map marker detail levels, from icon with details down to a bare dot.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingZoomLevel {
    ICON_AND_DETAILS, DOT_AND_DETAILS, DOT_ONLY
}

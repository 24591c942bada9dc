package com.ixtatia.ris.enterprise.mymap.ui.map

/**
 * Defines if any location of map is followed while new location is updated.
 */
enum class FollowOnMap {
    /**
     * Always follow the vehicle on map when new location is update.
     */
    VEHICLE,
    /**
     * Always follow the device location on map when new location is update.
     */
    DEVICE,
    /**
     * The updated location is never followed on map.
     */
    NONE
}

/*
 * Bundles three location-problem flags and reports whether any one of them is set.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

data class LocationState(val deviceLocationDisabled: Boolean =
                                         false, val vehicleLocationMissing:
                                         Boolean = true, val permissionMissing: Boolean = false)
{
    /**
     * True with default values, because vehicleLocationMissing starts as true while the other two
     * start false.
     */
    fun vehicleORDeviceLocationMissing() =
        deviceLocationDisabled || vehicleLocationMissing || permissionMissing
}

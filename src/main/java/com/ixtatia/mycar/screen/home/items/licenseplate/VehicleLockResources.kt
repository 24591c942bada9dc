/*
 * Pairs a lock icon drawable resource id with its content-description string resource id.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

data class VehicleLockResources(val vehicleLockIcon: Int,
                                val vehicleLockContentDescription: Int)

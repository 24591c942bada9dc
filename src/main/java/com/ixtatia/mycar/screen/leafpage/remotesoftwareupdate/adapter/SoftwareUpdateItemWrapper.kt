/*
 * Wraps one vehicle update as a list item. Data class equality drives the adapter's content check.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem

data class SoftwareUpdateItemWrapper(val vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem) :
    BaseSoftwareUpdateItem()

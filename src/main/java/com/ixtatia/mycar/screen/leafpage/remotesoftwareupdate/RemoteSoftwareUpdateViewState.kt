/*
 * Holds one rendering of the page: update flag, list rows, and an image that stays null until
 * loaded.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.BaseSoftwareUpdateItem

data class RemoteSoftwareUpdateViewState(
    val hasUpdates: Boolean,
    val baseSoftwareUpdateItemList: List<BaseSoftwareUpdateItem>,
    val vehicleImage: VehicleImage? = null
)

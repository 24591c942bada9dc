/*
 * Filters and sorts a vehicle's software update list and checks it for pending items; a null
 * information object yields an empty list and no updates.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import java.util.Date

fun VehicleSoftwareUpdateInformation?.hasUpdates(): Boolean {
    // Returns true at the first PENDING item in the filtered list; no other status counts.
    getFilteredUpdateList().forEach {
        if (it.status == VehicleSoftwareUpdateStatus.PENDING) return true
    }
    return false
}

fun VehicleSoftwareUpdateInformation?.getFilteredUpdateList(): List<VehicleSoftwareUpdateItem> {
    // Keeps only items whose timestamp is before plusDays(DAYS_TO_SHOW_UPDATE) applied to the
    // current time, drops null timestamps, and orders the rest newest first.
    return this?.updates?.filter {
        it.timestamp?.before(Date().plusDays(DAYS_TO_SHOW_UPDATE)) ?: false
    }?.sortedByDescending { it.timestamp } ?: emptyList()
}

const val DAYS_TO_SHOW_UPDATE = 7

/*
 * Contract for receiving vehicle status updates and republishing each one to observers as an
 * event.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

interface VehicleStatusDelegate {

    val vehicleStatusUpdateEvent: MutableLiveEvent<VehicleStatus>

    fun onVehicleStatusUpdate(status: VehicleStatus)
}

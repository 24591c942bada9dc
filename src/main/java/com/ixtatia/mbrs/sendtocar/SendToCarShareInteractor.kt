package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities

/**
 * Interactor for the viewModel, used to abstract the location extraction and vehicle loading and keep the logic
 * out of the ViewModel.
 */
interface SendToCarShareInteractor {

    /**
     * Resolve the shared location from the Intent
     */
    fun resolveLocation(intent: Intent): FutureTask<ShareableSendToCarWaypoint, SendToCarError>

    /**
     * Load the vehicles with the capabilities
     */
    fun loadVehiclesWithCapabilities(): FutureTask<List<VehicleWithCapabilities>, SendToCarError>

    /**
     * From the given vehicles select the initial target
     */
    fun getInitialSelectedVehicleFromAvailable(vehicles: List<VehicleWithCapabilities>): String?
}

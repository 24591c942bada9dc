/*
 * Declares a one-shot asynchronous fetch of a vehicle's user management data; the result comes
 * back through the callback as either the loaded model or a possibly null response error.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.interactor

import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleUserManagement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface VehicleUserManagementInteractor {
    interface Callback {
        fun onVehicleUserManagementLoaded(vehicleUserManagement: VehicleUserManagement)
        fun onVehicleUserManagementLoadingFailed(error: ResponseError<out RequestError>?)
    }
    fun fetchVehicleProfileInformation(callback: Callback)
}

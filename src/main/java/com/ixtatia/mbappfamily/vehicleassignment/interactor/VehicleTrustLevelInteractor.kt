/*
 * Declares one query that resolves, as a FutureTask, to whether a vehicle counts as activated.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface VehicleTrustLevelInteractor {
    fun fetchVehicleActivation(): FutureTask<Boolean, ResponseError<out RequestError>>
}

package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * Deletion result comes back as a value: failures, including a missing token, arrive as
 * AsyncResult.Error.
 */
interface DeleteVehicleInteractor {

    /**
     * Delete this vehicle from the user's garage.
     * @param finOrVin The vehicle identifier.
     * @return The result of this operation, i.e. the error or Unit on success.
     */
    suspend fun deleteVehicle(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}

/*
 * Fetches the rifability of one vehicle, identified by its FIN or VIN, returning either the value
 * or the request error.
 */
package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface GetRifabilityInteractor {
    suspend fun loadRifability(finOrVin: String): AsyncResult<Rifability, ResponseError<out RequestError>>
}

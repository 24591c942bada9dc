package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface ServiceStatusDesireInteractor {
    /**
     * Request services for desired status.
     * @param finOrVin VIN or FIN of requested vehicle
     * @return Result of operation
     */
    suspend fun requestServiceStatusDesire(
        finOrVin: String,
        desires: List<ServiceStatusDesire>
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Requests activation of every service of the vehicle in one call, without listing desires.
     */
    suspend fun activateAllServices(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}

/*
 * Declares how a vehicle's services are loaded as ServiceGroup lists, with a flag to try local
 * data before the network; failures come back as ResponseError.
 */
package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface GetServicesInteractor {
    suspend fun loadServices(
        finOrVin: String,
        preferLocalData: Boolean
    ): AsyncResult<List<ServiceGroup>, ResponseError<out RequestError>>
}

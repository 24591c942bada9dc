/*
 * Fetches the vehicle's services grouped by category and writes them into the CarInfoHelper, which
 * then notifies listeners. On failure, the service list given at construction is written back
 * instead. The optional finish callback runs in both cases.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceGroupOption
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbloggerkit.MBLoggerKit

internal class FetchVehicleServicesCallback(
    private val carInfoHelper: CarInfoHelper,
    private val finOrVin: String,
    private val serviceIds: List<Service>?,
    private val finishCallback: (() -> Unit)?
) : (Token) -> Unit {

    override fun invoke(token: Token) {
        MBCarKit.serviceService().fetchServices(
            token.accessToken,
            finOrVin,
            ServiceGroupOption.CATEGORY
        )
            .onComplete {
                // Logs the services passed in at construction as id and activation status pairs,
                // not the newly fetched ones.
                MBLoggerKit.d("ServiceIds updated for selected car with Fin $finOrVin : ${serviceIds?.map { ServiceUpdate(it.id, it.activationStatus) }}")
                // Each group carries its own services, and flattening merges them; two groups of
                // three services become one list of six.
                carInfoHelper.updateServiceIdsAndNotify(it.map { it.services }.flatten())
                finishCallback?.invoke()
            }
            .onFailure {
                // Keep the previously known services when the request fails
                carInfoHelper.updateServiceIdsAndNotify(serviceIds)
                // Runs after the update, so whoever is waiting sees the services that were written
                // back.
                finishCallback?.invoke()
            }
    }
}

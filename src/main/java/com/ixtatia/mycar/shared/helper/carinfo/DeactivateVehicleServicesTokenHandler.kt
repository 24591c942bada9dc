/*
 * Requests that each given service id be deactivated for one vehicle, then reports success or
 * failure to the optional callback.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbingresskit.common.Token

internal class DeactivateVehicleServicesTokenHandler(
    private val finOrVin: String,
    private val serviceIds: List<Number>,
    private val finishCallback: ((status: Boolean) -> Unit)?
) : (Token) -> Unit {
    override fun invoke(token: Token) {
        // Each id goes through toInt, so a value such as 12.7 becomes 12, and an empty list still
        // sends a request.
        MBCarKit.serviceService()
            .requestServiceUpdate(token.accessToken,
                finOrVin,
                serviceIds.map { ServiceStatusDesire(it.toInt(), false) })
            .onComplete { finishCallback?.invoke(true) }
            .onFailure { finishCallback?.invoke(false) }
    }
}

/*
 * Fetches the account's vehicles with the given token and records on the helper whether any exist.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token

internal class CheckVehicleAvailableTokenHandler(private val helper: CarInfoHelper) :
    (Token) -> Unit {
    override fun invoke(token: Token) {
        MBCarKit.vehicleService()
            .fetchVehicles(token.accessToken)
            .onComplete {
                helper.vehicleAvailable = it.vehicles.isNotEmpty()
            }.onFailure {
                // A failed fetch is treated like an empty vehicle list, and either way observers
                // are notified when the request ends.
                helper.vehicleAvailable = false
            }.onAlways { _, _, _ -> helper.notifyAllObservers() }
    }
}

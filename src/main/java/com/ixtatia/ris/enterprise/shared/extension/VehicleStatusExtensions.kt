/*
 * Decides whether the vehicle is charging from its ZEV charging status.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit

fun VehicleStatus.isVehicleCharging(): Boolean {
    // Any state other than ValidNoUnit yields null, which is not in the list, so the result is
    // false.
    return listOf(ChargingStatus.CHARGING, ChargingStatus.SLOW, ChargingStatus.FAST).contains(
        zev.chargingStatus.toProperty<ChargingStatus, NoUnit>()
            .let { (it as? VehicleProperty.ValidNoUnit)?.value })
}

/*
 * Maps a stored charging power control record to a vehicle power control attribute when the
 * function is invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingPowerControl
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingPowerControl

internal class StoredChargingPowerControl (
    val control: RealmVehicleAttributeChargingPowerControl,
    val cache: RealmStatusCache,
    val vehicleState: VehicleStatus) : () -> VehicleAttribute<VehicleChargingPowerControl, *> {
    /**
     * The whole stored record goes to the status mapper in one call, with no unit case and no
     * VehicleStatus conversion; the mapping runs again on every invocation.
     */
    override fun invoke(): VehicleAttribute<VehicleChargingPowerControl, *> {
        return cache.vehicleStatusMapper.mapAttributeChargingPowerControlToPowerControl(control)
    }


}

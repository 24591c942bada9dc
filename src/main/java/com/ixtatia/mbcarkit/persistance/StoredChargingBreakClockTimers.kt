/*
 * Turns a stored charging break clock timer record into a vehicle attribute that holds a list of
 * timers, on demand.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingBreakClockTimer
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingBreakClockTimer

internal class StoredChargingBreakClockTimers(
    val timer: RealmVehicleAttributeChargingBreakClockTimer,
    val cache: RealmStatusCache,
    val vehicleState: VehicleStatus) : () -> VehicleAttribute<List<ChargingBreakClockTimer>, *> {
    /**
     * The single stored record is handed whole to the status mapper, which returns the list-valued
     * attribute; no unit case is involved, and the list is rebuilt on every call.
     */
    override fun invoke(): VehicleAttribute<List<ChargingBreakClockTimer>, *> {
        return cache.vehicleStatusMapper.mapAttributeChargingBreakClockTimersToClockTimers(timer)
    }
}

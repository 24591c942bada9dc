/*
 * Supplies, on invocation, a stored integer as a vehicle attribute carrying the clock-hour display
 * unit.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredAuxheatClockHour(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<Int, *>{
    /**
     * Unlike the state wrappers, there is no ...ForInt step here, so the value stays an Int and
     * only the unit case is set.
     */
    override fun invoke(): VehicleAttribute<Int, *> = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.CLOCK_HOUR_UNIT)
}

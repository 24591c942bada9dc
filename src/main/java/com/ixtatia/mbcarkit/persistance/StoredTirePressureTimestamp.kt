/*
 * Gives a stored Long attribute for the tire pressure timestamp, mapped on each invoke with
 * DISPLAYUNIT_NOT_SET as its unit case.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeLong

private class StoredTirePressureTimestamp(private val attribute: RealmVehicleAttributeLong,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<Long, *>> {
    override fun invoke(): VehicleAttribute<Long, *> {

        // The Long goes on as the mapper returns it, and no conversion to a date is made here.
        return cache.vehicleStatusMapper.mapAttributeLongToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)

    }
}

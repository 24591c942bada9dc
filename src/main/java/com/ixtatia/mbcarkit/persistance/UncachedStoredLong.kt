/*
 * Gives a stored Long as a vehicle attribute, mapped on each invoke with DISPLAYUNIT_NOT_SET as
 * its unit case and passed on without further conversion. Nothing is kept between calls.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeLong

internal class UncachedStoredLong(
    val attribute: RealmVehicleAttributeLong,
    val cache: RealmStatusCache,
    val vehicleState: VehicleStatus) : () -> VehicleAttribute<Long, *> {
    override fun invoke(): VehicleAttribute<Long, *> {
        return cache.vehicleStatusMapper.mapAttributeLongToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
    }
}

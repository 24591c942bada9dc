/*
 * Gives the stored charge coupler status as a vehicle attribute, rebuilt from the Realm int
 * attribute on every invoke with nothing kept between calls.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargeCouplerStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class UncachedStoredChargeCouplerStatus(
        val attribute: RealmVehicleAttributeInt,
        val cache: RealmStatusCache,
        val vehicleState: VehicleStatus) : () -> VehicleAttribute<ChargeCouplerStatus, *>{
    override fun invoke(): VehicleAttribute<ChargeCouplerStatus, *>{
        // The mapper wraps the int with DISPLAYUNIT_NOT_SET, and chargeCouplerStatusForInt then
        // reads it as a ChargeCouplerStatus.
        return VehicleStatus.chargeCouplerStatusForInt(
                cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute,DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )
    }
}

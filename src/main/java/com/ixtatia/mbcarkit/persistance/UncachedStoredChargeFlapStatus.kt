/*
 * Gives the stored charge flap status as a vehicle attribute, rebuilt from the Realm int attribute
 * on every invoke with nothing kept between calls.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargeFlapStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class UncachedStoredChargeFlapStatus(
        val attribute: RealmVehicleAttributeInt,
        val cache: RealmStatusCache,
        val vehicleState: VehicleStatus) : () -> VehicleAttribute<ChargeFlapStatus, *> {
    override fun invoke(): VehicleAttribute<ChargeFlapStatus, *> {
        // The mapper wraps the int with DISPLAYUNIT_NOT_SET, and chargeFlapStatusForInt then reads
        // it as a ChargeFlapStatus.
        return VehicleStatus.chargeFlapStatusForInt(
                cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )
    }
}

/*
 * Produces a charge flap status attribute from a stored integer when invoked, in the same two-step
 * way as the coupler wrappers.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargeFlapStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredChargeFlapStatus(
        val attribute: RealmVehicleAttributeInt,
        val cache: RealmStatusCache,
        val vehicleState: VehicleStatus) : () -> VehicleAttribute<ChargeFlapStatus, *> {
    /**
     * DISPLAYUNIT_NOT_SET is passed before chargeFlapStatusForInt converts the integer attribute,
     * and the result is rebuilt on each call.
     */
    override fun invoke(): VehicleAttribute<ChargeFlapStatus, *> {
        return VehicleStatus.chargeFlapStatusForInt(
                cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )
    }
}

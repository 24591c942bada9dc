/*
 * Gives the stored theft warning reason as a vehicle attribute, rebuilt from the Realm int
 * attribute on each invoke with nothing kept between calls.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredTheftWarningReasonState (
        val attribute: RealmVehicleAttributeInt,
        val cache: RealmStatusCache,
        val vehicleState: VehicleStatus) : () -> VehicleAttribute<TheftWarningReasonState, *> {
    override fun invoke(): VehicleAttribute<TheftWarningReasonState, *> {
        // The mapper first wraps the stored int with DISPLAYUNIT_NOT_SET, and
        // theftWarningReasonStateForInt then reads that int attribute as a
        // TheftWarningReasonState.
        return VehicleStatus.theftWarningReasonStateForInt(
            cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )
    }
}

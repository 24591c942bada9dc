/*
 * Gives the stored tire marker state as a vehicle attribute, rebuilt on every invoke from its
 * Realm int attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredTireMarkerState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<TireMarkerState, *>> {
    override fun invoke(): VehicleAttribute<TireMarkerState, *> {

        // The mapper wraps the stored int with DISPLAYUNIT_NOT_SET as its unit case, and
        // tireMarkerStateForInt then reads that int attribute as a TireMarkerState.
        return VehicleStatus.tireMarkerStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

/*
 * Gives the stored TireLevelPrwState as a vehicle attribute, rebuilt on every invoke from its
 * Realm int attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TireLevelPrwState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredTireLevelPrwState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<TireLevelPrwState, *>> {
    override fun invoke(): VehicleAttribute<TireLevelPrwState, *> {

        // The mapper wraps the stored int with DISPLAYUNIT_NOT_SET as its unit case, and
        // tireLevelPrwStateForInt then reads that int attribute as a TireLevelPrwState.
        return VehicleStatus.tireLevelPrwStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

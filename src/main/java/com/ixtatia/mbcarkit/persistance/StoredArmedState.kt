/*
 * Wraps a stored integer attribute as a zero-argument function that yields an armed-state
 * attribute when called.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredArmedState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<ArmedState, *>> {
    /**
     * The cache's status mapper first maps the integer without a display unit, and the resulting
     * attribute is passed to VehicleStatus.armedStateForInt; both steps rerun on each invocation.
     */
    override fun invoke(): VehicleAttribute<ArmedState, *> {

        return VehicleStatus.armedStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

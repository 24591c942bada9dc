/*
 * Lazily turns a stored integer into a tire marker state attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

private class StoredRearLeftTireMarkerState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<TireMarkerState, *>> {
    /**
     * The status mapper wraps the integer with no display unit, and
     * VehicleStatus.tireMarkerStateForInt converts it; the code matches the front-right and
     * rear-right marker wrappers exactly, and nothing is kept between calls.
     */
    override fun invoke(): VehicleAttribute<TireMarkerState, *> {

        return VehicleStatus.tireMarkerStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

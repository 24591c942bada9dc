/*
 * Lazily converts a stored integer into a tire marker state attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

private class StoredFrontRightTireMarkerState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<TireMarkerState, *>> {
    /**
     * The status mapper builds an integer attribute without a display unit, and
     * VehicleStatus.tireMarkerStateForInt converts it; the rear-left and rear-right tire marker
     * wrappers run the same code, so the tire position plays no part in the conversion.
     */
    override fun invoke(): VehicleAttribute<TireMarkerState, *> {

        return VehicleStatus.tireMarkerStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

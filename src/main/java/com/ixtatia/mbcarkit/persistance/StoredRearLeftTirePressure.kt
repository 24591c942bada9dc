/*
 * Supplies a stored double as a vehicle attribute tagged with the pressure display unit, on
 * demand.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble

private class StoredRearLeftTirePressure(private val attribute: RealmVehicleAttributeDouble,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<Double, *>> {
    /**
     * The value keeps its Double type, and the mapping is redone on each call exactly as in the
     * other tire pressure wrappers.
     */
    override fun invoke(): VehicleAttribute<Double, *> {

        return cache.vehicleStatusMapper.mapAttributeDoubleToVehicleAttribute(attribute, DisplayUnitCase.PRESSURE_UNIT)

    }
}

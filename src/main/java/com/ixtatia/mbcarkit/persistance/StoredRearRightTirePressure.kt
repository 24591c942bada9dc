/*
 * Supplies a stored double as a vehicle attribute tagged with the pressure display unit when
 * invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble

private class StoredRearRightTirePressure(private val attribute: RealmVehicleAttributeDouble,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<Double, *>> {
    /**
     * The value stays a Double, with PRESSURE_UNIT as the only unit case; the body is shared word
     * for word with the other tire pressure wrappers.
     */
    override fun invoke(): VehicleAttribute<Double, *> {

        return cache.vehicleStatusMapper.mapAttributeDoubleToVehicleAttribute(attribute, DisplayUnitCase.PRESSURE_UNIT)

    }
}

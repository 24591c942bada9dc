/*
 * Supplies a stored double as a vehicle attribute tagged with the pressure display unit when
 * invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble

private class StoredFrontRightTirePressure(private val attribute: RealmVehicleAttributeDouble,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<Double, *>> {
    /**
     * The value stays a Double, and only PRESSURE_UNIT sets this apart from StoredDouble; the rear
     * tire pressure wrappers share the same body.
     */
    override fun invoke(): VehicleAttribute<Double, *> {

        return cache.vehicleStatusMapper.mapAttributeDoubleToVehicleAttribute(attribute, DisplayUnitCase.PRESSURE_UNIT)

    }
}

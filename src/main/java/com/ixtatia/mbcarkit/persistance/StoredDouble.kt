/*
 * Provides a stored double as a vehicle attribute when invoked, keeping its type and setting no
 * display unit.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble

internal class StoredDouble(private val attribute: RealmVehicleAttributeDouble, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<Double, *>{
    /**
     * This is the general double mapping; the temperature and tire pressure wrappers differ from
     * it only in the unit case they pass.
     */
    override fun invoke(): VehicleAttribute<Double, *> = cache.vehicleStatusMapper.mapAttributeDoubleToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
}

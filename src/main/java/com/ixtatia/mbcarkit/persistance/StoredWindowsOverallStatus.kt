/*
 * Supplies the overall status of the windows on demand by converting one stored int attribute to a
 * WindowsOverallStatus VehicleAttribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * Construction does no work. Each invoke reads cache.vehicleStatusMapper and the Realm attribute
 * at call time and keeps no result. Any exception from mapping or conversion reaches the caller.
 */
internal class StoredWindowsOverallStatus(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowsOverallStatus, *>{
    /**
     * The stored int is mapped with DISPLAYUNIT_NOT_SET first, then windowStateOverallForInt
     * converts the value into a WindowsOverallStatus.
     */
    override fun invoke(): VehicleAttribute<WindowsOverallStatus, *> = VehicleStatus.windowStateOverallForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

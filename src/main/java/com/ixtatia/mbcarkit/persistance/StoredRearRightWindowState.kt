/*
 * Supplies the rear-right window's state on demand by converting one stored int attribute to a
 * WindowState VehicleAttribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * Only references are held, so invoke repeats the mapping and the conversion on every call. A
 * failure in either step reaches the caller uncaught.
 */
internal class StoredRearRightWindowState(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowState, *>{
    /**
     * DISPLAYUNIT_NOT_SET is passed because the result is an enum; windowStateFromInt converts the
     * mapped int into a WindowState.
     */
    override fun invoke(): VehicleAttribute<WindowState, *> =  VehicleStatus.windowStateFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

/*
 * Supplies a window's state on demand by converting one stored int attribute to a WindowState
 * VehicleAttribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * Only references are kept, so the attribute is read again and both steps rerun on each invoke.
 * Errors from the mapper or from windowStateFromInt are not caught here.
 */
internal class StoredWindowState(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowState, *> {
    /**
     * The stored int is mapped with DISPLAYUNIT_NOT_SET, then windowStateFromInt converts it into
     * a WindowState enum value.
     */
    override fun invoke(): VehicleAttribute<WindowState, *> = VehicleStatus.windowStateFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

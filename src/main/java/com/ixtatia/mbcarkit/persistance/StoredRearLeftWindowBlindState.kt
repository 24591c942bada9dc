/*
 * Converts a stored integer into a window blind state attribute when invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredRearLeftWindowBlindState(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowBlindState, *> {
    /**
     * The status mapper wraps the integer with no display unit, and
     * VehicleStatus.windowBlindStateFromInt converts it; this differs from the window state
     * wrappers only in that final conversion function.
     */
    override fun invoke(): VehicleAttribute<WindowBlindState, *> = VehicleStatus.windowBlindStateFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

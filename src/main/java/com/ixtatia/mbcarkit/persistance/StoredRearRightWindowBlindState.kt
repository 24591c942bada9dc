/*
 * Gives the rear right window blind state stored in Realm as a function that rebuilds the
 * attribute from the stored int attribute each time it is invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredRearRightWindowBlindState(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowBlindState, *> {
    /**
     * This takes two steps. The mapper wraps the raw int with DISPLAYUNIT_NOT_SET as its unit
     * case, and windowBlindStateFromInt then reads that int as a WindowBlindState.
     */
    override fun invoke(): VehicleAttribute<WindowBlindState, *> = VehicleStatus.windowBlindStateFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

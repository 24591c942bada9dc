/*
 * Converts a stored integer into an on/off attribute each time it is invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredOnOffState(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<OnOffState, *>> {
    /**
     * This is the same chain as DeferredStoredOnOffState: the status mapper wraps the integer with
     * no display unit, then VehicleStatus.onOffStateForInt converts it, so both classes give the
     * same result for the same inputs.
     */
    override fun invoke(): VehicleAttribute<OnOffState, *> =
        VehicleStatus.onOffStateForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

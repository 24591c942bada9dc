/*
 * Adapts a stored integer attribute into an on/off attribute on demand: the object is a
 * zero-argument function, so nothing is mapped until it is invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class DeferredStoredOnOffState(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<OnOffState, *>> {
    /**
     * Each call maps the stored integer again with no display unit, then hands the result to
     * VehicleStatus.onOffStateForInt for conversion; no result is kept between calls.
     */
    override fun invoke(): VehicleAttribute<OnOffState, *> =
        VehicleStatus.onOffStateForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

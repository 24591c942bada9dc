/*
 * Gives a stored on/off state as a vehicle attribute, rebuilt on each invoke from its Realm int
 * attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class TwoStepStoredOnOffState(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<OnOffState, *>> {
    /**
     * The mapper first wraps the Realm int with DISPLAYUNIT_NOT_SET, and onOffStateForInt then
     * reads that int attribute as an OnOffState.
     */
    override fun invoke(): VehicleAttribute<OnOffState, *> =
        VehicleStatus.onOffStateForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

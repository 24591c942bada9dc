/*
 * Supplies a window blind's state on demand by converting one stored int attribute to a
 * WindowBlindState VehicleAttribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * Unlike the other two fields, cache is a public property. Invoke still reads its
 * vehicleStatusMapper afresh on each call and keeps no result, so no state carries over between
 * calls.
 */
internal class StoredWindowBlindState(private val attribute: RealmVehicleAttributeInt,val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<WindowBlindState, *> {
    /**
     * The raw int is mapped with DISPLAYUNIT_NOT_SET, then windowBlindStateFromInt turns the value
     * into a WindowBlindState enum.
     */
    override fun invoke(): VehicleAttribute<WindowBlindState, *> = VehicleStatus.windowBlindStateFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

/*
 * Turns one stored int attribute into an ignition-state VehicleAttribute that is produced only
 * when the function is called.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * Nothing is mapped or kept at construction, so every invoke sees the attribute and
 * cache.vehicleStatusMapper as they are at that moment. Any exception from either step reaches the
 * caller.
 */
internal class StoredIgnitionState(private val attribute: RealmVehicleAttributeInt, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<IgnitionState, *>{
    /**
     * The int is mapped with DISPLAYUNIT_NOT_SET, then ignitionStateForInt converts the mapped
     * attribute into an IgnitionState enum value.
     */
    override fun invoke(): VehicleAttribute<IgnitionState, *> = VehicleStatus.ignitionStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))
}

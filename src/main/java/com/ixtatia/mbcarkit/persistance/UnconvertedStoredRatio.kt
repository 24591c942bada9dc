/*
 * Gives a stored int as an Int vehicle attribute on each invoke, with no enum conversion after the
 * mapper.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class UnconvertedStoredRatio(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Int, *>> {
    /**
     * RATIO_UNIT is the unit case handed to the mapper, where the enum wrappers here pass
     * DISPLAYUNIT_NOT_SET.
     */
    override fun invoke(): VehicleAttribute<Int, *> =
        cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(
            attribute = attribute,
            unitCase = DisplayUnitCase.RATIO_UNIT
        )

}

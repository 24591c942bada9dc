/*
 * Gives a stored int as an Int vehicle attribute on each invoke, with no enum step after the
 * mapper.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredZevClockHour(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Int, *>> {
    /**
     * The mapper gets CLOCK_HOUR_UNIT as its unit case, where the enum wrappers pass
     * DISPLAYUNIT_NOT_SET.
     */
    override fun invoke(): VehicleAttribute<Int, *> =
        cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(
            attribute = attribute,
            unitCase = DisplayUnitCase.CLOCK_HOUR_UNIT
        )

}

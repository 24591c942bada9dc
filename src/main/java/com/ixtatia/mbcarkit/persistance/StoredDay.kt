/*
 * Converts a stored integer into a Day attribute, but only when invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredDay(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Day, *>> {
    /**
     * The cache's status mapper first produces an integer attribute with no display unit, and
     * VehicleStatus.dayForInt then converts it to a Day attribute; both steps rerun on each call.
     */
    override fun invoke(): VehicleAttribute<Day, *> =
        VehicleStatus.dayForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

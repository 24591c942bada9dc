/*
 * Maps a stored integer attribute to a vehicle attribute tagged with the ratio display unit,
 * lazily, through the status mapper held by the cache.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class DirectStoredRatio(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Int, *>> {
    /**
     * The value stays an Int, and only the unit case differs from the StoredInt mapping; each call
     * maps afresh.
     */
    override fun invoke(): VehicleAttribute<Int, *> =
        cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(
            attribute = attribute,
            unitCase = DisplayUnitCase.RATIO_UNIT
        )

}

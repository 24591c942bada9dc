/*
 * Produces, when invoked, a vehicle attribute for a stored integer tagged with the ratio display
 * unit, using the cache's status mapper.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class PassThroughStoredRatio(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Int, *>> {
    /**
     * The body matches DirectStoredRatio and StoredRatio line for line, so any change to ratio
     * mapping has to be repeated in all three.
     */
    override fun invoke(): VehicleAttribute<Int, *> =
        cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(
            attribute = attribute,
            unitCase = DisplayUnitCase.RATIO_UNIT
        )

}

/*
 * Maps a stored integer to an integer vehicle attribute carrying the ratio display unit, when
 * invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredRatio(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<Int, *>> {
    /**
     * This body is the same as in DirectStoredRatio and PassThroughStoredRatio: the value stays an
     * Int, only RATIO_UNIT is added, and each call maps afresh.
     */
    override fun invoke(): VehicleAttribute<Int, *> =
        cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(
            attribute = attribute,
            unitCase = DisplayUnitCase.RATIO_UNIT
        )

}

/*
 * Gives the stored time format as a vehicle attribute, rebuilt on each invoke from the Realm int
 * attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.TimeFormatType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredTimeFormat(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<TimeFormatType, *>> {
    override fun invoke(): VehicleAttribute<TimeFormatType, *> {

        // The inner call maps the raw int with DISPLAYUNIT_NOT_SET as its unit case, and
        // timeFormatFromInt then reads the result as a TimeFormatType.
        return VehicleStatus.timeFormatFromInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

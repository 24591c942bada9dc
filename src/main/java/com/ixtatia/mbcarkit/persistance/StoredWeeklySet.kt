/*
 * Turns the stored Realm weekly set attribute into a vehicle attribute that holds a list of
 * DayTime on each invoke. The cache's vehicleStatusMapper does all the mapping and takes no
 * display unit case.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeWeeklySetHU

internal class StoredWeeklySet(private val weeklySet: RealmVehicleAttributeWeeklySetHU, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<List<DayTime>, *> {
    override fun invoke(): VehicleAttribute<List<DayTime>, *> = cache.vehicleStatusMapper.mapAttributeWeeklySetToVehicleAttribute(weeklySet)
}

/*
 * Turns the stored Realm tariff attribute into a vehicle attribute that holds a list of ZevTariff
 * on each invoke. The cache's vehicleStatusMapper does all of the mapping, with no display unit
 * case.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeTariff

internal class StoredTariffs(private val tariff: RealmVehicleAttributeTariff, private val cache: RealmStatusCache, private val status: VehicleStatus):() -> VehicleAttribute<List<ZevTariff>, *> {
    override fun invoke(): VehicleAttribute<List<ZevTariff>, *> = cache.vehicleStatusMapper.mapAttributeTariffToVehicleAttribute(tariff)
}

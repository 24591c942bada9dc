/*
 * Turns the stored Realm SOC profile attribute into a vehicle attribute that holds a list of
 * SocProfile, recomputed on every invoke. The cache's vehicleStatusMapper does the whole mapping
 * and takes no display unit case for it.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.SocProfile
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeSocProfile

internal class StoredSocProfiles(
    private val attribute: RealmVehicleAttributeSocProfile,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<List<SocProfile>, *>> {
    override fun invoke(): VehicleAttribute<List<SocProfile>, *> =
        cache.vehicleStatusMapper.mapAttributeSocProfileToVehicleAttribute(
            attribute = attribute
        )

}

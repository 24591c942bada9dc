/*
 * Converts a stored integer into a charge coupler lock status attribute each time it is invoked,
 * going through the cache's status mapper and then VehicleStatus.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargeCouplerLockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * The constructor properties are public vals, unlike the private ones in most sibling wrappers, so
 * callers can read the attribute and cache back.
 */
internal class StoredChargeCouplerLockStatus(
        val attribute: RealmVehicleAttributeInt,
        val cache: RealmStatusCache,
        val vehicleState: VehicleStatus) : () -> VehicleAttribute<ChargeCouplerLockStatus, *>{
    /**
     * The display unit is left unset before chargeCouplerLockStatusForInt converts the integer
     * attribute.
     */
    override fun invoke(): VehicleAttribute<ChargeCouplerLockStatus, *>{
        return VehicleStatus.chargeCouplerLockStatusForInt(
                cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute,DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )
    }
}

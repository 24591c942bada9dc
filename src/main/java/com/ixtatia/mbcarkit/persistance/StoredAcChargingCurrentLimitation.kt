/*
 * Lazily converts a stored integer into an AC charging current limitation attribute: the cache's
 * status mapper first builds a generic integer attribute, then VehicleStatus maps it onto the
 * limitation type.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.AcChargingCurrentLimitation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredAcChargingCurrentLimitation(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<AcChargingCurrentLimitation, *>> {
    /**
     * No display unit is passed, as with the other ...ForInt wrappers, and the two-step mapping
     * runs again on every call rather than reusing an earlier result.
     */
    override fun invoke(): VehicleAttribute<AcChargingCurrentLimitation, *> =
        VehicleStatus.acChargingCurrentLimitationForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

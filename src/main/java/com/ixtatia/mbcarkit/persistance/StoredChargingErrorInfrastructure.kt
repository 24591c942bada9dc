/*
 * Delays conversion of a stored integer into a charging infrastructure error attribute until
 * invoked, then runs the cache's status mapper followed by
 * VehicleStatus.chargingErrorInfrastructureForInt.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingErrorInfrastructure
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredChargingErrorInfrastructure(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<ChargingErrorInfrastructure, *>> {
    /**
     * The mapper is told that no display unit is set, since the integer only feeds the ...ForInt
     * conversion that follows; each call repeats the work.
     */
    override fun invoke(): VehicleAttribute<ChargingErrorInfrastructure, *> =
        VehicleStatus.chargingErrorInfrastructureForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

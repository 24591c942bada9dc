/*
 * Yields a ChargingErrorWim attribute from a stored integer each time it is invoked.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingErrorWim
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredChargingErrorWim(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<ChargingErrorWim, *>> {
    /**
     * There are two steps: the status mapper wraps the stored integer with no display unit, and
     * VehicleStatus.chargingErrorWimForInt converts that attribute; no result is held between
     * calls.
     */
    override fun invoke(): VehicleAttribute<ChargingErrorWim, *> =
        VehicleStatus.chargingErrorWimForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

/*
 * Supplies, on demand, the list of charging program parameters built from a single stored charging
 * program attribute.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingProgram

internal class StoredChargingPrograms(
    private val attribute: RealmVehicleAttributeChargingProgram,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<List<VehicleChargingProgramParameter>, *>> {
    /**
     * Only the status mapper is involved: it receives the stored attribute and returns the
     * list-valued vehicle attribute with no display unit, and each call repeats the mapping.
     */
    override fun invoke(): VehicleAttribute<List<VehicleChargingProgramParameter>, *> =
        cache.vehicleStatusMapper.mapAttributeChargingProgramToVehicleAttribute(
            attribute = attribute
        )

}

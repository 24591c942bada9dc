/*
 * Lazily converts a stored integer into a charging time type attribute by chaining the cache's
 * status mapper and VehicleStatus.chargingTimeTypeForInt.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingTimeType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredChargingTimeType(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<ChargingTimeType, *>> {
    /**
     * The integer attribute is built with DISPLAYUNIT_NOT_SET before the conversion; nothing is
     * cached, so every call redoes both steps against the stored attribute held by this object.
     */
    override fun invoke(): VehicleAttribute<ChargingTimeType, *> =
        VehicleStatus.chargingTimeTypeForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}

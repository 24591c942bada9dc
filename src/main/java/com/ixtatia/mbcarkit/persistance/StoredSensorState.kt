/*
 * Gives the sensor state stored as a Realm int attribute, rebuilt on each invoke rather than held
 * as a result.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.SensorState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

internal class StoredSensorState(private val attribute: RealmVehicleAttributeInt,private val cache: RealmStatusCache,private val vehicleState: VehicleStatus) : Function0<VehicleAttribute<SensorState, *>> {
    override fun invoke(): VehicleAttribute<SensorState, *> {

        // The mapper wraps the stored int with DISPLAYUNIT_NOT_SET as its unit case, and
        // sensorStateForInt then reads that int attribute as a SensorState.
        return VehicleStatus.sensorStateForInt(cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET))

    }
}

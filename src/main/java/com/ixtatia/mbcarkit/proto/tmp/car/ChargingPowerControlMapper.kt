/*
 * Builds a business VehicleChargingPowerControl from a nullable power control message, and null
 * input gives null. The status is matched by position, so both enums must keep the same
 * declaration order: ordinal 2 picks the third business constant. The other fields copy across
 * unchanged.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatusForPowerControl
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingPowerControl
import com.ixtatia.mbprotokit.dto.car.zev.ChargingPowerControl

internal object ChargingPowerControlMapper : Function1<ChargingPowerControl?, VehicleChargingPowerControl?> {
    // The charging status is mapped by ordinal; unknown positions fall back to NOT_DEFINED.
    override fun invoke(control: ChargingPowerControl?): VehicleChargingPowerControl? = 
    control?.let{ VehicleChargingPowerControl(ChargingStatusForPowerControl.values().getOrElse(it.chargingStatus.ordinal) { ChargingStatusForPowerControl.NOT_DEFINED}, it.controlDuration, it.controlInfo, it.chargingPower, it.serviceStatus, it.serviceAvailable, it.useCase) }
}

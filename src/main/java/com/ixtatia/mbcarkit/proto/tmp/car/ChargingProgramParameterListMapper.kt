/*
 * Converts a nullable list of charging program parameters into business parameters, keeping count
 * and order, and a null list gives null. Only the program is translated. Number 3 selects the
 * fourth business constant, so the enum order must follow the numbering, and a negative number
 * also falls back. The remaining settings copy unchanged.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram as BusinessChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter as BusinessVehicleChargingProgramParameter

/**
 * Two types share the name VehicleChargingProgramParameter here, and the import alias keeps the
 * business one apart from the message type.
 */
internal object ChargingProgramParameterListMapper : Function1<List<VehicleChargingProgramParameter>?, List<BusinessVehicleChargingProgramParameter>?> {
    // The charge program number is used as index into the business enum; out-of-range or missing values map to UNKNOWN.
    override fun invoke(parameters: List<VehicleChargingProgramParameter>?): List<BusinessVehicleChargingProgramParameter>? = 
    parameters?.map{ BusinessVehicleChargingProgramParameter(it.program?.chargeProgram?.let{ chargeProgram -> BusinessChargingProgram.values().getOrElse(chargeProgram.number) { BusinessChargingProgram.UNKNOWN} } ?: BusinessChargingProgram.UNKNOWN, it.maxSoc, it.autoUnlock, it.locationBasedCharging, it.weeklyProfile, it.clockTimer, it.maxChargingCurrent, it.ecoCharging) }
}

/*
 * Builds the common Vehicle by joining an EMSP2 vehicle record with optional basic vehicle
 * information: VIN, services and contract come from the record, while charging power, sockets,
 * phases and fuel type come from the basic information.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.userInformation

import com.rallerio.mmcharge.backend.emsp2.conversion.vehicle.asFuelType
import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2Vehicle
import com.rallerio.mmcharge.backend.emsp2.model.vehicle.EMSP2BasicVehicleInformation
import com.rallerio.mmcharge.common.chargingStation.VinId
import com.rallerio.mmcharge.common.userInformation.ContractId
import com.rallerio.mmcharge.common.userInformation.Vehicle

/**
 * With no basicVehicleInformation, all six charging and fuel fields are null; a null
 * emspContractId gives a null contractId, and services keep their order.
 */
fun EMSP2Vehicle.asVehicle(basicVehicleInformation: EMSP2BasicVehicleInformation?) =
    Vehicle(
        vinId = VinId(this.vin),
        services = this.services.map { it.asService() },
        contractId = this.emspContractId?.let { ContractId(it) },
        acChargingPower = basicVehicleInformation?.acChargingPowerInKW,
        dcChargingPower = basicVehicleInformation?.dcChargingPowerInKW,
        acChargingSocket = basicVehicleInformation?.acChargingSocket,
        dcChargingSocket = basicVehicleInformation?.dcChargingSocket,
        acNumberOfPhases = basicVehicleInformation?.acNoOfPhases,
        fuelType = basicVehicleInformation?.fuelType?.asFuelType()
    )

package com.rallerio.mmcharge.common.userInformation

import com.rallerio.mmcharge.common.chargingStation.VinId

/**
 * Represents a vehicle together with the hardware attributes that are relevant for charging
 * (charging power, sockets, number of phases and fuel type).
 */
data class Vehicle(
    val vinId: VinId,
    val services: List<Service>,
    val contractId: ContractId?,
    val acChargingPower: Float?,
    val acChargingSocket: String?,
    val acNumberOfPhases: String?,
    val dcChargingPower: Float?,
    val dcChargingSocket: String?,
    val fuelType: FuelType?,
)

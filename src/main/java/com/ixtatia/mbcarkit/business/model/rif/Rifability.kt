package com.ixtatia.mbcarkit.business.model.rif

/** Whether a vehicle can be assigned remotely (is "rifable") and whether it is a connect vehicle. */
data class Rifability(
    val isRifable: Boolean,
    val isConnectVehicle: Boolean
)

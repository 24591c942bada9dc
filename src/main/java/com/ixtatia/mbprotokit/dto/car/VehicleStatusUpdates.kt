package com.ixtatia.mbprotokit.dto.car

import com.ixtatia.mbprotokit.generated.VehicleEvents

/** Status updates of several vehicles, keyed by their VIN. */
class VehicleStatusUpdates(updates: VehicleEvents.VEPUpdatesByVIN) {
    val sequenceNumber: Int = updates.sequenceNumber
    val vehiclesByVin: Map<String, VehicleUpdate> = updates.updatesMap.mapValues { VehicleUpdate(it.value) }
}

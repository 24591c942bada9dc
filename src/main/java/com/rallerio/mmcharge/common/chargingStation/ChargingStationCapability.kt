package com.rallerio.mmcharge.common.chargingStation

/// Capabilities of a ChargingStation
enum class ChargingStationCapability {
    // The ChargingStation supports setting charging profiles.
    ChargingProfile,

    // The ChargingStation has a way of unlocking the charging cable.
    Unlock,

    // Charging from this ChargingStation can be reserved.
    Reservable,
}

package com.rallerio.mmcharge.common.chargingStation

/// Defines the different types of ChargingStation accesses.
enum class ChargingStationAccessType {
    // The station is public and doesn't need payment.
    Public,

    // The station can only be accessed by known persons.
    Private,

    // The station is publicly accessible but the access costs money.
    Paid,

    // The station is restricted to a certain group of people.
    Restricted,

    /**
     * A station has only one access type; finer driver restrictions belong in
     * ChargingStation.driverGroups.
     */
    Company,

    // The access type is unknown.
    Unknown
}

/*
 * Price components a tariff can have, including parking and price bounds.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class TariffDimension {
    Energy,
    Time,
    Flat,
    ParkingDuringCharging,
    ParkingAfterCharging,
    SessionTime,
    MinimumPrice,
    MaximumPrice,
    Service
}

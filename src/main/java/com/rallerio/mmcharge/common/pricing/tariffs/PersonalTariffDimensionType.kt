/*
 * Nine tariff dimension kinds, including separate parking during and after charging.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

enum class PersonalTariffDimensionType {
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

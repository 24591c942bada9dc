/*
 * Lists the kinds of tariff dimension and maps each one to a single upper-snake-case raw string
 * through rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2PersonalTariffDimensionType : JsonEnumRepresentation
{
    Energy,
    Time,
    Flat,
    ParkingDuringCharging,
    ParkingAfterCharging,
    SessionTime,
    MinimumPrice,
    MaximumPrice,
    Service,
    ;

    // The getter builds a new one-element array on every read. Because the when is exhaustive,
    // adding a constant won't compile until that constant gets a string.
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Energy -> "ENERGY"
                Time -> "TIME"
                Flat -> "FLAT"
                ParkingDuringCharging -> "PARKING_DURING_CHARGING"
                ParkingAfterCharging -> "PARKING_AFTER_CHARGING"
                SessionTime -> "SESSION_TIME"
                MinimumPrice -> "MINIMUM_PRICE"
                MaximumPrice -> "MAXIMUM_PRICE"
                Service -> "SERVICE"
            }
        )
}

/*
 * Lists the kinds of pricing model, each tied through rawValues to the single snake_case string
 * that stands for it in JSON.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1PersonalTariffsPricingModelType : JsonEnumRepresentation {
    Flat,
    MinimumPrice,
    MaximumPrice,
    SessionTime,
    ParkingDuringCharging,
    ParkingAfterCharging,
    Service,
    Time,
    Energy,
    Unknown;

    /**
     * A new one-element array is built on every access; because the when has no else branch,
     * adding a case without its string fails to compile.
     */
    override val rawValues: Array<String> get() =
        arrayOf(
            when (this) {
                Flat -> "flat"
                MinimumPrice -> "minimum_price"
                MaximumPrice -> "maximum_price"
                SessionTime -> "session_time"
                ParkingDuringCharging -> "parking_during_charging"
                ParkingAfterCharging -> "parking_after_charging"
                Service -> "service"
                Time -> "time"
                Energy -> "energy"
                Unknown -> "unknown"
            },
        )
}

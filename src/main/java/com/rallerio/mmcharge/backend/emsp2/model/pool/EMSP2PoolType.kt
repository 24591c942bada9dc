/*
 * Maps each pool location type, including an explicit Unknown, to one upper-snake-case string
 * exposed through rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Specifies the type of a pool.
 */
enum class EMSP2PoolType : JsonEnumRepresentation {
    ParkingLot, // "PARKING_LOT"
    ParkingGarage, // "PARKING_GARAGE"
    UndergroundGarage, // "UNDERGROUND_GARAGE"
    OnStreet, // "ON_STREET"
    Indoor, // "INDOOR"
    Outdoor, // "OUTDOOR"
    Unknown, // "UNKNOWN"
    ;

    /**
     * Each access builds a new one-element array, and the exhaustive when means a new constant
     * needs a string here before the code compiles.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                ParkingLot -> "PARKING_LOT"
                ParkingGarage -> "PARKING_GARAGE"
                UndergroundGarage -> "UNDERGROUND_GARAGE"
                OnStreet -> "ON_STREET"
                Indoor -> "INDOOR"
                Outdoor -> "OUTDOOR"
                Unknown -> "UNKNOWN"
            }
        )
}

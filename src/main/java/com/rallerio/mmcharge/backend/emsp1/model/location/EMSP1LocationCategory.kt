package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1LocationCategory : JsonEnumRepresentation {

    /**
     *  Location inside a building (Mall, Office building, Shopping Center)
     */
    Indoor,

    /**
     *  Location near a building or in open air place (Supermarket parking, public parking area)
     */
    Outdoor,

    /**
     *  car park, not a garage or parking lot
     */
    OnStreet,

    /**
     *  Location has varying levels that a car drives on between levels like an open parking garage
     */
    ParkingGarage,

    /**
     *	Specific parking spot for a vehicle on a designated piece of land
     */
    ParkingLot,

    /**
     *  charging on a parking location designated to be underground
     */
    UndergroundGarage,

    Unmapped,

    Unknown;

    /**
     * Each constant maps to exactly one snake_case JSON string. The when has no else branch, so a
     * new constant will not compile until it gets its raw value here.
     */
    override val rawValues: Array<String>
        get() = arrayOf(when (this) {
            Unknown -> "unknown"
            Unmapped -> "unmapped"
            ParkingGarage -> "parking_garage"
            ParkingLot -> "parking_lot"
            UndergroundGarage -> "underground_garage"
            Indoor -> "indoor"
            Outdoor -> "outdoor"
            OnStreet -> "on_street"
        })
}

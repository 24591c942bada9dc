/*
 * Lists surrounding types and maps each to one upper-case, underscore-separated string for
 * JsonEnumRepresentation.
 */
package com.rallerio.mmcharge.backend.emspshared.model

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSPSurrounding : JsonEnumRepresentation {
    Airport,
    BusStop,
    Cafe,
    CarpoolParking,
    Cinema,
    ConvenienceStore,
    FuelStation,
    Hotel,
    Mall,
    Museum,
    Nature,
    Park,
    Restaurant,
    RecreationArea,
    Sport,
    Supermarket,
    TaxiStand,
    Toilet,
    TrainStation,
    Wifi;

    /**
     * Computes a new one-element array on each read; for example BusStop yields
     * arrayOf("BUS_STOP").
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Airport -> "AIRPORT"
                BusStop -> "BUS_STOP"
                Cafe -> "CAFE"
                CarpoolParking -> "CARPOOL_PARKING"
                Cinema -> "CINEMA"
                ConvenienceStore -> "CONVENIENCE_STORE"
                FuelStation -> "FUEL_STATION"
                Hotel -> "HOTEL"
                Mall -> "MALL"
                Museum -> "MUSEUM"
                Nature -> "NATURE"
                Park -> "PARK"
                Restaurant -> "RESTAURANT"
                RecreationArea -> "RECREATION_AREA"
                Sport -> "SPORT"
                Supermarket -> "SUPERMARKET"
                TaxiStand -> "TAXI_STAND"
                Toilet -> "TOILET"
                TrainStation -> "TRAIN_STATION"
                Wifi -> "WIFI"
            }
        )
}

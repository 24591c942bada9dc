/*
 * Kinds of places or amenities that can lie around a charging station, such as transport stops,
 * shops and places to eat.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ChargingStationSurrounding {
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
    Wifi
}

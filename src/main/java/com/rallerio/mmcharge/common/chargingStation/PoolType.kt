/*
 * Eight pool kinds; Other and Unknown are two distinct values.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class PoolType {
    ParkingLot,
    ParkingGarage,
    UndergroundGarage,
    OnStreet,
    Indoor,
    Outdoor,
    Other,
    Unknown
}

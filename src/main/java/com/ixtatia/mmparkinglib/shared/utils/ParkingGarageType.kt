package com.ixtatia.mmparkinglib.shared.utils

/**
 * Defines different parking types: parking spaces and parking lots
 */
enum class ParkingGarageType {

    /** Unknown parking type  */
    NONE,

    /** Parking lot type   */
    PARKINGLOT,

    /** parking space type */
    PARKINGSPACE
}

/*
 * Enumerates five booking states, from loading a transaction to pickup.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

enum class AVPBookingState {
    LOADING_TRANSACTION,
    PARKING_INACTIVE,
    NO_TRANSACTION,
    BOOKING_AVAILABLE,
    PICKUP
}

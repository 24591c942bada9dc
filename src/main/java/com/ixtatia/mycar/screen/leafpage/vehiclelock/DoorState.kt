/*
 * Values mixing open/closed and locked/unlocked, plus missing and invalid readings.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

enum class DoorState {
    OPENED,
    CLOSED,
    LOCKED,
    UNLOCKED,
    NO_VALUE,
    INVALID
}

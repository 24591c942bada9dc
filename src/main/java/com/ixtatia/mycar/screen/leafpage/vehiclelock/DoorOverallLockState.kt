/*
 * Possible aggregate lock states, including absent, unknown, missing and invalid readings.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

enum class DoorOverallLockState {
    LOCKED,
    UNLOCKED,
    NOT_EXISTING,
    UNKNOWN,
    NO_VALUE,
    INVALID
}

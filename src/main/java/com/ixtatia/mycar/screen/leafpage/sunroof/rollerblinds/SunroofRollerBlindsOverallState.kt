package com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds

/**
 * Enumerates four combined roller blind states for the sunroof.
 */
enum class SunroofRollerBlindsOverallState {
    REAR_OPEN, FRONT_OPEN, CLOSED, OPEN
}

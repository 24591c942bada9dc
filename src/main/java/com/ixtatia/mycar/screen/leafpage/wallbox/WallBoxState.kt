/*
 * Lists the status values a wallbox can have; the dialog checks CHARGING.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

enum class WallBoxState {
    INVALID,
    UNKNOWN,
    VALID,
    STANDBY,
    STARTING,
    STOPPING,
    FREE,
    FREE_PRESET,
    CHARGING,
    UPGRADING,
    FAULT
}

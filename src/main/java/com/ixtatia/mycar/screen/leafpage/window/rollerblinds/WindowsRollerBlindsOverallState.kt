/*
 * Combined open or closed state across the roller blinds.
 */
package com.ixtatia.mycar.screen.leafpage.window.rollerblinds

enum class WindowsRollerBlindsOverallState {
    OPEN,

    CLOSED,
}

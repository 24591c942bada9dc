/*
 * Sunroof states; SunroofViewMapper has one text method for each.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

enum class SunroofState {
    CLOSED,
    OPENED,
    VENTILATE,
    RUNNING,
    NO_VALUE,
    INVALID
}

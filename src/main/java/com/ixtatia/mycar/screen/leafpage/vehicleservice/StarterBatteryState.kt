/*
 * Starter battery readings: two cases without a usable value, then four colour levels.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

enum class StarterBatteryState {
    INVALID,
    NO_VALUE,
    GREEN,
    YELLOW,
    RED,
    ORANGE
}

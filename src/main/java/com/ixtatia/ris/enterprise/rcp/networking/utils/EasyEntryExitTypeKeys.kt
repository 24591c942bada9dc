/*
 * Keys for easy entry and exit settings as PascalCase strings, with "Off" among the values.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object EasyEntryExitTypeKeys {
    const val OFF = "Off"
    const val SEAT = "Seat"
    const val STEERING_AND_SEAT = "SteeringAndSeat"
    const val STEERING_WHEEL = "SteeringWheel"
}

/*
 * Names seven vehicle conditions, such as an open door or hood, as enum constants.
 */
package com.ixtatia.mycar.screen.leafpage.shared.model

enum class BlockingState {
    CAR_UNLOCKED,
    IGNITION_ON,
    STARTER_BATTERY_CRITICAL,
    STARTER_BATTERY_PARTIALLY_DISCHARGED,
    ENGINE_HOOD_OPEN,
    RANGE_ASSIST_ACTIVATED,
    DOOR_OPEN

}

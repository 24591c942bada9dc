/*
 * Names vehicle warning conditions as enum constants, covering brakes, coolant, tires, washer
 * water, auxiliary heating, AdBlue, battery and service intervals, plus MULTIPLE, NONE and UNKNOWN
 * values.
 */
package com.ixtatia.mycar.screen.leafpage.shared.model

enum class WarningsState {
    BRAKE_FLUID,
    BRAKE_LINING_WEAR,
    COOLANT_LEVEL_LOW,
    ELECTRICAL_RANGE_SKIP_INDICATOR,
    ENGINE_LIGHT,
    LIQUID_RANGE_SKIP_INDICATION,
    LOW_BATTERY,
    TIRE_PRESSURE_LOW,
    TIRE_LAMP_TRIGGERED,
    TIRE_LAMP_FLASHING,
    TIRE_SPRW,
    TIRE_SRDK_SOFT_WARNING,
    TIRE_SRDK_LOW_PRESSURE,
    TIRE_SRDK_DEFLATION,
    WASH_WATER,
    AUXHEAT,
    AD_BLUE,
    SERVICE_INTERVAL_DAYS,
    SERVICE_INTERVAL_DISTANCE,
    MULTIPLE,
    NONE,
    UNKNOWN
}

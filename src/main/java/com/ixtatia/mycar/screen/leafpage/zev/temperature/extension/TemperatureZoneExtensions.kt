/*
 * Maps vehicle temperature zones to the seat row they belong to.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature.extension

import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone

/**
 * FRONT zones map to FIRST, REAR to SECOND and REAR_2 to THIRD; any other zone yields null, which
 * callers must handle.
 */
fun TemperatureZone.getTemperatureSeatRow(): TemperatureSeatRow? =
    when (this) {
        TemperatureZone.FRONT_LEFT, TemperatureZone.FRONT_CENTER, TemperatureZone.FRONT_RIGHT ->
            TemperatureSeatRow.FIRST

        TemperatureZone.REAR_LEFT, TemperatureZone.REAR_RIGHT, TemperatureZone.REAR_CENTER ->
            TemperatureSeatRow.SECOND

        TemperatureZone.REAR_2_LEFT, TemperatureZone.REAR_2_RIGHT, TemperatureZone.REAR_2_CENTER ->
            TemperatureSeatRow.THIRD

        else -> null
    }

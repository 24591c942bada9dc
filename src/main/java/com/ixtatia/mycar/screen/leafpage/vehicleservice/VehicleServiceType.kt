/*
 * Enumerates seven vehicle service kinds as plain constants with no data.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

enum class VehicleServiceType {
    AD_BLUE,
    BRAKE_FLUID,
    BRAKE_LININGS,
    COOLANT_WATER,
    STARTER_BATTERY,
    TIRE_PRESSURE,
    WASHER_FLUID,
}

package com.ixtatia.mbcarkit.business.model.consumption

/**
 * The consumption of a vehicle: its WLTP values (combined and per phase) and the average of
 * the user and of comparable vehicles.
 */
data class Consumption(
    val wltpCombined: ConsumptionValue?,
    val wltpLow: ConsumptionValue?,
    val wltpMedium: ConsumptionValue?,
    val wltpHigh: ConsumptionValue?,
    val wltpExtraHigh: ConsumptionValue?,
    val individual: ConsumptionValue?,
    val fleet: ConsumptionValue?
)

data class ConsumptionValue(val value: Double, val unit: VehicleConsumptionUnit)

enum class VehicleConsumptionUnit { LITERS_PER_100KM, KM_PER_LITER, MPG_UK, MPG_US, KWH_PER_100KM, UNKNOWN }

package com.ixtatia.mbcarkit.business.model.consumption

/**
 * The consumption of a vehicle: its WLTP value, the user's over the past 30 days and since first
 * use, and the average of comparable vehicles, with the share of their drivers (in %) at each
 * consumption: distributionShares[i] at distributionConsumptions[i], in distributionUnit.
 */
data class Consumption(
    val wltpCombined: ConsumptionValue?,
    val lastThirtyDays: ConsumptionValue?,
    val distributionConsumptions: List<Double>?,
    val distributionShares: List<Double>?,
    val distributionUnit: VehicleConsumptionUnit?,
    val individual: ConsumptionValue?,
    val fleet: ConsumptionValue?
)

data class ConsumptionValue(val value: Double, val unit: VehicleConsumptionUnit)

enum class VehicleConsumptionUnit { LITERS_PER_100KM, KM_PER_LITER, MPG_UK, MPG_US, KWH_PER_100KM, UNKNOWN }

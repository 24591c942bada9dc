package com.ixtatia.mbcarkit.business.model.vehicle.unit

// The units an attribute is shown in. The ordinal of a constant is the number the vehicle sends.

/** Which kind of unit an attribute has; DISPLAYUNIT_NOT_SET for none. */
enum class DisplayUnitCase {
    DISPLAYUNIT_NOT_SET, CLOCK_HOUR_UNIT, COMBUSTION_CONSUMPTION_UNIT, GAS_CONSUMPTION_UNIT,
    ELECTRICITY_CONSUMPTION_UNIT, DISTANCE_UNIT, SPEED_UNIT, RATIO_UNIT, PRESSURE_UNIT, TEMPERATURE_UNIT
}

/** An attribute without a unit: no constant, so its display unit is always null. */
enum class NoUnit

enum class ClockHourUnit { UNSPECIFIED_CLOCK_HOUR_UNIT, T12H, T24H }

enum class CombustionConsumptionUnit { UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT, LITER_PER_100KM, KM_PER_LITER, MPG_UK, MPG_US }

enum class GasConsumptionUnit { UNSPECIFIED_GAS_CONSUMPTION_UNIT, KG_PER_100KM, M_PER_KG, KM_PER_KG }

enum class ElectricityConsumptionUnit { UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT, KWH_PER_100KM, KM_PER_KWH, KWH_PER_100MI, M_PER_KWH, MPGE }

enum class DistanceUnit { UNSPECIFIED_DISTANCE_UNIT, KILOMETERS, MILES }

enum class SpeedUnit { UNSPECIFIED_SPEED_UNIT, KM_PER_H, M_PER_H }

enum class RatioUnit { UNSPECIFIED_RATIO_UNIT, PERCENT }

enum class PressureUnit { UNSPECIFIED_PRESSURE_UNIT, KPA, BAR, PSI }

enum class TemperatureUnit { UNSPECIFIED_TEMPERATURE_UNIT, CELSIUS, FAHRENHEIT }

/** The unit constant of [unitCase] with the given ordinal; null for no unit or an unknown ordinal. */
fun displayUnitOf(unitCase: DisplayUnitCase, ordinal: Int): Any? = when (unitCase) {
    DisplayUnitCase.DISPLAYUNIT_NOT_SET -> null
    DisplayUnitCase.CLOCK_HOUR_UNIT -> ClockHourUnit.values()
    DisplayUnitCase.COMBUSTION_CONSUMPTION_UNIT -> CombustionConsumptionUnit.values()
    DisplayUnitCase.GAS_CONSUMPTION_UNIT -> GasConsumptionUnit.values()
    DisplayUnitCase.ELECTRICITY_CONSUMPTION_UNIT -> ElectricityConsumptionUnit.values()
    DisplayUnitCase.DISTANCE_UNIT -> DistanceUnit.values()
    DisplayUnitCase.SPEED_UNIT -> SpeedUnit.values()
    DisplayUnitCase.RATIO_UNIT -> RatioUnit.values()
    DisplayUnitCase.PRESSURE_UNIT -> PressureUnit.values()
    DisplayUnitCase.TEMPERATURE_UNIT -> TemperatureUnit.values()
}?.getOrNull(ordinal)

/*
 * Parcelable unit choices, one enum per measured quantity. Each defaults to a metric or 24-hour
 * value. The short-named properties below return the matching *Unit field.
 */
package com.ixtatia.mbingresskit.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The units in which the user wants values shown.
 */
@Parcelize
data class UnitPreferences(
    val clockHoursUnit: ClockHoursUnits = ClockHoursUnits.TYPE_24H,
    val speedDistanceUnit: SpeedDistanceUnits = SpeedDistanceUnits.KILOMETERS,
    val consumptionCoUnit: ConsumptionCoUnits = ConsumptionCoUnits.LITERS_PER_100_KILOMETERS,
    val consumptionEvUnit: ConsumptionEvUnits = ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS,
    val consumptionGasUnit: ConsumptionGasUnits = ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS,
    val tirePressureUnit: TirePressureUnits = TirePressureUnits.BAR,
    val temperatureUnit: TemperatureUnits = TemperatureUnits.CELSIUS
) : Parcelable {

    /**
     * Returns clockHoursUnit. Because it is outside the constructor, Parcelize does not write it
     * and equals ignores it; the same holds for the other short-named properties.
     */
    val clockHours: ClockHoursUnits
        get() = clockHoursUnit

    val speedDistance: SpeedDistanceUnits
        get() = speedDistanceUnit

    val consumptionCo: ConsumptionCoUnits
        get() = consumptionCoUnit

    val consumptionEv: ConsumptionEvUnits
        get() = consumptionEvUnit

    val consumptionGas: ConsumptionGasUnits
        get() = consumptionGasUnit

    val tirePressure: TirePressureUnits
        get() = tirePressureUnit

    val temperature: TemperatureUnits
        get() = temperatureUnit

    /**
     * TYPE_24H is the default.
     */
    enum class ClockHoursUnits { TYPE_12H, TYPE_24H }

    enum class SpeedDistanceUnits { KILOMETERS, MILES }

    /**
     * LITERS_PER_100_KILOMETERS is the default for combustion consumption.
     */
    enum class ConsumptionCoUnits {
        LITERS_PER_100_KILOMETERS,
        KILOMETERS_PER_LITER,
        MILES_PER_GALLON_UK,
        MILES_PER_GALLON_US
    }

    /**
     * KILOWATT_HOURS_PER_100_KILOMETERS is the default for electric consumption.
     */
    enum class ConsumptionEvUnits {
        KILOWATT_HOURS_PER_100_KILOMETERS,
        KILOMETERS_PER_KILOWATT_HOUR,
        KILOWATT_HOURS_PER_100_MILES,
        MILES_PER_KILOWATT_HOUR,
        MILES_PER_GALLON_GASOLINE_EQUIVALENT
    }

    /**
     * KILOGRAM_PER_100_KILOMETERS is the default for gas consumption.
     */
    enum class ConsumptionGasUnits {
        KILOGRAM_PER_100_KILOMETERS,
        KILOMETERS_PER_KILOGRAM,
        MILES_PER_KILOGRAM
    }

    /**
     * BAR is the default.
     */
    enum class TirePressureUnits { KILOPASCAL, BAR, POUNDS_PER_SQUARE_INCH }

    /**
     * CELSIUS is the default.
     */
    enum class TemperatureUnits { CELSIUS, FAHRENHEIT }
}

package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context

import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.CombustionConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ElectricityConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.GasConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.unit.MyCarDurationUnit
import com.ixtatia.ris.enterprise.shared.unit.MyCarNoUnit
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit

/**
 * Picks the formatter from the runtime enum class of unit. An enum class not listed here yields
 * the empty-string resource, so the value is dropped rather than shown without a unit.
 */
@Suppress("ComplexMethod")
fun valueWithUnit(
    context: Context,
    value: String,
    unit: Enum<*>
): String {
    // Each branch smart-casts unit, so the matching typed overload is chosen at compile time. A
    // new unit enum must get its own branch here, or it falls into else.
    return when (unit) {
        is VehicleConsumptionUnit -> {
            // Both consumption enums reach the same resource strings through the two
            // combustionConsumptionValueUnit overloads. Kotlin picks the overload from the
            // smart-cast type, VehicleConsumptionUnit here and CombustionConsumptionUnit below.
            combustionConsumptionValueUnit(context, value, unit)
        }
        is CombustionConsumptionUnit -> {
            combustionConsumptionValueUnit(context, value, unit)
        }
        is ElectricityConsumptionUnit -> {
            electricityConsumptionValueUnit(context, value, unit)
        }
        is GasConsumptionUnit -> {
            gasConsumptionValueUnit(context, value, unit)
        }
        is PressureUnit -> {
            pressureValueUnit(context, value, unit)
        }
        is RatioUnit -> {
            ratioValueUnit(context, value, unit)
        }
        is SpeedUnit -> {
            speedValueUnit(context, value, unit)
        }
        is DistanceUnit -> {
            distanceValueUnit(context, value, unit)
        }
        is TemperatureUnit -> {
            temperatureValueUnit(context, value, unit)
        }
        is ClockHourUnit -> {
            // The clock-hour format is a label only, so value is ignored on this path.
            clockHourValueUnit(context, unit)
        }
        is MyCarDurationUnit -> {
            durationValueUnit(context, value, unit)
        }
        is MyCarNoUnit -> {
            // No resource lookup and no unit suffix: the caller's text is returned unchanged, for
            // example "12" stays "12".
            return value
        }
        is MyCarPowerUnit -> {
            // powerValueUnit is private, so this branch is the only way callers in other files
            // reach the power formats.
            powerValueUnit(context, value, unit)
        }
        else -> context.getString(R.string.empty_string)
    }
}

// region Plain Unit Functions

fun clockHourValueUnit(
    context: Context,
    unit: ClockHourUnit
): String {
    // An exhaustive when with no else, so adding a ClockHourUnit constant stops compilation until
    // it is handled here. The same holds for every enum when in this file.
    return when (unit) {
        // An unspecified format gives the empty-string resource, not null, so callers can always
        // concatenate the result.
        ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT -> {
            context.getString(R.string.empty_string)
        }
        ClockHourUnit.T12H -> {
            context.getString(R.string.mycar_common_unit_time_format_12h)
        }
        ClockHourUnit.T24H -> {
            context.getString(R.string.mycar_common_unit_time_format_24h)
        }
    }
}

/**
 * A one-to-one mapping between the two consumption enums. The unspecified constant maps to
 * UNKNOWN, and both render as the empty string further down.
 */
@Suppress("ComplexMethod")
fun mapToVehicleConsumptionWithUnits(combustionConsumptionUnit: CombustionConsumptionUnit): VehicleConsumptionUnit =
    when (combustionConsumptionUnit) {
        CombustionConsumptionUnit.LITER_PER_100KM -> VehicleConsumptionUnit.LITERS_PER_100KM
        CombustionConsumptionUnit.KM_PER_LITER -> VehicleConsumptionUnit.KM_PER_LITER
        CombustionConsumptionUnit.MPG_UK -> VehicleConsumptionUnit.MPG_UK
        CombustionConsumptionUnit.MPG_US -> VehicleConsumptionUnit.MPG_US
        CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT -> VehicleConsumptionUnit.UNKNOWN
    }

/**
 * Returns the unit label alone, with no value, unlike combustionConsumptionValueUnit, which
 * inserts the value into a format string.
 */
fun combustionConsumptionUnit(
    context: Context,
    unit: VehicleConsumptionUnit
): String {
    return when (unit) {
        VehicleConsumptionUnit.LITERS_PER_100KM -> {
            context.getString(R.string.mycar_common_unit_consumption_combustion_liter_per_100_km)
        }
        VehicleConsumptionUnit.KM_PER_LITER -> {
            context.getString(R.string.mycar_common_unit_consumption_combustion_km_per_liter)
        }
        VehicleConsumptionUnit.MPG_UK -> {
            context.getString(R.string.mycar_common_unit_consumption_combustion_mpg_uk)
        }
        VehicleConsumptionUnit.MPG_US -> {
            context.getString(R.string.mycar_common_unit_consumption_combustion_mpg_us)
        }
        VehicleConsumptionUnit.KWH_PER_100KM -> {
            context.getString(R.string.units_consumption_ev_kwh_per_100_km)
        }
        VehicleConsumptionUnit.UNKNOWN -> {
            context.getString(R.string.empty_string)
        }
    }
}

// endregion

// region Value Unit Functions

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun electricityConsumptionValueUnit(
    context: Context,
    value: String,
    unit: ElectricityConsumptionUnit
): String {
    // value is passed to getString as a format argument as is. Digit grouping and the decimal
    // separator come from the caller, so "1,2" is shown as "1,2".
    return when (unit) {
        // An unspecified unit drops the value too. The result is the empty string, not the bare
        // number.
        ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT -> {
            context.getString(R.string.empty_string)
        }
        ElectricityConsumptionUnit.KWH_PER_100KM -> {
            context.getString(R.string.mycar_common_value_unit_electric_kwh_per_100_km, value)
        }
        ElectricityConsumptionUnit.KM_PER_KWH -> {
            context.getString(R.string.mycar_common_value_unit_electric_km_per_kwh, value)
        }
        ElectricityConsumptionUnit.KWH_PER_100MI -> {
            context.getString(R.string.mycar_common_value_unit_electric_kwh_per_100_mi, value)
        }
        ElectricityConsumptionUnit.M_PER_KWH -> {
            context.getString(R.string.mycar_common_value_unit_electric_mi_per_kwh, value)
        }
        ElectricityConsumptionUnit.MPGE -> {
            context.getString(R.string.mycar_common_value_unit_electric_mpge, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun gasConsumptionValueUnit(
    context: Context,
    value: String,
    unit: GasConsumptionUnit
): String {
    return when (unit) {
        GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT -> {
            context.getString(R.string.empty_string)
        }
        GasConsumptionUnit.KG_PER_100KM -> {
            context.getString(R.string.mycar_common_value_unit_gas_kg_per_100_km, value)
        }
        GasConsumptionUnit.KM_PER_KG -> {
            context.getString(R.string.mycar_common_value_unit_gas_km_per_kg, value)
        }
        GasConsumptionUnit.M_PER_KG -> {
            context.getString(R.string.mycar_common_value_unit_gas_mi_per_kg, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun combustionConsumptionValueUnit(
    context: Context,
    value: String,
    unit: VehicleConsumptionUnit
): String {
    // This must stay in step with the CombustionConsumptionUnit overload below. Both use the same
    // resources for each unit, so the same consumption looks the same whichever enum carries it.
    return when (unit) {
        VehicleConsumptionUnit.LITERS_PER_100KM -> {
            context.getString(R.string.mycar_common_value_unit_combustion_liter_per_100_km, value)
        }
        VehicleConsumptionUnit.KM_PER_LITER -> {
            context.getString(R.string.mycar_common_value_unit_combustion_km_per_liter, value)
        }
        VehicleConsumptionUnit.MPG_UK -> {
            context.getString(R.string.mycar_common_value_unit_combustion_mpg_uk, value)
        }
        VehicleConsumptionUnit.MPG_US -> {
            context.getString(R.string.mycar_common_value_unit_combustion_mpg_us, value)
        }
        VehicleConsumptionUnit.KWH_PER_100KM -> {
            context.getString(R.string.mycar_common_value_unit_electric_kwh_per_100_km, value)
        }
        VehicleConsumptionUnit.UNKNOWN -> {
            context.getString(R.string.empty_string)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun combustionConsumptionValueUnit(
    context: Context,
    value: String,
    unit: CombustionConsumptionUnit
): String {
    return when (unit) {
        CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT -> {
            context.getString(R.string.empty_string)
        }
        CombustionConsumptionUnit.LITER_PER_100KM -> {
            context.getString(R.string.mycar_common_value_unit_combustion_liter_per_100_km, value)
        }
        CombustionConsumptionUnit.KM_PER_LITER -> {
            context.getString(R.string.mycar_common_value_unit_combustion_km_per_liter, value)
        }
        CombustionConsumptionUnit.MPG_UK -> {
            context.getString(R.string.mycar_common_value_unit_combustion_mpg_uk, value)
        }
        CombustionConsumptionUnit.MPG_US -> {
            context.getString(R.string.mycar_common_value_unit_combustion_mpg_us, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun pressureValueUnit(
    context: Context,
    value: String,
    unit: PressureUnit
): String {
    return when (unit) {
        PressureUnit.UNSPECIFIED_PRESSURE_UNIT -> {
            context.getString(R.string.empty_string)
        }
        PressureUnit.KPA -> {
            context.getString(R.string.mycar_common_value_unit_pressure_kpa, value)
        }
        PressureUnit.BAR -> {
            context.getString(R.string.mycar_common_value_unit_pressure_bar, value)
        }
        PressureUnit.PSI -> {
            context.getString(R.string.mycar_common_value_unit_pressure_psi, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun ratioValueUnit(
    context: Context,
    value: String,
    unit: RatioUnit
): String {
    return when (unit) {
        RatioUnit.UNSPECIFIED_RATIO_UNIT -> {
            context.getString(R.string.empty_string)
        }
        RatioUnit.PERCENT -> {
            context.getString(R.string.mycar_common_value_unit_ratio_percent, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun distanceValueUnit(
    context: Context,
    value: String,
    unit: DistanceUnit
): String {
    // For the label without a value, use distanceUnit, which handles the same constants.
    return when (unit) {
        DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
            context.getString(R.string.empty_string)
        }
        DistanceUnit.KILOMETERS -> {
            context.getString(R.string.mycar_common_value_unit_distance_km, value)
        }
        DistanceUnit.MILES -> {
            context.getString(R.string.mycar_common_value_unit_distance_mi, value)
        }
    }
}

/**
 * Returns the label of the distance unit alone (without a value)
 * @param context context used to resolve the string
 */
@Suppress("LongMethod")
fun distanceUnit(
    context: Context,
    unit: DistanceUnit
): String {
    return when (unit) {
        DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> {
            context.getString(R.string.empty_string)
        }
        DistanceUnit.KILOMETERS -> {
            context.getString(R.string.mycar_common_unit_distance_km)
        }
        DistanceUnit.MILES -> {
            context.getString(R.string.mycar_common_unit_distance_mi)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun speedValueUnit(
    context: Context,
    value: String,
    unit: SpeedUnit
): String {
    return when (unit) {
        SpeedUnit.UNSPECIFIED_SPEED_UNIT -> {
            context.getString(R.string.empty_string)
        }
        SpeedUnit.KM_PER_H -> {
            context.getString(R.string.mycar_common_value_unit_speed_kmh, value)
        }
        SpeedUnit.M_PER_H -> {
            context.getString(R.string.mycar_common_value_unit_speed_mph, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun temperatureValueUnit(
    context: Context,
    value: String,
    unit: TemperatureUnit
): String {
    return when (unit) {
        TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT -> {
            context.getString(R.string.empty_string)
        }
        TemperatureUnit.CELSIUS -> {
            context.getString(R.string.mycar_common_value_unit_temperature_celsius, value)
        }
        TemperatureUnit.FAHRENHEIT -> {
            context.getString(R.string.mycar_common_value_unit_temperature_fahrenheit, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param context context used to resolve the string
 * @param value value to format, eg. 12 or 1,2
 */
@Suppress("LongMethod")
fun durationValueUnit(
    context: Context,
    value: String,
    unit: MyCarDurationUnit
): String {
    return when (unit) {
        // HOURS is the only duration constant handled, so any other duration needs a new branch
        // and a new resource.
        MyCarDurationUnit.HOURS -> {
            context.getString(R.string.mycar_common_value_unit_duration_hour, value)
        }
    }
}

/**
 * Formats a string value with its unit
 * @param value value to format, eg. 12 or 1,2
 * @param context context used to resolve the string
 */
@Suppress("LongMethod")
private fun powerValueUnit(
    context: Context,
    value: String,
    unit: MyCarPowerUnit
): String {
    return when (unit) {
        MyCarPowerUnit.KILOWATT -> context.getString(R.string.mycar_common_value_unit_power_kw, value)
        // The energy format is shared with the wallbox resource. Changing that string changes this
        // output as well.
        MyCarPowerUnit.KWH -> context.getString(R.string.mystar_leafpage_wallbox_home_device_energy_value, value)
    }
}

// endregion

/*
 * Formats the temperatures of a vehicle's climate zones for display. getFormattedTemperatureRange
 * collects the valid zone values and passes the ones it shows to formatTemperature. That function
 * swaps the 0.0 and 30.0 values for low and high label strings, and otherwise converts to
 * Fahrenheit when UnitProvider is not set to Celsius.
 */
package com.ixtatia.mycar.screen.shared.util

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTemperature
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

fun ZevTemperature.getFormattedTemperatureRange(context: Context): String? {
    // Keeps only valid attributes that carry a unit, then drops duplicates, so zones all set to
    // 21.0 collapse to a single value.
    val temperatures = listOf(
        frontLeft,
        frontRight,
        frontCenter,
        rearCenter,
        rearCenter2,
        rearLeft,
        rearRight
    ).mapNotNull { attribute ->
        // Converting the attribute into a property, for easier use.
        val property: VehicleProperty<Double, TemperatureUnit> =
            if (attribute.isValid()) {
                if (attribute.value != null && TemperatureUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(attribute.value!!)
                } else if (attribute.value != null && attribute.unit != null) {
                    VehicleProperty.ValidWithUnit(attribute.value!!, attribute.unit!!)
                } else {
                    VehicleProperty.Invalid()
                }
            } else if (attribute.isNoValue()) {
                VehicleProperty.NoValue()
            } else {
                VehicleProperty.Invalid()
            }
        (property as? VehicleProperty.ValidWithUnit)?.value
    }.distinct()

    return when {
        // If no zone is valid the result is null. A single distinct value is shown alone, with its
        // unit.
        temperatures.isEmpty() -> null
        temperatures.size == 1 -> {
            formatTemperature(temperatures.first(), context, true)
        }
        else -> {
            val min = temperatures.minOrNull()!!
            val max = temperatures.maxOrNull()!!
            // When the maximum is the high value, it renders as a label, so the unit goes on the
            // minimum instead. Otherwise, for 18.0 and 22.0 for example, the minimum is shown bare
            // and the maximum carries the unit.
            val maxLastAndMinZeroCase = max == temperatureValueHigh
            "${formatTemperature(min, context, maxLastAndMinZeroCase)} - ${
            formatTemperature(max, context, !maxLastAndMinZeroCase)
            }"
        }
    }
}

fun formatTemperature(temperature: Double, context: Context, withUnit: Boolean): String {
    // The low and high checks run on the raw value, before any Fahrenheit conversion.
    return if (temperature == temperatureValueLow) {
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_low_value_title)
    } else if (temperature == temperatureValueHigh) {
        context.getString(R.string.mystar_leafpage_temperature_settings_setup_high_value_title)
    } else {
        temperature.toFahrenheitIfNeeded().localisedDisplayValue().let {
            if (withUnit) {
                valueWithUnit(context, it, UnitProvider.temperatureUnit)
            } else {
                it
            }
        }
    }
}

private fun Double.toFahrenheitIfNeeded(): Double = if (!UnitProvider.isCelsius()) {
    toFahrenheit()
} else {
    this
}

/**
 * For example, 20.0 becomes 20 * 9 / 5 + 32 = 68.0.
 */
private fun Double.toFahrenheit(): Double = this * 9 / 5 + 32

const val temperatureValueHigh = 30.0
const val temperatureValueLow = 0.0

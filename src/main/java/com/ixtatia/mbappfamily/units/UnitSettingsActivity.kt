/*
 * Lists the user's unit settings as tappable text rows built from the view model's
 * unitPreferences. Each tap calls the matching view-model setter with the next value of that
 * unit's enum. It then writes a copy of the preferences with that value back to unitPreferences,
 * whose observer removes and rebuilds every row. Errors from the view model arrive as events and
 * show as long toasts.
 */
package com.ixtatia.mbappfamily.units

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * The user's units: each row shows a unit and switches to the next value of its kind when
 * tapped; the change is saved in the user's profile and shown.
 */
class UnitSettingsActivity : AppCompatActivity() {

    /**
     * Created on first use, which is in onCreate, with a factory that is given this activity.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, UnitSettingsViewModelFactory(this)).get(UnitSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_settings)
        val container = findViewById<LinearLayout>(R.id.ll_units)
        // All rows are rebuilt on every new value; a null value leaves the list empty.
        viewModel.unitPreferences.observe(this) { preferences ->
            container.removeAllViews()
            preferences ?: return@observe
            // Each lambda captures the preferences of this emission, so a tap always steps from
            // the value currently shown; next is called twice but gives the same result both
            // times.
            row(container, R.string.units_speed_distance, preferences.speedDistanceUnit) {
                viewModel.setSpeedDistanceUnit(next(preferences.speedDistanceUnit))
                preferences.copy(speedDistanceUnit = next(preferences.speedDistanceUnit))
            }
            row(container, R.string.units_consumption_co, preferences.consumptionCoUnit) {
                viewModel.setConsumptionCoUnit(next(preferences.consumptionCoUnit))
                preferences.copy(consumptionCoUnit = next(preferences.consumptionCoUnit))
            }
            row(container, R.string.units_consumption_ev, preferences.consumptionEvUnit) {
                viewModel.setConsumptionEvUnit(next(preferences.consumptionEvUnit))
                preferences.copy(consumptionEvUnit = next(preferences.consumptionEvUnit))
            }
            row(container, R.string.units_consumption_gas, preferences.consumptionGasUnit) {
                viewModel.setConsumptionGasUnit(next(preferences.consumptionGasUnit))
                preferences.copy(consumptionGasUnit = next(preferences.consumptionGasUnit))
            }
            row(container, R.string.units_tire_pressure, preferences.tirePressureUnit) {
                viewModel.setTirePressure(next(preferences.tirePressureUnit))
                preferences.copy(tirePressureUnit = next(preferences.tirePressureUnit))
            }
            row(container, R.string.units_clock, preferences.clockHoursUnit) {
                viewModel.setTimeUnit(next(preferences.clockHoursUnit))
                preferences.copy(clockHoursUnit = next(preferences.clockHoursUnit))
            }
            row(container, R.string.units_temperature, preferences.temperatureUnit) {
                viewModel.setTemperatureUnit(next(preferences.temperatureUnit))
                preferences.copy(temperatureUnit = next(preferences.temperatureUnit))
            }
        }
        // Each error event is shown once as a long toast.
        viewModel.errorEvent.observe(this, LiveEventObserver { Toast.makeText(this, it, Toast.LENGTH_LONG).show() })
    }

    /** A row that saves the next value of its unit when tapped and shows the preferences [save] gives (restored if saving fails). */
    private fun row(container: LinearLayout, titleRes: Int, value: Enum<*>, save: () -> UnitPreferences) {
        // Each row is a plain TextView tagged with its title resource.
        container.addView(TextView(this).apply {
            text = getString(titleRes) + ": " + getString(unitText(value))
            tag = titleRes
            // Padding is in pixels, not dp.
            setPadding(32, 32, 32, 32)
            // The new preferences are shown at once, before the view model's save has finished.
            setOnClickListener { viewModel.unitPreferences.value = save() }
        })
    }

    /** The unit's words as the app writes the unit elsewhere. */
    private fun unitText(value: Enum<*>): Int = when (value) {
        // Values of different enum classes are matched by equality, so one when serves every kind
        // of unit; any value not listed takes the else branch and its text.
        UnitPreferences.SpeedDistanceUnits.KILOMETERS -> R.string.mycar_common_unit_distance_km
        UnitPreferences.SpeedDistanceUnits.MILES -> R.string.mycar_common_unit_distance_mi
        UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS -> R.string.mycar_common_unit_consumption_combustion_liter_per_100_km
        UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER -> R.string.mycar_common_unit_consumption_combustion_km_per_liter
        UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK -> R.string.mycar_common_unit_consumption_combustion_mpg_uk
        UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US -> R.string.mycar_common_unit_consumption_combustion_mpg_us
        UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS -> R.string.units_consumption_ev_kwh_per_100_km
        UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR -> R.string.units_consumption_ev_km_per_kwh
        UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES -> R.string.units_consumption_ev_kwh_per_100_mi
        UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR -> R.string.units_consumption_ev_mi_per_kwh
        UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT -> R.string.units_consumption_ev_mpge
        UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS -> R.string.units_consumption_gas_kg_per_100_km
        UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM -> R.string.units_consumption_gas_km_per_kg
        UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM -> R.string.units_consumption_gas_mi_per_kg
        UnitPreferences.TirePressureUnits.KILOPASCAL -> R.string.units_tire_pressure_kpa
        UnitPreferences.TirePressureUnits.BAR -> R.string.units_tire_pressure_bar
        UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH -> R.string.units_tire_pressure_psi
        UnitPreferences.ClockHoursUnits.TYPE_12H -> R.string.mycar_common_unit_time_format_12h
        UnitPreferences.ClockHoursUnits.TYPE_24H -> R.string.mycar_common_unit_time_format_24h
        UnitPreferences.TemperatureUnits.CELSIUS -> R.string.mycar_common_unit_temperature_celsius
        else -> R.string.mycar_common_unit_temperature_fahrenheit
    }

    companion object {
        /**
         * Steps to the next constant in declaration order and wraps after the last: in an enum of
         * three constants, ordinal 2 gives (2 + 1) % 3 = 0, the first. Reified is needed for
         * enumValues to know the enum class at the call site.
         */
        internal inline fun <reified E : Enum<E>> next(value: E): E {
            val values = enumValues<E>()
            return values[(value.ordinal + 1) % values.size]
        }

        /**
         * The intent that opens this screen.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, UnitSettingsActivity::class.java)
    }
}

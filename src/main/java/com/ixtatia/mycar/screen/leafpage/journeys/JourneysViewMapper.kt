/*
 * Turns resource ids, thresholds and durations into journey display data using the held Context.
 * Getters that return String resolve text immediately. Those that return Int hand back raw string
 * or drawable resource ids for the caller to resolve, matching JourneyViewVal's Int icon. Value
 * formatting goes through the shared valueWithUnit helper, so both stringify overloads and
 * getLessThen produce text in the same unit style.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.unit.MyCarNoUnit
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class JourneysViewMapper(private val context: Context) {

    fun getLabel(labelId: Int): String {
        return context.getString(labelId)
    }

    /**
     * Builds the no-data value: the placeholder string paired with MyCarNoUnit and the flag true,
     * so it can be formatted like any other value.
     */
    fun mapToNoValueWithUnit(): ValueWithUnit = ValueWithUnit(context.getString(R.string.placeholder_value), MyCarNoUnit.INSTANCE, true)

    fun getLiquidLevelLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_fuel_level_label)
    }

    fun getGasLevelLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_gas_level_label)
    }

    fun getElectricLevelLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_battery_soc_label)
    }

    /**
     * Delegates to the narrowed time format with minutes dropped when they are zero; duration is
     * in whatever unit that formatter expects.
     */
    fun mapToDurationDisplayValue(duration: Int): String {
        return TimeUtils.Format.narrowedTimeString(context.resources, duration, skipMinutesIfZero = true)
    }

    /**
     * Keeps the threshold text and distance unit apart in a ValueWithUnit. For example, a
     * threshold of 50 is inserted into the less-than format string and stored with the given unit
     * and the flags false and true.
     */
    fun mapToRangeThresholdWithUnit(threshold: Int, distanceUnit: DistanceUnit): ValueWithUnit {
        val thresholdText = context.getString(R.string.format_integer_amount_less_than, threshold)
        return ValueWithUnit(thresholdText, distanceUnit, false, true)
    }

    /**
     * Renders a ValueWithUnit by passing its value and unitType to valueWithUnit.
     */
    fun stringify(prop: ValueWithUnit): String =
            valueWithUnit(context, prop.value, prop.unitType)

    fun stringify(value: String, unit: Enum<*>): String =
            valueWithUnit(context, value, unit)


    /**
     * Produces the same less-than text as mapToRangeThresholdWithUnit, but renders it at once to a
     * String with any unit enum instead of keeping it as a ValueWithUnit.
     */
    fun getLessThen(threshold: Int, unit: Enum<*>): String {
        val thresholdText = context.getString(R.string.format_integer_amount_less_than, threshold)
        return stringify(thresholdText, unit)
    }

    fun getLowLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_low_level)
    }

    fun getRangeLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_range_label)
    }
    fun getBatteryRangeLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_battery_range_label)
    }

    fun getTotalRangeLabel(): String {
        return context.getString(R.string.mycar_leafpage_journeys_line_total_range_label)
    }


    /**
     * From here on the getters return resource ids, not strings, and callers must resolve them
     * with their own Context.
     */
    fun getAverageConsumptionLabel(): Int = R.string.mycar_leafpage_journeys_line_average_consumption_label

    fun getAverageSpeedLabel(): Int = R.string.mycar_leafpage_journeys_line_average_speed_label

    fun getBatteryDrawable(): Int= R.drawable.ic_battery

    fun getConsumptionDrawable(): Int= R.drawable.ic_consumption

    fun getConsumptionElectricDrawable(): Int= R.drawable.ic_consumption_electric

    fun getConsumptionElectricLabel(): Int= R.string.mycar_leafpage_journeys_line_electric_label

    fun getConsumptionGasLabel(): Int= R.string.mycar_leafpage_journeys_line_gas_label

    fun getConsumptionLiquidLabel(): Int= R.string.mycar_leafpage_journeys_line_fuel_label

    fun getDistanceDrawable(): Int= R.drawable.ic_quick_route

    fun getDistanceTravelledLabel(): Int= R.string.mycar_leafpage_journeys_line_distance_traveled_label

    fun getDrivingTimeDrawable(): Int= R.drawable.ic_time_travelled

    fun getElectricDistanceDrawable(): Int= R.drawable.ic_route_electric

    fun getElectricDrivingTimeDrawable(): Int= R.drawable.ic_electric_time

    fun getElectricOnlyLabel(): Int= R.string.mycar_leafpage_journeys_line_electric_only_label

    fun getGasDrawable(): Int= R.drawable.ic_gas

    fun getMileageDrawable(): Int= R.drawable.ic_mileage

    fun getRangeIcon(): Int= R.drawable.ic_range

    fun getSpeedometerDrawable(): Int= R.drawable.ic_speedometer

    fun getTimeTravelledLabel(): Int= R.string.mycar_leafpage_journeys_line_time_traveled_label

    fun getTotalMileageLabel(): Int= R.string.mycar_leafpage_journeys_line_total_mileage_label
}

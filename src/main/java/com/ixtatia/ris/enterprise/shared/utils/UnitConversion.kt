/*
 * Converts whole-number distances between meters, kilometers and miles, and formats a meter count
 * as a localized display string. Metric values of 1000 m or more show as kilometers with one
 * decimal, smaller ones as whole meters, and miles always show one decimal.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.R

/**
 * String.format with no locale uses the default locale, so the decimal separator may be a comma.
 */
private const val DISTANCE_FORMAT = "%.1f"

const val MILE_IN_METERS = 1609.34
const val KILOMETER_IN_METERS = 1000
const val HUNDRED_KILOMETERS = 100000

private const val METER_IN_MILES = 0.00062137119
private const val KILO = 0.001

/**
 * A null or non-MILES unit is treated as kilometers, and toInt truncates, e.g. 1 mile gives
 * 1609.34… and then 1609.
 */
fun getDistanceInMeters(value:Int, unit: DistanceUnit?) = when(unit) {
    DistanceUnit.MILES -> milesToMeters(value)
    else -> kilometersToMeters(value)
}.toInt()

fun getDistanceString(
    context: Context,
    meters: Int,
    unit: DistanceUnit,
    removeSpace: Boolean = false
): String {
        return when (unit) {
            // Unspecified units fall back to metric: 999 gives "999 " plus the meter label, and
            // 1500 passes "1.5" into the km string.
            DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT ->
                if (meters >= KILOMETER_IN_METERS)
                    context.getString(R.string.mycar_common_value_unit_distance_km,  DISTANCE_FORMAT.format(metersToKiloMeter(meters)))
                else
                    meters.toString() + " " + context.getString(R.string.format_meter)

            DistanceUnit.MILES ->
                context.getString(R.string.mycar_common_value_unit_distance_mi,  DISTANCE_FORMAT.format(metersToMiles(meters)))
        }.let {
            // Removes every occurrence of the space resource from the finished text, including the
            // one added in the meter branch.
            if (removeSpace) it.replace(context.getString(R.string.space),
                    context.getString(R.string.empty_string)
                ) else it
        }
}

/**
 * Gives the same result as getDistanceString with removeSpace left false.
 */
fun getDistanceStringWithSpaces(
    context: Context,
    meters: Int,
    unit: DistanceUnit
): String {
    return when (unit) {
        DistanceUnit.KILOMETERS, DistanceUnit.UNSPECIFIED_DISTANCE_UNIT ->
            if (meters >= KILOMETER_IN_METERS)
                context.getString(R.string.mycar_common_value_unit_distance_km,  DISTANCE_FORMAT.format(metersToKiloMeter(meters)))
            else
                meters.toString() + " " + context.getString(R.string.format_meter)

        DistanceUnit.MILES ->
            context.getString(R.string.mycar_common_value_unit_distance_mi,  DISTANCE_FORMAT.format(metersToMiles(meters)))
    }
}

fun metersToKiloMeter(meters: Int) = meters * KILO

/**
 * Dividing by 0.001 yields a Double, e.g. 5 km gives 5000.0.
 */
fun kilometersToMeters(kilometers: Int) = kilometers / KILO

fun metersToMiles(meters: Int) = meters * METER_IN_MILES

fun milesToMeters(miles: Int)  = miles / METER_IN_MILES

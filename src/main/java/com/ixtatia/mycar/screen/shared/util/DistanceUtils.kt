/*
 * Picks a display distance unit from a vehicle's tank range attributes, returns range thresholds
 * for that unit by fuel type, and converts valet-protect distances to metres.
 * getDistanceUnitByVehicleStatus feeds getDistanceUnit, and its result fits the unit argument of
 * getRangeThresholdByFuelType. There, any unit other than kilometres or miles yields -1.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getTotalRange
import com.ixtatia.ris.enterprise.shared.constant.DistanceConstants
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit as ValetProtectDistanceUnit

class DistanceUtils {

    /**
     * Only a valid attribute that has both a value and a unit yields a unit, namely its
     * displayUnit. Attributes with no value, invalid attributes and unit-less ones all fall back
     * to UNSPECIFIED_DISTANCE_UNIT.
     */
    private fun getDistanceUnit(va: VehicleAttribute<Int, DistanceUnit>): Enum<*> {
        // Converting the attribute into a property, for easier use.
        val property: VehicleProperty<Int, DistanceUnit> =
            if (va.isValid()) {
                if (va.value != null && DistanceUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(va.value!!)
                } else if (va.value != null && va.unit != null) {
                    VehicleProperty.ValidWithUnit(va.value!!, va.unit!!)
                } else {
                    VehicleProperty.Invalid()
                }
            } else if (va.isNoValue()) {
                VehicleProperty.NoValue()
            } else {
                VehicleProperty.Invalid()
            }

        return (property as? VehicleProperty.ValidWithUnit)?.let {
            it.unit.displayUnit
        } ?: let {
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        }
    }

    fun getDistanceUnitByVehicleStatus(status: VehicleStatus, fuelType: FuelType?): Enum<*> {
        // A null fuel type gives UNSPECIFIED_DISTANCE_UNIT without reading the status. COMBUSTION
        // reads the liquid range, and every other fuel type reads the electric range.
        return if (fuelType == null) {
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        } else when (fuelType) {
            FuelType.COMBUSTION -> getDistanceUnit(status.tank.liquidRange)
            else -> getDistanceUnit(status.tank.electricRange)
        }
    }

    fun getTotalRange(status: VehicleStatus, vehicleInfoChecker: VehicleInfoChecker) =
        status.getTotalRange(vehicleInfoChecker)

    /**
     * Only ELECTRIC uses the electric table, and a null fuel type uses the other one. For example,
     * COMBUSTION with KILOMETERS returns 50, while ELECTRIC with KILOMETERS returns 2.
     */
    fun getRangeThresholdByFuelType(fuelType: FuelType?, distanceUnit: Enum<*>) =
        if (fuelType == FuelType.ELECTRIC) {//If car is EV
            getThresholdElectric(distanceUnit)
        } else {//Any other or unknown fuel type
            getThreshold(distanceUnit)
        }

    private fun getThreshold(unit: Enum<*>) =
        when (unit) {
            DistanceUnit.KILOMETERS -> 50
            DistanceUnit.MILES -> 30
            else -> -1.also {
                if (unit == DistanceUnit.UNSPECIFIED_DISTANCE_UNIT) {
                    MBLoggerKit.w("SDK delivers unexpected values: UNSPECIFIED_SPEED_DISTANCE_UNIT")
                }
            }
        }

    private fun getThresholdElectric(unit: Enum<*>) =
        when (unit) {
            DistanceUnit.MILES -> 1
            DistanceUnit.KILOMETERS -> 2
            else -> -1.also {
                if (unit == DistanceUnit.UNSPECIFIED_DISTANCE_UNIT) {
                    MBLoggerKit.w("SDK delivers unexpected values: UNSPECIFIED_SPEED_DISTANCE_UNIT")
                }
            }
        }

    /**
     * Any unit other than MI is treated as kilometres, so 2.5 with a non-MI unit gives 2500.0
     * metres.
     */
    fun getValueInMeter(value: Double, unit: ValetProtectDistanceUnit): Double {
        val factor = if (unit == ValetProtectDistanceUnit.MI)
            DistanceConstants.MI_TO_METER
        else
            1000.0
        return value * factor
    }

}

/*
 * Reads trip statistics from a vehicle status for either the since-start or the since-reset
 * window. Each method takes a TripInfoType and returns the matching half of a start/reset pair.
 * Distance comes from the distanceFromStart and distanceFromReset extensions on the status
 * statistics. Consumption is picked by fuel type first and then by window. The class holds no
 * state, so its methods can be called in any order.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.ResetStart
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.ZeResetStart
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils.TripInfoType.RESET
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils.TripInfoType.START
import com.ixtatia.mycar.shared.extension.distanceFromReset
import com.ixtatia.mycar.shared.extension.distanceFromStart

class TripInfoUtils {

    /**
     * START selects the start half of each pair and RESET selects the reset half.
     */
    enum class TripInfoType { START, RESET }

    fun getDrivenTimeByTripInfoType(
        value: ResetStart<Int, NoUnit>,
        type: TripInfoType
    ) = if (type == START) value.start else value.reset

    fun getZeDrivenTimeByTripInfoType(
        value: ZeResetStart<Int, NoUnit>,
        type: TripInfoType
    ) = if (type == START) value.start else value.reset

    /**
     * electricOnly is passed unchanged to the distance extension, so its effect is decided there;
     * the false default keeps callers that omit it on the plain path.
     */
    fun getDistanceByTripInfoType(
        status: VehicleStatus,
        fuelType: FuelType?,
        type: TripInfoType,
        electricOnly: Boolean = false
    ): VehicleAttribute<Int, DistanceUnit> {
        return when (type) {
            START -> status.statistics.distanceFromStart(fuelType, electricOnly)
            RESET -> status.statistics.distanceFromReset(fuelType, electricOnly)
        }
    }

    fun getSpeedByTripInfoType(
        value: ResetStart<Double, SpeedUnit>,
        type: TripInfoType
    ) = if (type == START) value.start else value.reset

    // Attention: T has to be the correct return type: ElectricityConsumptionUnit, CombustionConsumptionUnit, GasConsumptionUnit
    fun <T : Enum<*>> getFuelTypeConsumptionByTripInfoType(
        status: VehicleStatus,
        fuelType: FuelType,
        type: TripInfoType
    ): VehicleAttribute<Double, T> {
        // HYBRID, COMBUSTION and PLUGIN read liquid consumption, FUEL_CELL_PLUGIN and GAS read gas
        // consumption, and ELECTRIC reads electric consumption; for example a PLUGIN vehicle with
        // RESET gets liquid.consumption.reset, not an electric value.
        return when (fuelType) {
            FuelType.HYBRID,
            FuelType.COMBUSTION,
            FuelType.PLUGIN -> {
                val consumption = status.statistics.liquid.consumption
                if (type == START) consumption.start else consumption.reset
            }
            FuelType.FUEL_CELL_PLUGIN,
            FuelType.GAS -> {
                val consumption = status.statistics.gas.consumption
                if (type == START) consumption.start else consumption.reset
            }
            FuelType.ELECTRIC -> {
                val consumption = status.statistics.electric.consumption
                if (type == START) consumption.start else consumption.reset
            }
        } as VehicleAttribute<Double, T>
    }
}

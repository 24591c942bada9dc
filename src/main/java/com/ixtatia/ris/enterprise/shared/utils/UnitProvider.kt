/*
 * Keeps one shared, app-wide set of display units for nine kinds of measurement, filled from
 * vehicle status data or from the user's stored unit preferences. updateUnits reads each kind from
 * a fixed, ordered list of status attributes. The first attribute that is valid and carries a unit
 * supplies its displayUnit. When a kind finds none, its previous value stays and a missing flag is
 * raised. That flag starts an asynchronous chain of token refresh, user load and updateAllUnits,
 * which overwrites all nine units. The boolean helpers and logAllUnits only read the stored
 * fields.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.CombustionConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ElectricityConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.GasConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

object UnitProvider {

    /**
     * Only getUnitOrCurrent sets this to true, when a kind has no usable unit in the latest
     * status. updateUnits clears it before reading, so it reflects only the most recent status.
     */
    var isAnyUnitMissingFromVehicleStatus = false
    /**
     * Stops a second preferences fetch from starting while one is still pending. Every success and
     * failure callback in fetchUnitPreferencesAndUpdateAll clears it, so a later updateUnits can
     * try again.
     */
    private var isAsyncUpdateInProgress = false

    /**
     * Each unit starts as its UNSPECIFIED constant. Because the setters are private, only
     * updateUnits, updateAllUnits and resetForTesting can change the unit fields.
     */
    var clockHourUnit: ClockHourUnit = ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT
        private set
    var combustionConsumptionUnit: CombustionConsumptionUnit = CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
        private set
    var distanceUnit: DistanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        private set
    var electricityConsumptionUnit: ElectricityConsumptionUnit = ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
        private set
    var gasConsumptionUnit: GasConsumptionUnit = GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT
        private set
    var pressureUnit: PressureUnit = PressureUnit.UNSPECIFIED_PRESSURE_UNIT
        private set
    var ratioUnit: RatioUnit = RatioUnit.UNSPECIFIED_RATIO_UNIT
        private set
    var speedUnit: SpeedUnit = SpeedUnit.UNSPECIFIED_SPEED_UNIT
        private set
    var temperatureUnit: TemperatureUnit = TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT
        private set

    /**
     * Updates all the vehicle unit properties from VehicleStatus.
     * If any unit is missing, it fetches units from user unitPreferences asynchronously.
     */
    fun updateUnits(status: VehicleStatus) {
        // This reset has to come first because nothing else ever sets the flag back to false.
        // Without it, one earlier miss would trigger a fetch on every later call.
        isAnyUnitMissingFromVehicleStatus = false

        // Each getter reads only the status and its own current field, so the order of these nine
        // calls does not change the result. Any of them may raise the missing flag.
        clockHourUnit = getClockHourUnit(status)
        combustionConsumptionUnit = getCombustionConsumptionUnit(status)
        distanceUnit = getDistanceUnit(status)
        electricityConsumptionUnit = getElectricityConsumptionUnit(status)
        gasConsumptionUnit = getGasConsumptionUnit(status)
        pressureUnit = getPressureUnit(status)
        ratioUnit = getRatioUnit(status)
        speedUnit = getSpeedUnit(status)
        temperatureUnit = getTemperatureUnit(status)

        logAllUnits("VehicleStatus")

        // If a fetch is already pending, no new one starts. When that fetch completes, it
        // overwrites all nine units, including any just taken from this status.
        if (isAnyUnitMissingFromVehicleStatus && !isAsyncUpdateInProgress) {
            fetchUnitPreferencesAndUpdateAll()
        }
    }

    fun is24HourFormat(): Boolean {
        // Any value other than T12H counts as 24-hour, including the UNSPECIFIED start value. So
        // before any update this returns true.
        return clockHourUnit != ClockHourUnit.T12H
    }

    fun isCelsius(): Boolean {
        // Only FAHRENHEIT gives false, so an unspecified temperature unit is treated as Celsius.
        return temperatureUnit != TemperatureUnit.FAHRENHEIT
    }

    fun isDistanceKilometer(): Boolean {
        // Only MILES gives false, so an unspecified distance unit is treated as kilometers.
        return distanceUnit != DistanceUnit.MILES
    }

    // Wraps an attribute; a unit is only kept for valid attributes that carry one
    private inline fun <V : Any, reified U : Enum<U>> VehicleAttribute<V, U>.toVehicleProperty(): VehicleProperty<V, U> =
        if (isValid) {
            // For NoUnit-typed attributes a non-null value is enough and the unit is ignored. For
            // other types, a valid attribute with a null unit becomes Invalid, which
            // getUnitOrCurrent then skips.
            if (value != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value!!)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else {
            // Attributes that are not valid become NoValue or Invalid. getUnitOrCurrent skips
            // both, because it looks only for ValidWithUnit.
            if (isNoValue) VehicleProperty.NoValue() else VehicleProperty.Invalid()
        }

    /**
     * The list order sets priority. For example, if auxheat time1 is invalid and lastParkEvent is
     * valid with a unit, lastParkEvent's displayUnit is used and the zev times are never looked
     * at.
     */
    private fun getClockHourUnit(status: VehicleStatus): ClockHourUnit =
        getUnitOrCurrent(listOf(status.auxheat.time1.toVehicleProperty(),
            status.theft.collision.lastParkEvent.toVehicleProperty(),
            status.zev.departureTime.toVehicleProperty(),
            status.zev.endOfChargeTime.toVehicleProperty(),
            status.zev.endOfChargeTimeRelative.toVehicleProperty()),
            ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT,
            clockHourUnit)

    /**
     * With a single source, an invalid liquid consumption attribute always keeps the current unit
     * and raises the missing flag.
     */
    private fun getCombustionConsumptionUnit(status: VehicleStatus): CombustionConsumptionUnit =
        getUnitOrCurrent(listOf(status.statistics.liquid.consumption.start.toVehicleProperty()),
            CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT,
            combustionConsumptionUnit)

    /**
     * Electric range is checked first, then gas range, liquid range, distance statistics and the
     * odometer.
     */
    private fun getDistanceUnit(status: VehicleStatus): DistanceUnit =
        getUnitOrCurrent(listOf(status.tank.electricRange.toVehicleProperty(),
            status.tank.gasRange.toVehicleProperty(),
            status.tank.liquidRange.toVehicleProperty(),
            status.statistics.distance.start.toVehicleProperty(),
            status.vehicle.odo.toVehicleProperty()),
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            distanceUnit)

    private fun getElectricityConsumptionUnit(status: VehicleStatus): ElectricityConsumptionUnit =
        getUnitOrCurrent(listOf(status.statistics.electric.consumption.start.toVehicleProperty()),
            ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT,
            electricityConsumptionUnit)

    private fun getGasConsumptionUnit(status: VehicleStatus): GasConsumptionUnit =
        getUnitOrCurrent(listOf(status.statistics.gas.consumption.start.toVehicleProperty()),
            GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT,
            gasConsumptionUnit)

    /**
     * The four tyre pressures are tried in order front left, front right, rear left, rear right.
     */
    private fun getPressureUnit(status: VehicleStatus): PressureUnit =
        getUnitOrCurrent(listOf(status.tires.frontLeft.pressureKpa.toVehicleProperty(),
            status.tires.frontRight.pressureKpa.toVehicleProperty(),
            status.tires.rearLeft.pressureKpa.toVehicleProperty(),
            status.tires.rearRight.pressureKpa.toVehicleProperty()),
            PressureUnit.UNSPECIFIED_PRESSURE_UNIT,
            pressureUnit)

    /**
     * This is the only kind that updateAllUnits does not take from preferences; there it is always
     * set to PERCENT.
     */
    private fun getRatioUnit(status: VehicleStatus): RatioUnit =
        getUnitOrCurrent(listOf(status.zev.maxSoc.toVehicleProperty(),
            status.vehicle.soc.toVehicleProperty(),
            status.ecoScore.accel.toVehicleProperty()),
            RatioUnit.UNSPECIFIED_RATIO_UNIT,
            ratioUnit)

    /**
     * Average speed statistics come before the speed alert configuration.
     */
    private fun getSpeedUnit(status: VehicleStatus): SpeedUnit =
        getUnitOrCurrent(listOf(status.statistics.averageSpeed.start.toVehicleProperty(),
            status.vehicle.speedAlertConfiguration.toVehicleProperty()),
            SpeedUnit.UNSPECIFIED_SPEED_UNIT,
            speedUnit)

    /**
     * The seven zone temperatures are tried in the order listed. A car that reports none of them
     * keeps the current temperature unit.
     */
    private fun getTemperatureUnit(status: VehicleStatus): TemperatureUnit =
        getUnitOrCurrent(listOf(status.zev.temperature.frontCenter.toVehicleProperty(),
            status.zev.temperature.frontLeft.toVehicleProperty(),
            status.zev.temperature.frontRight.toVehicleProperty(),
            status.zev.temperature.rearCenter.toVehicleProperty(),
            status.zev.temperature.rearCenter2.toVehicleProperty(),
            status.zev.temperature.rearLeft.toVehicleProperty(),
            status.zev.temperature.rearRight.toVehicleProperty()),
            TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT,
            temperatureUnit)

    /**
     * Only the first ValidWithUnit element is examined; later elements are never checked. For
     * example, [Invalid, ValidWithUnit(displayUnit UNSPECIFIED), ValidWithUnit(displayUnit KM)]
     * returns current and raises the flag, because the second element matches unknown and the
     * third is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Enum<*>> getUnitOrCurrent(list: List<VehicleProperty<*, T>>, unknown: T, current: T): T {

        // A null displayUnit on the first ValidWithUnit gives null here, which is handled the same
        // as having no match.
        val firstValidUnit = list.firstOrNull { it is VehicleProperty.ValidWithUnit<*, *> }
            ?.let{ (it as? VehicleProperty.ValidWithUnit<*, *>)?.unit?.displayUnit }

        return if (firstValidUnit != null && firstValidUnit != unknown) {
            // Type erasure means this cast is not checked at runtime. It relies on displayUnit
            // having the same enum type as unknown and current.
            firstValidUnit as T
        } else {
            isAnyUnitMissingFromVehicleStatus = true
            current
        }
    }

    /**
     * Logs the source label, then each unit's enum class name and value at verbose level. Both
     * update paths call it after they change the fields.
     */
    internal fun logAllUnits(source: String) {
        MBLoggerKit.v("${this::class.simpleName}: $source")
        listOf(
            clockHourUnit,
            combustionConsumptionUnit,
            distanceUnit,
            electricityConsumptionUnit,
            gasConsumptionUnit,
            pressureUnit,
            ratioUnit,
            speedUnit,
            temperatureUnit
        ).forEach {  unit ->
            MBLoggerKit.v("${unit::class.simpleName}: $unit")
        }
    }

    /**
     * The start time is taken here so the debug log can report how long the token refresh plus
     * user load took.
     */
    private fun fetchUnitPreferencesAndUpdateAll() {
        val time = System.currentTimeMillis()
        isAsyncUpdateInProgress = true

        // The user can be loaded only after the token step delivers an access token, so the two
        // calls are nested and not run side by side.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token: Token ->
                MBIngressKit.userService().loadUser(token.accessToken).onComplete { user: User ->
                    MBLoggerKit.d("UnitPreferences refresh Time: ${System.currentTimeMillis() - time}")

                    // This replaces every unit, even ones the vehicle status supplied. A later
                    // updateUnits will then put status values back wherever the status has them.
                    updateAllUnits(user.unitPreferences)
                    logAllUnits("UnitPreferences")

                    isAsyncUpdateInProgress = false
                }.onFailure { e ->
                    isAsyncUpdateInProgress = false
                    // On either failure path, no unit fields change; only the in-progress flag is
                    // cleared.
                    MBLoggerKit.e("Failed to load unitPreferences: ${e?.networkError}")
                }
            }.onFailure { tokenError ->
                isAsyncUpdateInProgress = false
                MBLoggerKit.e("Failed to fetch user token : ${tokenError?.message}")
            }
    }

    /**
     * Updates all the unit properties from unitPreferences.
     */
    internal fun updateAllUnits(unitPreferences: UnitPreferences) {
        // Each preference enum maps one-to-one onto its vehicle unit. Because every when is an
        // exhaustive expression over an enum, a new preference constant must be mapped before the
        // code will compile.
        clockHourUnit = unitPreferences.clockHours.map()
        combustionConsumptionUnit = unitPreferences.consumptionCo.map()
        // One speedDistance preference drives two fields. KILOMETERS gives KILOMETERS and
        // KM_PER_H; MILES gives MILES and M_PER_H.
        distanceUnit = unitPreferences.speedDistance.mapDistance()
        electricityConsumptionUnit = unitPreferences.consumptionEv.map()
        gasConsumptionUnit = unitPreferences.consumptionGas.map()
        pressureUnit = unitPreferences.tirePressure.map()
        // The preferences have no ratio setting, so this fetch always sets ratio to PERCENT.
        ratioUnit = RatioUnit.PERCENT
        speedUnit = unitPreferences.speedDistance.mapSpeed()
        temperatureUnit = unitPreferences.temperature.map()
    }

    private fun UnitPreferences.ClockHoursUnits.map() =
        when (this) {
            // No preference maps to UNSPECIFIED, so after a successful fetch every unit except
            // ratio holds a concrete value.
            UnitPreferences.ClockHoursUnits.TYPE_12H -> ClockHourUnit.T12H
            UnitPreferences.ClockHoursUnits.TYPE_24H -> ClockHourUnit.T24H
        }

    private fun UnitPreferences.ConsumptionCoUnits.map() =
        when (this) {
            UnitPreferences.ConsumptionCoUnits.LITERS_PER_100_KILOMETERS -> CombustionConsumptionUnit.LITER_PER_100KM
            UnitPreferences.ConsumptionCoUnits.KILOMETERS_PER_LITER -> CombustionConsumptionUnit.KM_PER_LITER
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_UK -> CombustionConsumptionUnit.MPG_UK
            UnitPreferences.ConsumptionCoUnits.MILES_PER_GALLON_US -> CombustionConsumptionUnit.MPG_US
        }

    private fun UnitPreferences.SpeedDistanceUnits.mapDistance(): DistanceUnit {
        return when (this) {
            UnitPreferences.SpeedDistanceUnits.KILOMETERS -> DistanceUnit.KILOMETERS
            UnitPreferences.SpeedDistanceUnits.MILES -> DistanceUnit.MILES
        }
    }

    private fun UnitPreferences.ConsumptionEvUnits.map() =
        when (this) {
            // Five EV preference units map to five distinct ElectricityConsumptionUnit constants.
            // MPGE passes through unchanged.
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_KILOMETERS -> ElectricityConsumptionUnit.KWH_PER_100KM
            UnitPreferences.ConsumptionEvUnits.KILOMETERS_PER_KILOWATT_HOUR -> ElectricityConsumptionUnit.KM_PER_KWH
            UnitPreferences.ConsumptionEvUnits.KILOWATT_HOURS_PER_100_MILES -> ElectricityConsumptionUnit.KWH_PER_100MI
            UnitPreferences.ConsumptionEvUnits.MILES_PER_KILOWATT_HOUR -> ElectricityConsumptionUnit.M_PER_KWH
            UnitPreferences.ConsumptionEvUnits.MILES_PER_GALLON_GASOLINE_EQUIVALENT -> ElectricityConsumptionUnit.MPGE
        }

    private fun UnitPreferences.ConsumptionGasUnits.map() =
        when (this) {
            UnitPreferences.ConsumptionGasUnits.KILOGRAM_PER_100_KILOMETERS -> GasConsumptionUnit.KG_PER_100KM
            UnitPreferences.ConsumptionGasUnits.KILOMETERS_PER_KILOGRAM -> GasConsumptionUnit.KM_PER_KG
            UnitPreferences.ConsumptionGasUnits.MILES_PER_KILOGRAM -> GasConsumptionUnit.M_PER_KG
        }

    private fun UnitPreferences.TirePressureUnits.map() =
        when (this) {
            UnitPreferences.TirePressureUnits.KILOPASCAL -> PressureUnit.KPA
            UnitPreferences.TirePressureUnits.BAR -> PressureUnit.BAR
            UnitPreferences.TirePressureUnits.POUNDS_PER_SQUARE_INCH -> PressureUnit.PSI
        }

    /**
     * This pairs with mapDistance so that speed and distance always follow the same system after a
     * fetch.
     */
    private fun UnitPreferences.SpeedDistanceUnits.mapSpeed(): SpeedUnit {
        return when (this) {
            UnitPreferences.SpeedDistanceUnits.KILOMETERS -> SpeedUnit.KM_PER_H
            UnitPreferences.SpeedDistanceUnits.MILES -> SpeedUnit.M_PER_H
        }
    }

    private fun UnitPreferences.TemperatureUnits.map() =
        when (this) {
            UnitPreferences.TemperatureUnits.CELSIUS -> TemperatureUnit.CELSIUS
            UnitPreferences.TemperatureUnits.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
        }

    /**
     * Resets all unit properties to their uninitialized state.
     * Only for testing purposes.
     */
    fun resetForTesting() {
        // Puts back the starting values of all nine units. isAnyUnitMissingFromVehicleStatus and
        // isAsyncUpdateInProgress keep whatever values they had.
        clockHourUnit = ClockHourUnit.UNSPECIFIED_CLOCK_HOUR_UNIT
        combustionConsumptionUnit = CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT
        distanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
        electricityConsumptionUnit = ElectricityConsumptionUnit.UNSPECIFIED_ELECTRICITY_CONSUMPTION_UNIT
        gasConsumptionUnit = GasConsumptionUnit.UNSPECIFIED_GAS_CONSUMPTION_UNIT
        pressureUnit = PressureUnit.UNSPECIFIED_PRESSURE_UNIT
        ratioUnit = RatioUnit.UNSPECIFIED_RATIO_UNIT
        speedUnit = SpeedUnit.UNSPECIFIED_SPEED_UNIT
        temperatureUnit = TemperatureUnit.UNSPECIFIED_TEMPERATURE_UNIT
    }
}

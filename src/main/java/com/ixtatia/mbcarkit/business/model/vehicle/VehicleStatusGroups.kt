/*
 * Declares the part groups that make up a VehicleStatus. Each is an immutable data class in which
 * every property has a default, so building a group, or a VehicleStatus, with no arguments gives a
 * full tree in the not-received state. Leaf properties are VehicleAttributes: those with a display
 * unit name its unit type, and those without use State, which matches what the VehicleStatus
 * converters return. Some groups nest others (Door in Doors, Tire in Tires, Collision in Theft,
 * Sunroof in Windows, ZevTemperature in Zev, ResetStart and ZeResetStart in Statistics), and a
 * changed status is a new instance, for example one made with the data class copy.
 */
package com.ixtatia.mbcarkit.business.model.vehicle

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

// The parts of a VehicleStatus. Every attribute that no update has brought is not received.

/** An attribute that no update has brought yet. */
fun <T, U> notReceived() = VehicleAttribute<T, U>(StatusEnum.NOT_RECEIVED, null, null, null)

/**
 * This alias is private to this file, so code elsewhere sees these properties as
 * VehicleAttribute<T, NoUnit>. Each default argument calls notReceived again, so no two properties
 * share one instance, though all of them are equal.
 */
private typealias State<T> = VehicleAttribute<T, NoUnit>

/**
 * warnings holds the flags that auxheatWarningsForInt builds from an int. For example, 9 sets bits
 * 0 and 3, so budgetEmpty() and fuelOnReserve() are true. The three times carry a ClockHourUnit,
 * while runtime has no unit.
 */
data class Auxheat(
    val activeState: State<ActiveState> = notReceived(),
    val runtime: State<Int> = notReceived(),
    val state: State<AuxheatState> = notReceived(),
    val time1: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val time2: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val time3: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val timeSelection: State<AuxheatTimeSelectionState> = notReceived(),
    val warnings: State<AuxheatWarnings> = notReceived()
)

/**
 * One opening of the body. Doors uses it for the four doors and the decklid, and each of the five
 * gets its own default instance.
 */
data class Door(
    val lockStatus: State<LockStatus> = notReceived(),
    val state: State<OpenStatus> = notReceived()
)

/**
 * The overall lock and open states are attributes of their own, received apart from the five
 * per-opening states. Nothing here derives one from the others, so they can disagree until the
 * next update.
 */
data class Doors(
    val frontLeft: Door = Door(),
    val frontRight: Door = Door(),
    val rearLeft: Door = Door(),
    val rearRight: Door = Door(),
    val decklid: Door = Door(),
    val lockStateOverall: State<DoorLockOverallStatus> = notReceived(),
    val stateOverall: State<DoorOverallStatus> = notReceived()
)

data class DrivingModes(
    val teenageDrivingMode: State<DrivingModeState> = notReceived(),
    val valetDrivingMode: State<DrivingModeState> = notReceived()
)

/**
 * The four int scores carry a RatioUnit; bonusRange is a double with a distance unit.
 */
data class EcoScore(
    val accel: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val bonusRange: VehicleAttribute<Double, DistanceUnit> = notReceived(),
    val const: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val freeWhl: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val total: VehicleAttribute<Int, RatioUnit> = notReceived()
)

/**
 * ignitionState is what ignitionStateForInt yields. remoteStartEndtime is a plain Long with no
 * unit, unlike the temperature, which keeps its display unit.
 */
data class Engine(
    val engineRunningState: State<RunningState> = notReceived(),
    val ignitionState: State<IgnitionState> = notReceived(),
    val remoteStartActiveState: State<ActiveState> = notReceived(),
    val remoteStartEndtime: State<Long> = notReceived(),
    val remoteStartTemperature: VehicleAttribute<Double, TemperatureUnit> = notReceived()
)

/**
 * language and temperatureUnit stay raw ints, while timeFormat goes through timeFormatFromInt.
 * weeklyProfile holds a WeeklyProfile whose add, update and remove change it in place, so a data
 * class copy of HeadUnit or VehicleStatus shares that same instance.
 */
data class HeadUnit(
    val language: State<Int> = notReceived(),
    val temperatureUnit: State<Int> = notReceived(),
    val timeFormat: State<TimeFormatType> = notReceived(),
    val trackingState: State<OnOffState> = notReceived(),
    val weeklySetHU: State<List<DayTime>> = notReceived(),
    val weeklyProfile: State<WeeklyProfile> = notReceived()
)

/**
 * Latitude, longitude and heading are separate attributes, each with its own status and
 * lastChanged, so one can be VALID while another is not.
 */
data class Location(
    val heading: State<Double> = notReceived(),
    val latitude: State<Double> = notReceived(),
    val longitude: State<Double> = notReceived(),
    val positionErrorState: State<VehicleLocationErrorState> = notReceived(),
    val proximityCalculationRequired: State<RequiredState> = notReceived()
)

/** A value since the last reset and since the start of the trip. */
data class ResetStart<T, U>(
    val reset: VehicleAttribute<T, U> = notReceived(),
    val start: VehicleAttribute<T, U> = notReceived()
)

/** A value of electric driving (zero emission) since the last reset and the start of the trip. */
data class ZeResetStart<T, U>(
    val reset: VehicleAttribute<T, U> = notReceived(),
    val start: VehicleAttribute<T, U> = notReceived()
)

/** Consumption and distance of one kind of energy. */
data class StatisticValues<C>(
    val consumption: ResetStart<Double, C> = ResetStart(),
    val distance: ResetStart<Double, DistanceUnit> = ResetStart()
)

/**
 * ResetStart and ZeResetStart have the same shape but are distinct types, so one cannot stand in
 * for the other. Their value types also differ: distance and averageSpeed are doubles, while the
 * Ze and driven-time values are ints. Each energy kind in StatisticValues gets its own consumption
 * unit type C and shares DistanceUnit for distance.
 */
data class Statistics(
    val averageSpeed: ResetStart<Double, SpeedUnit> = ResetStart(),
    val distance: ResetStart<Double, DistanceUnit> = ResetStart(),
    val distanceZe: ZeResetStart<Int, DistanceUnit> = ZeResetStart(),
    val drivenTime: ResetStart<Int, NoUnit> = ResetStart(),
    val drivenTimeZe: ZeResetStart<Int, NoUnit> = ZeResetStart(),
    val electric: StatisticValues<ElectricityConsumptionUnit> = StatisticValues(),
    val gas: StatisticValues<GasConsumptionUnit> = StatisticValues(),
    val liquid: StatisticValues<CombustionConsumptionUnit> = StatisticValues()
)

/**
 * Levels carry a RatioUnit and ranges a DistanceUnit. The gas and overall values are doubles,
 * while the liquid, electric and AdBlue values are ints, so code reading them must use the
 * matching number type.
 */
data class Tank(
    val adBlueLevel: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val electricLevel: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val electricRange: VehicleAttribute<Int, DistanceUnit> = notReceived(),
    val gasLevel: VehicleAttribute<Double, RatioUnit> = notReceived(),
    val gasRange: VehicleAttribute<Double, DistanceUnit> = notReceived(),
    val liquidLevel: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val liquidRange: VehicleAttribute<Int, DistanceUnit> = notReceived(),
    val overallRange: VehicleAttribute<Double, DistanceUnit> = notReceived()
)

/**
 * Kept inside Theft as its collision property. lastParkEvent is a Long with a ClockHourUnit; the
 * other four properties are states.
 */
data class Collision(
    val lastParkEvent: VehicleAttribute<Long, ClockHourUnit> = notReceived(),
    val lastParkEventNotConfirmed: State<LastParkEventState> = notReceived(),
    val parkEventLevel: State<ParkEventLevel> = notReceived(),
    val parkEventSensorStatus: State<ActiveSelectionState> = notReceived(),
    val parkEventType: State<ParkEventType> = notReceived()
)

/**
 * lastTheftWarning is a Long with no unit, separate from the attribute's own lastChanged.
 * lastTheftWarningReason is what theftWarningReasonStateForInt yields, so an unknown number reads
 * as NO_ALARM.
 */
data class Theft(
    val alarmActive: State<ActiveState> = notReceived(),
    val systemArmed: State<ArmedState> = notReceived(),
    val interiorProtectionStatus: State<ActiveSelectionState> = notReceived(),
    val towProtectionSensorStatus: State<ActiveSelectionState> = notReceived(),
    val keyActivationState: State<KeyActivationState> = notReceived(),
    val lastTheftWarning: State<Long> = notReceived(),
    val lastTheftWarningReason: State<TheftWarningReasonState> = notReceived(),
    val collision: Collision = Collision()
)

/**
 * warningLevel is what tireMarkerStateForInt yields; pressureKpa keeps the PressureUnit of its
 * display value.
 */
data class Tire(
    val pressureKpa: VehicleAttribute<Double, PressureUnit> = notReceived(),
    val warningLevel: State<TireMarkerState> = notReceived()
)

/**
 * The measurement time is a value of its own, kept apart from each tire's lastChanged, and
 * sensorAvailable is what sensorStateForInt yields. warningLevelOverall is received on its own and
 * is not derived from the four tires.
 */
data class Tires(
    val frontLeft: Tire = Tire(),
    val frontRight: Tire = Tire(),
    val rearLeft: Tire = Tire(),
    val rearRight: Tire = Tire(),
    val pressureMeasurementTimestampInSeconds: State<Long> = notReceived(),
    val sensorAvailable: State<SensorState> = notReceived(),
    val warningLevelOverall: State<TireSrdkState> = notReceived()
)

/**
 * filterParticleState, healthStatus, serviceIntervalDays and time stay raw ints.
 * speedAlertConfiguration holds a whole list under one status, so the list is valid or invalid as
 * a unit.
 */
data class VehicleData(
    val doorLockState: State<DoorLockState> = notReceived(),
    val engineHoodStatus: State<OpenStatus> = notReceived(),
    val filterParticleState: State<Int> = notReceived(),
    val fuelFlapState: State<OpenStatus> = notReceived(),
    val gasDoorLockState: State<LockStatus> = notReceived(),
    val healthStatus: State<Int> = notReceived(),
    val odo: VehicleAttribute<Int, DistanceUnit> = notReceived(),
    val parkBrakeStatus: State<ActiveState> = notReceived(),
    val rooftopState: State<RooftopState> = notReceived(),
    val serviceIntervalDays: State<Int> = notReceived(),
    val serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit> = notReceived(),
    val soc: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val speedAlertConfiguration: VehicleAttribute<List<SpeedAlertConfiguration>, SpeedUnit> = notReceived(),
    val speedUnitFromIc: State<OnOffState> = notReceived(),
    val starterBatteryState: State<BatteryState> = notReceived(),
    val time: State<Int> = notReceived(),
    val vehicleDataConnectionState: State<ActiveState> = notReceived()
)

/**
 * Most warnings are on/off states as onOffStateForInt yields them. tireLamp stays a raw int, and
 * tireLevelPrw uses tireLevelPrwStateForInt.
 */
data class Warnings(
    val brakeFluid: State<OnOffState> = notReceived(),
    val brakeLiningWear: State<OnOffState> = notReceived(),
    val coolantLevelLow: State<OnOffState> = notReceived(),
    val electricalRangeSkipIndication: State<OnOffState> = notReceived(),
    val engineLight: State<OnOffState> = notReceived(),
    val liquidRangeSkipIndication: State<OnOffState> = notReceived(),
    val lowBattery: State<OnOffState> = notReceived(),
    val tireLamp: State<Int> = notReceived(),
    val tireLevelPrw: State<TireLevelPrwState> = notReceived(),
    val tireSprw: State<OnOffState> = notReceived(),
    val washWater: State<OnOffState> = notReceived()
)

/**
 * Kept inside Windows as its sunroof property. isEventActive is an ActiveState held alongside the
 * event itself.
 */
data class Sunroof(
    val blindFront: State<SunroofBlindState> = notReceived(),
    val blindRear: State<SunroofBlindState> = notReceived(),
    val event: State<SunroofEventState> = notReceived(),
    val isEventActive: State<ActiveState> = notReceived(),
    val status: State<SunroofState> = notReceived()
)

/**
 * The four windows use windowStateFromInt, the overall state uses windowStateOverallForInt, and
 * the three blinds use windowBlindStateFromInt. flipWindowStatus reuses OpenStatus, the type that
 * doors use.
 */
data class Windows(
    val frontLeft: State<WindowState> = notReceived(),
    val frontRight: State<WindowState> = notReceived(),
    val rearLeft: State<WindowState> = notReceived(),
    val rearRight: State<WindowState> = notReceived(),
    val overallState: State<WindowsOverallStatus> = notReceived(),
    val blindRear: State<WindowBlindState> = notReceived(),
    val blindRearLeft: State<WindowBlindState> = notReceived(),
    val blindRearRight: State<WindowBlindState> = notReceived(),
    val flipWindowStatus: State<OpenStatus> = notReceived(),
    val sunroof: Sunroof = Sunroof()
)

/** The temperature of each zone of the cabin. */
data class ZevTemperature(
    val frontCenter: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val frontLeft: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val frontRight: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val rearCenter: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val rearCenter2: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val rearLeft: VehicleAttribute<Double, TemperatureUnit> = notReceived(),
    val rearRight: VehicleAttribute<Double, TemperatureUnit> = notReceived()
)

/**
 * Charge couplers and flaps come in AC and DC pairs of the same types. The list-valued attributes
 * (chargingBreakClockTimers, chargingPrograms, socProfile and the tariffs) carry one status for
 * the whole list. minSoc, maxSoc and their lower and upper limits are separate attributes, stored
 * as received without being checked against each other. The weekday fields are State<Day> as
 * dayForInt yields them, and chargingMode and the smartCharging values stay raw ints.
 */
data class Zev(
    val acChargingCurrentLimitation: State<AcChargingCurrentLimitation> = notReceived(),
    val active: State<ActiveState> = notReceived(),
    val bidirectionalChargingActive: State<ActiveState> = notReceived(),
    val chargeCouplerACLockStatus: State<ChargeCouplerLockStatus> = notReceived(),
    val chargeCouplerACStatus: State<ChargeCouplerStatus> = notReceived(),
    val chargeCouplerDCLockStatus: State<ChargeCouplerLockStatus> = notReceived(),
    val chargeCouplerDCStatus: State<ChargeCouplerStatus> = notReceived(),
    val chargeFlapACStatus: State<ChargeFlapStatus> = notReceived(),
    val chargeFlapDCStatus: State<ChargeFlapStatus> = notReceived(),
    val chargingActive: State<ActiveState> = notReceived(),
    val chargingBreakClockTimers: State<List<ChargingBreakClockTimer>> = notReceived(),
    val chargingError: State<ChargingError> = notReceived(),
    val chargingErrorInfrastructure: State<ChargingErrorInfrastructure> = notReceived(),
    val chargingErrorWim: State<ChargingErrorWim> = notReceived(),
    val chargingMode: State<Int> = notReceived(),
    val chargingPower: State<Double> = notReceived(),
    val chargingPowerControl: State<VehicleChargingPowerControl> = notReceived(),
    val chargingPowerEcoLimit: State<Int> = notReceived(),
    val chargingPrograms: State<List<VehicleChargingProgramParameter>> = notReceived(),
    val chargingStatus: State<ChargingStatus> = notReceived(),
    val chargingTimeType: State<ChargingTimeType> = notReceived(),
    val departureTime: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val departureTimeIcon: State<DepartureTimeIcon> = notReceived(),
    val departureTimeMode: State<DepartureTimeMode> = notReceived(),
    val departureTimeSoc: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val departureTimeWeekday: State<Day> = notReceived(),
    val endOfChargeTime: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val endOfChargeTimeRelative: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val endOfChargeTimeWeekday: State<Day> = notReceived(),
    val evRangeAssistDriveOnSOC: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val evRangeAssistDriveOnTime: State<Long> = notReceived(),
    val hybridWarnings: State<HybridWarningState> = notReceived(),
    val maxRange: VehicleAttribute<Int, DistanceUnit> = notReceived(),
    val maxSoc: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val maxSocLowerLimit: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val maxSocUpperLimit: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val minSoc: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val minSocLowerLimit: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val minSocUpperLimit: VehicleAttribute<Int, RatioUnit> = notReceived(),
    val nextDepartureTime: VehicleAttribute<Int, ClockHourUnit> = notReceived(),
    val nextDepartureTimeWeekday: State<Day> = notReceived(),
    val precondActive: State<ActiveState> = notReceived(),
    val precondAtDeparture: State<ActiveState> = notReceived(),
    val precondAtDepartureDisable: State<OnOffState> = notReceived(),
    val precondDuration: State<Int> = notReceived(),
    val precondError: State<PrecondErrorState> = notReceived(),
    val precondNow: State<ActiveState> = notReceived(),
    val precondNowError: State<PrecondErrorState> = notReceived(),
    val precondSeatFrontLeft: State<OnOffState> = notReceived(),
    val precondSeatFrontRight: State<OnOffState> = notReceived(),
    val precondSeatRearLeft: State<OnOffState> = notReceived(),
    val precondSeatRearRight: State<OnOffState> = notReceived(),
    val selectedChargeProgram: State<ChargingProgram> = notReceived(),
    val smartCharging: State<Int> = notReceived(),
    val smartChargingAtDeparture: State<Int> = notReceived(),
    val smartChargingAtDeparture2: State<Int> = notReceived(),
    val socProfile: State<List<SocProfile>> = notReceived(),
    val temperature: ZevTemperature = ZevTemperature(),
    val weekdayTariff: State<List<ZevTariff>> = notReceived(),
    val weekendTariff: State<List<ZevTariff>> = notReceived()
)

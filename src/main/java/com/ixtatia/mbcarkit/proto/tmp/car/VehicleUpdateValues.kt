/*
 * Turns each attribute of a decoded vehicle status update into the value the status cache keeps,
 * with one extension per attribute named after it. Numeric states are returned unchanged. Flags go
 * through toInt(), BooleanToIntMapper or FlagToIntMapper. Protocol objects with an id are reduced
 * to it by the small id mapper objects, and lists and structured values are rebuilt as business
 * objects. Where a number selects a business enum entry, it is taken as an index into the enum's
 * declared order, and a number outside it gives UNKNOWN or NOT_DEFINED, so those enums have to
 * keep their order.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbprotokit.dto.car.zev.ChargeFlapStatus
import com.ixtatia.mbprotokit.dto.car.zev.ChargingErrorInfrastructure
import com.ixtatia.mbprotokit.dto.car.zev.ChargingLimitation
import com.ixtatia.mbprotokit.dto.car.zev.ChargingPowerControl
import com.ixtatia.mbprotokit.dto.car.zev.CouplerLockStatus
import com.ixtatia.mbprotokit.dto.car.zev.CouplerStatus
import com.ixtatia.mbprotokit.dto.car.zev.DepartureTimeIcon
import com.ixtatia.mbprotokit.dto.car.zev.DepartureTimeMode
import com.ixtatia.mbprotokit.dto.car.zev.PrecondErrorState
import com.ixtatia.mbprotokit.dto.car.zev.SocProfile
import com.ixtatia.mbprotokit.dto.car.zev.TheftWarningReasonState
import com.ixtatia.mbprotokit.dto.car.zev.VehicleChargingBreakClockTimer
import com.ixtatia.mbprotokit.dto.car.zev.VehicleChargingProgramParameter
import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.dto.car.Day as MBPDay
import com.ixtatia.mbprotokit.dto.car.drivingmodes.DrivingModeState as MBPDrivingModeState
import com.ixtatia.mbprotokit.dto.car.headunit.WeeklyProfile as MBPWeeklyProfile

// The value of each attribute of the update as the status cache stores it: states as their
// numbers, flags as 0 and 1, structured values as the app's model.

internal fun Boolean.mapAuxheatActiveState() = BooleanToIntMapper(this)
/**
 * Returns the receiver unchanged. Every Int extension here that returns this stores the number
 * exactly as the update carried it, so a change of meaning on the vehicle side reaches the cache
 * as is.
 */
internal fun Int.mapAuxheatState() = this
internal fun Int.mapAuxheatTimeSelection() = this
internal fun Int.mapBatteryState() = this
/**
 * All flags mapped with toInt() share that one conversion, so changing toInt() changes the stored
 * value of each of them together.
 */
internal fun Boolean.mapDecklidLockState() = toInt()
internal fun Boolean.mapDecklidState() = toInt()
internal fun Boolean.mapDoorLockStateFrontLeft() = toInt()
internal fun Boolean.mapDoorStateFrontLeft() = toInt()
internal fun Boolean.mapDoorLockStateFrontRight() = toInt()
internal fun Boolean.mapDoorStateFrontRight() = toInt()
internal fun Boolean.mapDoorLockStateGas() = toInt()
internal fun Boolean.mapDoorLockStateRearLeft() = toInt()
internal fun Boolean.mapDoorStateRearLeft() = toInt()
internal fun Boolean.mapDoorLockStateRearRight() = toInt()
internal fun Boolean.mapDoorStateRearRight() = toInt()
internal fun Int.mapZeTimeReset() = this
internal fun Int.mapZeTimeStart() = this
internal fun Boolean.mapEngineHoodStatus() = toInt()
internal fun Boolean.mapElectricalRangeSkipIndication() = toInt()
internal fun Boolean.mapEngineState() = toInt()
internal fun Int.mapFilterParticleState() = this
internal fun Int.mapIgnitionState() = this
internal fun Int.mapInteriorProtectionStatus() = this
internal fun Boolean.mapKeyActivationState() = toInt()
internal fun Int.mapLanguageHu() = this
internal fun Boolean.mapLastParkEventNotConfirmed() = toInt()
internal fun Int.mapParkEventSensorStatus() = this
internal fun Boolean.mapLiquidRangeSkipIndication() = toInt()
internal fun Int.mapLockStateOverall() = this
internal fun Int.mapOdo() = this
internal fun Boolean.mapParkBrakeState() = toInt()
internal fun Int.mapParkEventLevel() = this
internal fun Int.mapParkEventType() = this
internal fun Int.mapPositionErrorCode() = this
internal fun Boolean.mapProximityCalculationRequired() = toInt()
internal fun Boolean.mapRemoteStartActive() = BooleanToIntMapper(this)
internal fun Int.mapRooftopState() = this
internal fun Boolean.mapSpeedUnitFromIc() = toInt()
internal fun Int.mapSunroofEventState() = this
internal fun Boolean.mapSunroofEventActive() = toInt()
internal fun Int.mapSunroofState() = this
internal fun Int.mapSunroofBlindFrontState() = this
internal fun Int.mapSunroofBlindRearState() = this
internal fun Boolean.mapTemperatureUnitHu() = toInt()
internal fun Boolean.mapTheftAlarmActive() = BooleanToIntMapper(this)
internal fun Boolean.mapTheftSystemArmed() = toInt()
internal fun Boolean.mapTimeFormatHu() = toInt()
internal fun Int.mapTireLevelPrw() = this
internal fun Int.mapTireMarkerFrontLeft() = this
internal fun Int.mapTireMarkerFrontRight() = this
internal fun Int.mapTireMarkerRearLeft() = this
internal fun Int.mapTireMarkerRearRight() = this
internal fun Int.mapTireSensorAvailable() = this
internal fun Int.mapTowProtectionSensorStatus() = this
internal fun Boolean.mapTrackingStateHu() = toInt()
internal fun Boolean.mapVehicleDataConnectionState() = toInt()
internal fun Int.mapVTime() = this
internal fun Boolean.mapWarningBrakeFluid() = toInt()
internal fun Boolean.mapWarningBrakeLiningWear() = toInt()
internal fun Boolean.mapWarningCoolantLevelLow() = toInt()
internal fun Boolean.mapWarningEngineLight() = toInt()
internal fun Boolean.mapWarningLowBattery() = toInt()
internal fun Int.mapWarningTireLamp() = this
internal fun Boolean.mapWarningTireSprw() = toInt()
internal fun Int.mapWarningTireSrdk() = this
internal fun Boolean.mapWarningWashWater() = toInt()
internal fun Int.mapWindowsBlindRearState() = this
internal fun Int.mapWindowsBlindRearLeftState() = this
internal fun Int.mapWindowsBlindRearRightState() = this
internal fun Int.mapWindowsStateOverall() = this
internal fun Int.mapWindowsStateFrontLeft() = this
internal fun Int.mapWindowsStateFrontRight() = this
internal fun Int.mapWindowsStateRearLeft() = this
internal fun Int.mapWindowsStateRearRight() = this
internal fun Int.mapFlipWindowStatus() = this
internal fun Boolean.mapZevActiveState() = toInt()
/**
 * The selected program stays a raw number here, while mapChargingPrograms turns program numbers
 * into ChargingProgram entries.
 */
internal fun Int.mapSelectedChargeProgram() = this
internal fun Int.mapChargingMode() = this
internal fun Int.mapSmartCharging() = this
internal fun Int.mapSmartChargingAtDeparture2() = this
internal fun Int.mapSmartChargingAtDeparture() = this
internal fun DepartureTimeMode.mapDepartureTimeMode() = DepartureTimeModeIdMapper(this)
internal fun MBPDay.mapDepartureTimeWeekday() = DayIdMapper(this)
internal fun MBPDay.mapEndOfChargeTimeWeekday() = DayIdMapper(this)
internal fun Boolean.mapPrecondActive() = toInt()
internal fun Boolean.mapPrecondAtDeparture() = toInt()
internal fun Boolean.mapPrecondAtDepartureDisable() = toInt()
internal fun PrecondErrorState.mapPrecondError() = PrecondErrorIdMapper(this)
/**
 * Goes through FlagToIntMapper rather than toInt(), so the declared result is Int?; with a
 * non-null receiver the mapper's let block always runs and calls toInt.
 */
internal fun Boolean.mapPrecondNow() = FlagToIntMapper(this)
/**
 * Reads the id the same way as mapPrecondError, so both error attributes store the same number for
 * the same PrecondErrorState.
 */
internal fun PrecondErrorState.mapPrecondNowError() = PrecondNowErrorIdMapper(this)
internal fun Boolean.mapPrecondSeatFrontLeft() = FlagToIntMapper(this)
internal fun Boolean.mapPrecondSeatFrontRight() = toInt()
internal fun Boolean.mapPrecondSeatRearLeft() = toInt()
internal fun Boolean.mapPrecondSeatRearRight() = toInt()
/**
 * Each SocProfile becomes a business SocProfile with the same time and soc; an empty list gives an
 * empty list.
 */
internal fun List<SocProfile>.mapSocprofile() = SocProfileListMapper(this)
/**
 * The list keeps its size and order. Besides the program, each parameter's max SoC, auto unlock,
 * location-based charging, weekly profile, clock timer, max charging current and eco charging are
 * copied unchanged. For example, a parameter with program number 1 gets the business enum's second
 * entry.
 */
internal fun List<VehicleChargingProgramParameter>.mapChargingPrograms() = ChargingProgramParameterListMapper(this)
internal fun Boolean.mapBidirectionalChargingActive() = FlagToIntMapper(this)
internal fun Int.mapHybridWarnings() = this
/**
 * Stores only the limitation's id; the infrastructure error, next departure weekday, departure
 * icon and theft warning reason below are reduced to their id the same way.
 */
internal fun ChargingLimitation.mapAcChargingCurrentLimitation() = ChargingLimitationIdMapper(this)
/**
 * The charging error is a number passed through, while the infrastructure error next to it arrives
 * as an object and is reduced to its id.
 */
internal fun Int.mapChargingError() = this
internal fun ChargingErrorInfrastructure.mapChargingErrorInfrastructure() = ChargingErrorInfrastructureIdMapper(this)
internal fun List<VehicleChargingBreakClockTimer>.mapChargingBreakClockTimers() = ChargingBreakClockTimerListMapper(this)
internal fun Int.mapChargingTimeType() = this
internal fun Boolean.mapChargingActive() = toInt()
/**
 * Takes the id through NextDepartureTimeWeekdayIdMapper, whereas the departure and end-of-charge
 * weekdays go through DayIdMapper.
 */
internal fun MBPDay.mapNextDepartureTimeWeekday() = NextDepartureTimeWeekdayIdMapper(this)
internal fun DepartureTimeIcon.mapDepartureTimeIcon() = DepartureTimeIconIdMapper(this)
internal fun Int.mapChargingStatus() = this
internal fun ChargeFlapStatus.mapChargeFlapDCStatus() = ChargeFlapDCStatusIdMapper(this)
internal fun ChargeFlapStatus.mapChargeFlapACStatus() = ChargeFlapACStatusIdMapper(this)
internal fun CouplerLockStatus.mapChargeCouplerDCLockStatus() = ChargeCouplerDCLockStatusIdMapper(this)
internal fun CouplerLockStatus.mapChargeCouplerACLockStatus() = ChargeCouplerACLockStatusIdMapper(this)
internal fun CouplerStatus.mapChargeCouplerDCStatus() = ChargeCouplerDCStatusIdMapper(this)
internal fun CouplerStatus.mapChargeCouplerACStatus() = ChargeCouplerACStatusIdMapper(this)
/**
 * Rebuilds the control as a business object. The protocol charging status at ordinal 2 becomes the
 * business status at ordinal 2, and an ordinal past the end of the business enum gives
 * NOT_DEFINED. Duration, info, power, service status, availability and use case are copied.
 */
internal fun ChargingPowerControl.mapChargingPowerControl() = ChargingPowerControlMapper(this)
internal fun MBPWeeklyProfile.mapWeeklyProfile() = WeeklyProfileMapper(this)
/**
 * Teenage and valet driving modes share DrivingModeStateIdMapper, so both are stored in one
 * numbering.
 */
internal fun MBPDrivingModeState.mapTeenageDrivingMode() = DrivingModeStateIdMapper(this)
internal fun MBPDrivingModeState.mapValetDrivingMode() = DrivingModeStateIdMapper(this)
internal fun TheftWarningReasonState.mapLastTheftWarningReason() = TheftWarningReasonIdMapper(this)
internal fun Int.mapStateOverall() = this
internal fun Int.mapVehicleLockState() = this
internal fun Int.mapFuelFlapState() = this

/**
 * Makes one business SpeedAlertConfiguration per entry in list order, copying the end timestamp in
 * seconds, the threshold in km/h and its display value unchanged.
 */
internal fun List<VehicleEvents.SpeedAlertConfiguration>.mapSpeedAlertConfiguration() =
    map { SpeedAlertConfiguration(it.endTimestampInS, it.thresholdInKph, it.thresholdDisplayValue) }

/** Pairs of day number and minutes since midnight; a day number the app does not know is UNKNOWN. */
internal fun List<Pair<Int, Int>>.mapWeeklySetHU() =
    map { (day, minutes) -> DayTime(Day.values().getOrElse(day) { Day.UNKNOWN }, minutes) }

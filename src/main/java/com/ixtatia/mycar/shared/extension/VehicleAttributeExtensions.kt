/*
 * Converts raw vehicle attributes into screen states, component values and plain values for the
 * app's pages. Most converters first wrap an attribute as a VehicleProperty (ValidNoUnit,
 * ValidWithUnit, NoValue or Invalid) using its validity flags, value and unit. They then pick a
 * target value from that case, so validity is decided before the value itself is read. Composite
 * helpers on VehicleStatus, Zev and Engine combine several of these results in a fixed priority
 * order where the first matching condition wins. None of the functions keep state. The JvmName
 * annotations give the same-named map and getValue overloads distinct JVM names, because their
 * generic receivers erase to one signature.
 */
@file:JvmName("VehicleAttributeExtensionsKt")
@file:JvmMultifileClass

package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.Door
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.ResetStart
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState as VehicleWindowState
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorOverallLockState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.screen.leafpage.window.WindowsOverallState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

import kotlin.Pair
import kotlin.Triple
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Auxheat
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatWarnings
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.Sunroof
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindState
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsOverallState
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofState as VehicleSunroofState
import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore
import com.ixtatia.mbcarkit.business.model.vehicle.RooftopState as BpmlRooftopState
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofEventState
import com.ixtatia.mbcarkit.business.model.vehicle.WindowBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindState
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindsOverallState
import com.ixtatia.mycar.screen.shared.model.AutomaticRainClosingState
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockState
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mbcarkit.business.model.vehicle.Statistics
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mbcarkit.business.model.vehicle.DoorOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.TirePressureComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingError
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.DisabledState
import com.ixtatia.mbcarkit.business.model.vehicle.HybridWarningState
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.OverallZevStatus
import com.ixtatia.ris.enterprise.shared.extension.isNoUnitPropertyInvalid
import com.ixtatia.mbcarkit.business.model.vehicle.BatteryState
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.NextServiceConfig
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.shared.VehicleInfoChecker
import kotlin.math.abs
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.Engine
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.INVALID
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.INVALID_REMOTE_START_ACTIVE
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.NO_VALUE_ENGINE_RUNNING
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.UNKNOWN
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_NOT_RUNNING_CAN_START
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_RUNNING_CAN_STOP
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_RUNNING_KEY_START
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineChecksState
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent

// Mapping helpers that turn vehicle attributes into screen states.
fun VehicleAttribute<VehicleWindowState, NoUnit>.map(): WindowState {
    // The wrapping is written out inline. For this NoUnit attribute the class comparison always
    // holds, so any valid non-null value becomes ValidNoUnit. A valid attribute with a null value
    // ends as Invalid, and a NoValue attribute becomes NoValue.
    val property = when {
        isValid -> {
            when {
                value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value!!)
                }
                value != null && unit != null -> {
                    VehicleProperty.ValidWithUnit(value!!, unit!!)
                }
                else -> VehicleProperty.Invalid()
            }
        }
        isNoValue -> {
            VehicleProperty.NoValue()
        }
        else -> {
            VehicleProperty.Invalid()
        }
    }
    // Only ValidNoUnit reaches the value mapping. A vehicle UNKNOWN is shown as NO_VALUE here,
    // while the overall-status mapper below turns its UNKNOWN into INVALID. Any other property
    // case falls to INVALID.
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when (property.value) {
            // Both airing positions collapse into VENTILATE, and an intermediate window is treated
            // the same as a fully opened one.
            VehicleWindowState.AIRING_POSITION, VehicleWindowState.AIRING_INTERMEDIATE -> WindowState.VENTILATE
            VehicleWindowState.INTERMEDIATE, VehicleWindowState.OPENED -> WindowState.OPENED
            VehicleWindowState.RUNNING -> WindowState.RUNNING
            VehicleWindowState.CLOSED -> WindowState.CLOSED
            VehicleWindowState.UNKNOWN -> WindowState.NO_VALUE
        }
        is VehicleProperty.NoValue -> WindowState.NO_VALUE
        else -> WindowState.INVALID
    }
}

/**
 * This overload's receiver erases to the same JVM type as the window-state map above, so it needs
 * its own JVM name.
 */
@JvmName("map_2")
fun VehicleAttribute<WindowsOverallStatus, NoUnit>.map(): WindowsOverallState {
    val property = when {
        isValid -> {
            when {
                value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value!!)
                }
                value != null && unit != null -> {
                    VehicleProperty.ValidWithUnit(value!!, unit!!)
                }
                else -> VehicleProperty.Invalid()
            }
        }
        isNoValue -> {
            VehicleProperty.NoValue()
        }
        else -> {
            VehicleProperty.Invalid()
        }
    }
    // A vehicle UNKNOWN overall status is shown as INVALID, whereas NoValue gives NO_VALUE. The
    // remaining statuses map one to one.
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when (property.value) {
            WindowsOverallStatus.OPEN -> WindowsOverallState.OPEN
            WindowsOverallStatus.CLOSED -> WindowsOverallState.CLOSED
            WindowsOverallStatus.COMPLETELY_OPEN -> WindowsOverallState.COMPLETELY_OPEN
            WindowsOverallStatus.AIRING -> WindowsOverallState.AIRING
            WindowsOverallStatus.RUNNING -> WindowsOverallState.RUNNING
            WindowsOverallStatus.UNKNOWN -> WindowsOverallState.INVALID
        }
        is VehicleProperty.NoValue -> WindowsOverallState.NO_VALUE
        else -> WindowsOverallState.INVALID
    }
}

/**
 * Combines two window states by precedence: INVALID, then NO_VALUE, then RUNNING, then both
 * OPENED, then either OPENED, then either VENTILATE, else CLOSED. For example, (OPENED, VENTILATE)
 * gives OPEN, (OPENED, OPENED) gives COMPLETELY_OPEN, and (INVALID, NO_VALUE) gives INVALID
 * because the invalid check runs first.
 */
fun Pair<WindowState, WindowState>.map(): WindowsOverallState = when {
    first == WindowState.INVALID || second == WindowState.INVALID -> WindowsOverallState.INVALID
    first == WindowState.NO_VALUE || second == WindowState.NO_VALUE -> WindowsOverallState.NO_VALUE
    first == WindowState.RUNNING || second == WindowState.RUNNING -> WindowsOverallState.RUNNING
    first == WindowState.OPENED && second == WindowState.OPENED -> WindowsOverallState.COMPLETELY_OPEN
    first == WindowState.OPENED || second == WindowState.OPENED -> WindowsOverallState.OPEN
    first == WindowState.VENTILATE || second == WindowState.VENTILATE -> WindowsOverallState.AIRING
    else -> WindowsOverallState.CLOSED
}

/**
 * Uses the same inline wrapping as the window mappers. NoValue yields NO_VALUE, a valid null value
 * or any invalid status yields INVALID, and the four lock statuses map one to one.
 */
fun VehicleAttribute<DoorLockOverallStatus, NoUnit>.mapLockOverallState(): DoorOverallLockState {
    val property = when {
        isValid -> {
            when {
                value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value!!)
                }
                value != null && unit != null -> {
                    VehicleProperty.ValidWithUnit(value!!, unit!!)
                }
                else -> VehicleProperty.Invalid()
            }
        }
        isNoValue -> {
            VehicleProperty.NoValue()
        }
        else -> {
            VehicleProperty.Invalid()
        }
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when (property.value) {
            DoorLockOverallStatus.LOCKED -> DoorOverallLockState.LOCKED
            DoorLockOverallStatus.UNLOCKED -> DoorOverallLockState.UNLOCKED
            DoorLockOverallStatus.NOT_EXISTING -> DoorOverallLockState.NOT_EXISTING
            DoorLockOverallStatus.UNKNOWN -> DoorOverallLockState.UNKNOWN
        }
        is VehicleProperty.NoValue -> DoorOverallLockState.NO_VALUE
        else -> DoorOverallLockState.INVALID
    }
}

/**
 * Keeps status, lastChanged and unit, and only narrows the value. Double.toInt truncates toward
 * zero, so 12.9 becomes 12 and -3.7 becomes -3. A null value stays null.
 */
fun <T : Enum<*>> VehicleAttribute<Double, T>.convertToIntAttribute(): VehicleAttribute<Int, T> =
    VehicleAttribute(status, lastChanged, value?.toInt(), unit)

/**
 * Converts both halves, so a reset/start pair always comes back with matching Int types.
 */
fun <T : Enum<*>> ResetStart<Double, T>.convertToIntAttribute(): ResetStart<Int, T> =
    ResetStart(reset.convertToIntAttribute(), start.convertToIntAttribute())

/**
 * Combines the door's open state with its lock status. An opened door reports OPENED whatever its
 * lock, and a closed door reports its valid lock status (UNLOCKED or LOCKED) ahead of plain
 * CLOSED. When the open state has no value, the lock status alone decides through LockStatus.map.
 */
fun Door.map(): DoorState {
    val property = when {
        state.isValid -> {
            when {
                state.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(state.value!!)
                }
                state.value != null && state.unit != null -> {
                    VehicleProperty.ValidWithUnit(state.value!!, state.unit!!)
                }
                else -> VehicleProperty.Invalid()
            }
        }
        state.isNoValue -> {
            VehicleProperty.NoValue()
        }
        else -> {
            VehicleProperty.Invalid()
        }
    }
    val lockProperty = when {
        lockStatus.isValid -> {
            when {
                lockStatus.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(lockStatus.value!!)
                }
                lockStatus.value != null && lockStatus.unit != null -> {
                    VehicleProperty.ValidWithUnit(lockStatus.value!!, lockStatus.unit!!)
                }
                else -> VehicleProperty.Invalid()
            }
        }
        lockStatus.isNoValue -> {
            VehicleProperty.NoValue()
        }
        else -> {
            VehicleProperty.Invalid()
        }
    }
    // Example: state CLOSED with lock LOCKED gives LOCKED, while state CLOSED with an invalid lock
    // gives CLOSED. State NoValue with lock UNLOCKED gives UNLOCKED, and state NoValue with lock
    // NoValue gives NO_VALUE. Any other open-state case gives INVALID.
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when {
            property.value == OpenStatus.OPENED -> DoorState.OPENED
            lockProperty is VehicleProperty.ValidNoUnit && lockProperty.value == LockStatus.UNLOCKED -> DoorState.UNLOCKED
            lockProperty is VehicleProperty.ValidNoUnit && lockProperty.value == LockStatus.LOCKED -> DoorState.LOCKED
            property.value == OpenStatus.CLOSED -> DoorState.CLOSED
            else -> DoorState.INVALID
        }
        is VehicleProperty.NoValue -> when (lockProperty) {
            is VehicleProperty.ValidNoUnit -> lockStatus.value!!.map()
            is VehicleProperty.NoValue -> DoorState.NO_VALUE
            else -> DoorState.INVALID
        }
        else -> DoorState.INVALID
    }
}

/**
 * An unknown lock status is shown as INVALID rather than as a separate unknown door state.
 */
fun LockStatus.map(): DoorState = when (this) {
    LockStatus.LOCKED -> DoorState.LOCKED
    LockStatus.UNLOCKED -> DoorState.UNLOCKED
    LockStatus.UNKNOWN -> DoorState.INVALID
}

/**
 * Assembles the whole aux heat screen state from the auxheat block. The status and the warning
 * come from their own mappers. Runtime defaults to 0 unless it is valid with a value. The three
 * timer values go through getValue, which returns 0 for any timer that is not valid with a unit.
 */
fun VehicleStatus.mapToAuxHeatState(): AuxHeatState {
    val status = this.auxheat.mapToAuxHeatStatus()
    val warnings = this.auxheat.warnings.mapToWarning()
    val property = this.auxheat.runtime.run {
        when {
            isValid -> {
                when {
                    value != null && NoUnit::class == NoUnit::class -> {
                        VehicleProperty.ValidNoUnit(value!!)
                    }
                    value != null && unit != null -> {
                        VehicleProperty.ValidWithUnit(value!!, unit!!)
                    }
                    else -> VehicleProperty.Invalid()
                }
            }
            isNoValue -> {
                VehicleProperty.NoValue()
            }
            else -> {
                VehicleProperty.Invalid()
            }
        }
    }
    // A valid runtime of, for example, 30 becomes 30. NoValue, Invalid and a valid null all give
    // 0, so the screen cannot tell a zero runtime from a missing one.
    val runtimeFromProperty = when (property) {
        is VehicleProperty.ValidNoUnit -> property.value.toInt()
        else -> 0
    }
    val timeSelection = this.auxheat.timeSelection.mapToTimeSelection()
    val firstTime = this.auxheat.time1.getValue()
    val secondTime = this.auxheat.time2.getValue()
    val thirdTime = this.auxheat.time3.getValue()
    return AuxHeatState(
        status,
        warnings,
        runtimeFromProperty,
        timeSelection,
        Triple(firstTime, secondTime, thirdTime)
    )
}

// Wraps the attribute into a VehicleProperty: valid values become ValidNoUnit (for NoUnit) or
// ValidWithUnit, missing values NoValue and everything else Invalid.
private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> =
    if (isValid()) {
        // U is reified, so this compares the attribute's declared unit type at run time. NoUnit
        // attributes with a value become ValidNoUnit even without a unit object, while
        // unit-bearing attributes need both a value and a unit.
        if (value != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue()) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }

/**
 * Branches are tested top to bottom and the first match wins. Example: activeState ACTIVE with
 * state HEATING_AUTO gives HEATING_AUTO. activeState INACTIVE gives INACTIVE whatever the state
 * says. activeState ACTIVE with state NoValue and a valid runtime falls through to HEATING_NORMAL,
 * and with no runtime it ends as ACTIVE.
 */
fun Auxheat.mapToAuxHeatStatus(): AuxHeatStatus {
    val activeState = activeState.toVehicleProperty()
    val state = state.toVehicleProperty()
    val runtime = runtime.toVehicleProperty()
    return when {
        // all properties are not valid
        activeState is VehicleProperty.Invalid && state is VehicleProperty.Invalid -> AuxHeatStatus.INVALID
        // all properties are not set
        activeState.isNotValidProperty() && state.isNotValidProperty() -> AuxHeatStatus.NO_VALUE
        // all useful properties are not available and state is inactive
        activeState.isNotValidProperty() && runtime.isNotValidProperty() && state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.INACTIVE -> AuxHeatStatus.INACTIVE
        // active is deactivated
        activeState is VehicleProperty.ValidNoUnit && activeState.value == ActiveState.INACTIVE -> AuxHeatStatus.INACTIVE
        // auxheat is heating normal
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_NORMAL -> AuxHeatStatus.HEATING_NORMAL
        // auxheat is heating auto
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_AUTO -> AuxHeatStatus.HEATING_AUTO
        // auxheat is heating manual
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_MANUAL -> AuxHeatStatus.HEATING_MANUAL
        // auxheat is heating post
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_POST -> AuxHeatStatus.HEATING_POST
        // auxheat is ventilation normal
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.VENTILATION_NORMAL -> AuxHeatStatus.VENTILATION_NORMAL
        // auxheat is ventilation post
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.VENTILATION_POST -> AuxHeatStatus.VENTILATION_POST
        // impossible state
        state is VehicleProperty.ValidNoUnit && state.value != AuxheatState.INACTIVE -> {
            // Any valid state not covered by the branches above, other than INACTIVE, is logged
            // with its value and reported as INVALID.
            MBLoggerKit.w("Auxheat impossible value: ${state.value}")
            AuxHeatStatus.INVALID
        }
        // no further state information but runtime data -> heating
        runtime is VehicleProperty.ValidNoUnit -> AuxHeatStatus.HEATING_NORMAL
        // else not useful data -> active
        else -> AuxHeatStatus.ACTIVE
    }
}

/**
 * Only the first matching flag is reported, in the order listed. A warnings value with both
 * noBudget and lowVoltage set yields NO_BUDGET. A non-valid attribute, or a value with no flag
 * set, yields null.
 */
fun VehicleAttribute<AuxheatWarnings, NoUnit>.mapToWarning(): AuxHeatWarning? {
    val warnings = toVehicleProperty()
    return if (warnings is VehicleProperty.ValidNoUnit) {
        when {
            warnings.value.fuelOnReserve() -> AuxHeatWarning.FUEL_ON_RESERVE
            warnings.value.noBudget() -> AuxHeatWarning.NO_BUDGET
            warnings.value.lowVoltage() -> AuxHeatWarning.LOW_VOLTAGE
            warnings.value.systemError() -> AuxHeatWarning.SYSTEM_ERROR
            warnings.value.lowVoltageOperation() -> AuxHeatWarning.LOW_VOLTAGE_OPERATION
            warnings.value.budgetEmpty() -> AuxHeatWarning.BUDGET_EMPTY
            warnings.value.runningError() -> AuxHeatWarning.RUNNING_ERROR
            warnings.value.reserveReached() -> AuxHeatWarning.RESERVE_REACHED
            else -> null
        }
    } else {
        null
    }
}

/**
 * Falls back to NONE whenever the attribute is not ValidNoUnit, so callers always get a selection
 * to show.
 */
fun VehicleAttribute<AuxheatTimeSelectionState, NoUnit>.mapToTimeSelection(): AuxheatTimeSelectionState {
    val time = toVehicleProperty()
    return if (time is VehicleProperty.ValidNoUnit) {
        time.value
    } else {
        AuxheatTimeSelectionState.NONE
    }
}

/**
 * True only for a valid ON value. Invalid, NoValue and OFF all read as false.
 */
fun VehicleAttribute<OnOffState, NoUnit>.isOn(): Boolean {
    val onOff = toVehicleProperty()
    return onOff is VehicleProperty.ValidNoUnit && onOff.value == OnOffState.ON
}

fun OnOffState.toBoolean(): Boolean = this == OnOffState.ON

fun Boolean.toOnOffState(): OnOffState = if (this) OnOffState.ON else OnOffState.OFF

/**
 * Passes the lastChanged times of all eight auxheat attributes, in milliseconds, to
 * TimeUtils.LatestUpdate.from. An attribute without lastChanged contributes null.
 */
fun VehicleStatus.getLatestAuxHeatUpdateTime(): Long? = TimeUtils.LatestUpdate.from(
    auxheat.warnings.lastChanged?.time,
    auxheat.activeState.lastChanged?.time,
    auxheat.state.lastChanged?.time,
    auxheat.time1.lastChanged?.time,
    auxheat.time2.lastChanged?.time,
    auxheat.time3.lastChanged?.time,
    auxheat.runtime.lastChanged?.time,
    auxheat.timeSelection.lastChanged?.time
)

/**
 * Groups the many sunroof positions into four screen states. Sliding, anti-booming and
 * intermediate positions count as OPENED, lifted positions count as VENTILATE, and every moving
 * state counts as RUNNING. A vehicle UNKNOWN shows as INVALID.
 */
fun VehicleAttribute<VehicleSunroofState, NoUnit>.mapToSunroofStatus(): SunroofState {
    val sunroof = toVehicleProperty()
    return when (sunroof) {
        // no value
        is VehicleProperty.NoValue -> SunroofState.NO_VALUE
        is VehicleProperty.ValidNoUnit -> {
            when (sunroof.value) {
                // closed
                VehicleSunroofState.CLOSED -> SunroofState.CLOSED
                // opened
                VehicleSunroofState.OPENED,
                VehicleSunroofState.ANTI_BOOMING,
                VehicleSunroofState.INTERMEDIATE_SLIDING,
                VehicleSunroofState.ANTI_BOOMING_LIFTING,
                VehicleSunroofState.INTERMEDIATE_POSITION -> SunroofState.OPENED
                // tilt up/ventilate
                VehicleSunroofState.OPEN_LIFTING,
                VehicleSunroofState.INTERMEDIATE_LIFTING -> SunroofState.VENTILATE
                // running
                VehicleSunroofState.RUNNING,
                VehicleSunroofState.OPENING,
                VehicleSunroofState.CLOSING,
                VehicleSunroofState.OPENING_LIFTING,
                VehicleSunroofState.CLOSING_LIFTING -> SunroofState.RUNNING
                // unknown
                VehicleSunroofState.UNKNOWN -> SunroofState.INVALID
            }
        }
        // all other invalid states
        else -> SunroofState.INVALID
    }
}

/**
 * Example: rear OPEN with front CLOSED gives REAR_OPEN, and both OPEN gives OPEN. Rear OPEN with
 * front null also gives OPEN, because the third branch needs only one open blind. Rear null with
 * front CLOSED gives CLOSED, and both null gives null.
 */
@Suppress("ComplexCondition")
fun Sunroof.mapToRollerBlindsOverallState(): SunroofRollerBlindsOverallState? {
    val rear = blindRear.map()
    val front = blindFront.map()
    return when {
        SunroofRollerBlindState.OPEN == rear && front == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.REAR_OPEN
        SunroofRollerBlindState.OPEN == front && rear == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.FRONT_OPEN
        SunroofRollerBlindState.OPEN == rear || front == SunroofRollerBlindState.OPEN -> SunroofRollerBlindsOverallState.OPEN
        SunroofRollerBlindState.CLOSED == rear || front == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.CLOSED
        else -> null
    }
}

/**
 * maps the sunroof blind state to a [SunroofRollerBlindState], null when the value is not valid
 */
@JvmName("map_3")
fun VehicleAttribute<SunroofBlindState, NoUnit>.map(): SunroofRollerBlindState? {
    // wraps the attribute by validity and unit
    val vehicleProperty: VehicleProperty<SunroofBlindState, NoUnit> = when {
        isValid() -> {
            when {
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // Any blind value other than the three opening ones, including COMPLETELY_CLOSED, maps to
    // CLOSED. Only a non-valid attribute gives null.
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        when (vehicleProperty.value) {
            SunroofBlindState.COMPLETELY_OPENED, SunroofBlindState.OPENING, SunroofBlindState.INTERMEDIATE -> {
                SunroofRollerBlindState.OPEN
            }
            SunroofBlindState.COMPLETELY_CLOSED -> {
                SunroofRollerBlindState.CLOSED
            }
            else -> {
                SunroofRollerBlindState.CLOSED
            }
        }
    } else {
        null
    }
}

/**
 * Example: CLOSED, CLOSED, CLOSED gives CLOSED, and CLOSED, OPEN, null gives OPEN. CLOSED, CLOSED,
 * null gives null, since not all three are closed and none is open.
 */
fun Windows.mapToRollerBlindsOverallState(): WindowsRollerBlindsOverallState? {
    val windowsBlindRear = this.blindRear.map()
    val windowsBlindRearLeft = this.blindRearLeft.map()
    val windowsBlindRearRight = this.blindRearRight.map()
    return when {
        //when all 3 blinds are closed
        listOf(
            windowsBlindRear,
            windowsBlindRearLeft,
            windowsBlindRearRight
        ).all { it == WindowsRollerBlindState.CLOSED } -> {
            WindowsRollerBlindsOverallState.CLOSED
        }
        //when at least one blind of the 3 is open
        listOf(
            windowsBlindRear,
            windowsBlindRearLeft,
            windowsBlindRearRight
        ).any { it == WindowsRollerBlindState.OPEN } -> {
            WindowsRollerBlindsOverallState.OPEN
        }
        else -> {
            null
        }
    }
}

/**
 * maps the window blind state to a [WindowsRollerBlindState], null when the value is not valid
 */
@JvmName("map_4")
fun VehicleAttribute<WindowBlindState, NoUnit>.map(): WindowsRollerBlindState? {
    val vehicleProperty: VehicleProperty<WindowBlindState, NoUnit> = when {
        isValid() -> {
            when {
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // COMPLETELY_CLOSED and every value not listed as open map to CLOSED. Only a non-valid
    // attribute returns null.
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        when (vehicleProperty.value) {
            WindowBlindState.COMPLETELY_CLOSED -> {
                WindowsRollerBlindState.CLOSED
            }
            WindowBlindState.INTERMEDIATE, WindowBlindState.COMPLETELY_OPENED -> {
                WindowsRollerBlindState.OPEN
            }
            else -> {
                WindowsRollerBlindState.CLOSED
            }
        }
    } else {
        null
    }
}

/**
 * A valid UNKNOWN becomes NO_VALUE. Any property that is not ValidNoUnit, including NoValue,
 * becomes INVALID, so a missing rooftop value never shows as NO_VALUE.
 */
fun VehicleAttribute<BpmlRooftopState, NoUnit>.mapToRooftopState(): RooftopState {
    val vehicleProperty: VehicleProperty<BpmlRooftopState, NoUnit> = when {
        isValid() -> {
            when {
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        when (vehicleProperty.value) {
            BpmlRooftopState.UNKNOWN -> RooftopState.NO_VALUE
            BpmlRooftopState.OPEN_LOCKED -> RooftopState.OPEN_LOCKED
            BpmlRooftopState.CLOSE_LOCKED -> RooftopState.CLOSE_LOCKED
            BpmlRooftopState.UNLOCKED -> RooftopState.UNLOCKED
        }
    } else {
        RooftopState.INVALID
    }
}

/**
 * Both the event-active flag and the event must be valid, and the flag must be ACTIVE, before the
 * event decides the result. Example: ACTIVE with NONE gives ACTIVE, and ACTIVE with
 * RAIN_LIFT_POSITION gives RAIN. ACTIVE with an event that has no value gives NO_VALUE. An
 * INACTIVE flag, or a flag that is not valid, always gives INVALID.
 */
fun Sunroof.mapToAutomaticRainClosingState(): AutomaticRainClosingState {
    val eventActive = this.isEventActive
    val eventActiveProperty: VehicleProperty<ActiveState, NoUnit> = when {
        eventActive.isValid() -> {
            when {
                eventActive.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = eventActive.value!!)
                }
                eventActive.value != null && eventActive.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = eventActive.value!!, unit = eventActive.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        eventActive.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return if (eventActiveProperty is VehicleProperty.ValidNoUnit) {
        val event = this.event
        val eventProperty: VehicleProperty<SunroofEventState, NoUnit> = when {
            event.isValid() -> {
                when {
                    event.value != null && NoUnit::class == NoUnit::class -> {
                        VehicleProperty.ValidNoUnit(value = event.value!!)
                    }
                    event.value != null && event.unit != null -> {
                        VehicleProperty.ValidWithUnit(value = event.value!!, unit = event.unit!!)
                    }
                    else -> {
                        VehicleProperty.Invalid()
                    }
                }
            }
            event.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        if (eventProperty is VehicleProperty.ValidNoUnit) {
            if (ActiveState.ACTIVE == eventActiveProperty.value) {
                when (eventProperty.value) {
                    SunroofEventState.NONE -> AutomaticRainClosingState.ACTIVE
                    SunroofEventState.RAIN_LIFT_POSITION -> AutomaticRainClosingState.RAIN
                    SunroofEventState.AUTOMATIC_LIFT_POSITION -> AutomaticRainClosingState.LIFT
                    SunroofEventState.VENTILATION_POSITION -> AutomaticRainClosingState.VENTILATION
                    else -> {
                        AutomaticRainClosingState.INVALID
                    }
                }
            } else {
                AutomaticRainClosingState.INVALID
            }
        } else if (eventProperty is VehicleProperty.NoValue) {
            if (ActiveState.ACTIVE == eventActiveProperty.value) {
                AutomaticRainClosingState.NO_VALUE
            } else {
                AutomaticRainClosingState.INVALID
            }
        } else {
            AutomaticRainClosingState.INVALID
        }
    } else {
        AutomaticRainClosingState.INVALID
    }
}

/**
 * Because DistanceUnit and RatioUnit are not NoUnit, each attribute only counts when it is valid
 * with both a value and a unit. The bonus range unit is preferred. The total's unit is used only
 * when the range has none, and null comes back when neither qualifies.
 */
fun EcoScore.mapToUnit(): VehicleAttribute.Unit<*>? {
    val bonusRange = this.bonusRange
    val rangeValue: VehicleProperty<Double, DistanceUnit> = when {
        bonusRange.isValid() -> {
            when {
                bonusRange.value != null && DistanceUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = bonusRange.value!!)
                }
                bonusRange.value != null && bonusRange.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = bonusRange.value!!, unit = bonusRange.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        bonusRange.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    val total = this.total
    val percentageValue: VehicleProperty<Int, RatioUnit> = when {
        total.isValid() -> {
            when {
                total.value != null && RatioUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = total.value!!)
                }
                total.value != null && total.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = total.value!!, unit = total.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        total.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when {
        rangeValue is VehicleProperty.ValidWithUnit -> rangeValue.unit
        percentageValue is VehicleProperty.ValidWithUnit -> percentageValue.unit
        else -> null
    }
}

/**
 * ClockHourUnit is not NoUnit, so a valid value needs a unit object to reach ValidWithUnit.
 * Otherwise the result is 0, for example for NoValue, Invalid or a missing unit.
 */
fun VehicleAttribute<Int, ClockHourUnit>.getValue(): Int {
    val vehicleProperty: VehicleProperty<Int, ClockHourUnit> = when {
        isValid() -> {
            when {
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            (vehicleProperty.value as Number).toInt()
        }
        else -> {
            0
        }
    }
}

/**
 * Same rule as the Int variant: a valid value with a unit is returned, anything else becomes 0L.
 */
@JvmName("getValue_2")
fun VehicleAttribute<Long, ClockHourUnit>.getValue(): Long {
    val vehicleProperty: VehicleProperty<Long, ClockHourUnit> = when {
        isValid() -> {
            when {
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            (vehicleProperty.value as Number).toLong()
        }
        else -> {
            0
        }
    }
}

/**
 * Unlike getValue, a missing or invalid time comes back as null, so callers can tell it apart from
 * a real zero.
 */
fun VehicleAttribute<Int, ClockHourUnit>.getTimeValue(): Int? {
    val vehicleProperty: VehicleProperty<Int, ClockHourUnit> = when {
        isValid() -> {
            when {
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            // The value is taken as Int directly rather than converted through Number as getValue
            // does.
            vehicleProperty.value
        }
        else -> {
            null
        }
    }
}


@JvmName("getTimeValue_2")
fun VehicleAttribute<Long, ClockHourUnit>.getTimeValue(): Long? =
    when (val property = toVehicleProperty()) {
        is VehicleProperty.Invalid -> value
        is VehicleProperty.ValidWithUnit -> property.value
        else -> null
    }

/**
 * An ELECTRIC fuel type wins over electricOnly. Example: ELECTRIC with electricOnly true still
 * reads electric.distance.reset. A combustion car with electricOnly true reads distanceZe.reset,
 * which is already Int. Everything else reads the Double distance.reset and truncates it.
 */
fun Statistics.distanceFromReset(
    fuelType: FuelType?,
    electricOnly: Boolean = false
): VehicleAttribute<Int, DistanceUnit> =
    when {
        fuelType == FuelType.ELECTRIC -> electric.distance.reset.convertToIntAttribute()
        electricOnly -> distanceZe.reset
        else -> distance.reset.convertToIntAttribute()
    }

/**
 * Uses the same precedence as distanceFromReset, applied to the start values.
 */
fun Statistics.distanceFromStart(
    fuelType: FuelType?,
    electricOnly: Boolean = false
): VehicleAttribute<Int, DistanceUnit> =
    when {
        fuelType == FuelType.ELECTRIC -> electric.distance.start.convertToIntAttribute()
        electricOnly -> distanceZe.start
        else -> distance.start.convertToIntAttribute()
    }

/**
 * A null fuel type gives null. Gas and fuel-cell plug-in use the gas range, converted from Double.
 * Electric uses the electric range. Plug-in, combustion and hybrid use the liquid range.
 */
fun VehicleStatus.mapToMainRange(fuelType: FuelType?): VehicleAttribute<Int, DistanceUnit>? =
    when (fuelType) {
        null -> null
        FuelType.GAS,
        FuelType.FUEL_CELL_PLUGIN -> tank.gasRange.convertToIntAttribute()
        FuelType.ELECTRIC -> tank.electricRange
        FuelType.PLUGIN,
        FuelType.COMBUSTION,
        FuelType.HYBRID -> tank.liquidRange
    }

/**
 * Mirrors mapToMainRange for levels: gas and fuel-cell plug-in use the converted gas level,
 * electric uses the state of charge, and the rest use the liquid level.
 */
fun VehicleStatus.mapToMainLevel(fuelType: FuelType?): VehicleAttribute<Int, RatioUnit>? =
        when (fuelType) {
            null -> null
            FuelType.GAS,
            FuelType.FUEL_CELL_PLUGIN -> tank.gasLevel.convertToIntAttribute()
            FuelType.ELECTRIC -> vehicle.soc
            FuelType.PLUGIN,
            FuelType.COMBUSTION,
            FuelType.HYBRID -> tank.liquidLevel
        }

/**
 * Only plug-in, fuel-cell plug-in and hybrid have a secondary range, and it is the electric range.
 * Every other type, and null, gives null.
 */
fun VehicleStatus.mapToSecondaryRange(fuelType: FuelType?): VehicleAttribute<Int, DistanceUnit>? =
        when (fuelType) {
            null -> null
            FuelType.PLUGIN,
            FuelType.FUEL_CELL_PLUGIN,
            FuelType.HYBRID -> tank.electricRange
            else -> null
        }

/**
 * The secondary level is the state of charge for the same three fuel types as the secondary range.
 * Otherwise it is null.
 */
fun VehicleStatus.mapToSecondaryLevel(fuelType: FuelType?): VehicleAttribute<Int, RatioUnit>? =
        when (fuelType) {
            null -> null
            FuelType.PLUGIN,
            FuelType.HYBRID,
            FuelType.FUEL_CELL_PLUGIN -> vehicle.soc
            else -> null
        }

/**
 * Compares the mapped overall lock state, so an overall lock that is invalid or has no value is
 * never reported as unlocked.
 */
fun VehicleStatus.isUnlocked(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.UNLOCKED

fun VehicleStatus.isEngineHoodOpen(): Boolean =
    vehicle.engineHoodStatus.mapOpenState() == OpenStatus.OPENED

fun VehicleStatus.isLocked(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.LOCKED

/**
 * Checks only the four side doors; the decklid is not included. Any single door mapped to OPENED
 * makes the result true.
 */
fun VehicleStatus.hasOpenDoor(): Boolean =
    doors.frontLeft.mapOpenState() == OpenStatus.OPENED
        || doors.frontRight.mapOpenState() == OpenStatus.OPENED
        || doors.rearLeft.mapOpenState() == OpenStatus.OPENED
        || doors.rearRight.mapOpenState() == OpenStatus.OPENED

/**
 * Each door goes through Door.map, where an opened door reports OPENED, so only closed or
 * unknown-open doors with a valid UNLOCKED lock count. The final check reads the raw doorLockState
 * value without looking at its status.
 */
fun VehicleStatus.hasUnlockedDoors(): Boolean =
    doors.frontLeft.map() == DoorState.UNLOCKED
        || doors.frontRight.map() == DoorState.UNLOCKED
        || doors.rearLeft.map() == DoorState.UNLOCKED
        || doors.rearRight.map() == DoorState.UNLOCKED
        || vehicle.doorLockState.value == DoorLockState.UNLOCKED

/**
 * True only for a valid overall lock status of UNKNOWN. NoValue and Invalid map to other states.
 */
fun VehicleStatus.isVehicleLockUnknown(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.UNKNOWN

fun VehicleStatus.getKeysDeactivatedProperty(): VehicleProperty<KeyActivationState, NoUnit> =
    theft.keyActivationState.toVehicleProperty()

/**
 * Reads the raw value without checking the status flags.
 */
fun VehicleStatus.isEngineRunning(): Boolean =
    engine.engineRunningState.value == RunningState.RUNNING

/**
 * False unless the ignition is valid and exactly OFF.
 */
fun VehicleStatus.isIgnitionStateOff(): Boolean =
    engine.ignitionState.toVehicleProperty().run {
        this is VehicleProperty.ValidNoUnit && value == IgnitionState.OFF
    }

fun VehicleStatus.isIgnitionStateLock(): Boolean =
    engine.ignitionState.toVehicleProperty().run {
        this is VehicleProperty.ValidNoUnit && value == IgnitionState.LOCK
    }

/**
 * The safe cast yields null for non-valid properties, so any non-valid brake status reads as not
 * inactive.
 */
fun VehicleStatus.isParkingBrakeInactive(): Boolean =
    vehicle.parkBrakeStatus.toVehicleProperty().run {
        (this as? VehicleProperty.ValidNoUnit)?.value == ActiveState.INACTIVE
    }

/**
 * Like the inactive check, any non-valid brake status reads as false.
 */
fun VehicleStatus.isParkingBrakeActive(): Boolean =
    vehicle.parkBrakeStatus.toVehicleProperty().run {
        (this as? VehicleProperty.ValidNoUnit)?.value == ActiveState.ACTIVE
    }

/**
 * Tested in this order, so a valid LOCKED wins. NoValue and Invalid overall lock states both end
 * as INVALID, because none of the three checks matches them.
 */
fun VehicleStatus.getVehicleLockStatus(): CarComponent<VehicleLockComponent> =
    when {
        isLocked() -> VehicleLockComponent.LOCKED
        isUnlocked() -> VehicleLockComponent.UNLOCKED
        isVehicleLockUnknown() -> VehicleLockComponent.UNKNOWN
        else -> VehicleLockComponent.INVALID
    }

/**
 * The sunroof's NO_VALUE is shown as the component's UNKNOWN. INVALID and any other state become
 * INVALID.
 */
fun VehicleStatus.getSunroofStatus(): SunroofComponent =
    when (windows.sunroof.status.mapToSunroofStatus()) {
        SunroofState.CLOSED -> SunroofComponent.CLOSED
        SunroofState.OPENED -> SunroofComponent.OPEN
        SunroofState.VENTILATE -> SunroofComponent.VENTILATE
        SunroofState.RUNNING -> SunroofComponent.RUNNING
        SunroofState.NO_VALUE -> SunroofComponent.UNKNOWN
        else -> SunroofComponent.INVALID
    }

/**
 * Decided by the raw status flag first. Only a VALID flag reads the value, and an unrecognised
 * flag gives UNKNOWN.
 */
fun VehicleStatus.getIgnitionStatus(): IgnitionComponent =
    when (engine.ignitionState.status) {
        StatusEnum.VALID -> getIgnitionValue()
        StatusEnum.INVALID -> IgnitionComponent.INVALID
        StatusEnum.NO_VALUE -> IgnitionComponent.NO_VALUE
        else -> IgnitionComponent.UNKNOWN
    }

/**
 * A valid status whose value is null, or anything else that is not ValidNoUnit, ends as UNKNOWN
 * rather than INVALID.
 */
fun VehicleStatus.getIgnitionValue(): IgnitionComponent {
    val ignitionState: VehicleAttribute<IgnitionState, NoUnit> = engine.ignitionState
    val property: VehicleProperty<IgnitionState, NoUnit> = when {
        ignitionState.isValid() -> when {
            ignitionState.value != null && NoUnit::class == NoUnit::class ->
                VehicleProperty.ValidNoUnit(ignitionState.value!!)
            ignitionState.value != null && ignitionState.unit != null ->
                VehicleProperty.ValidWithUnit(ignitionState.value!!, ignitionState.unit!!)
            else -> VehicleProperty.Invalid()
        }
        ignitionState.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit -> {
            when (property.value) {
                IgnitionState.LOCK -> IgnitionComponent.LOCK
                IgnitionState.OFF -> IgnitionComponent.OFF
                IgnitionState.ACCESSORY -> IgnitionComponent.ACCESSORY
                IgnitionState.ON -> IgnitionComponent.ON
                IgnitionState.START -> IgnitionComponent.START
                IgnitionState.UNKNOWN -> IgnitionComponent.UNKNOWN
                else -> IgnitionComponent.INVALID
            }
        }
        else -> IgnitionComponent.UNKNOWN
    }
}

/**
 * As with ignition, the status flag decides first. A VALID flag defers to the value checks.
 */
fun VehicleStatus.getParkingBrakeStatus() =
    when (vehicle.parkBrakeStatus.status) {
        StatusEnum.VALID -> getParkingBrakeValue()
        StatusEnum.INVALID -> ParkingBrakeComponent.INVALID
        StatusEnum.NO_VALUE -> ParkingBrakeComponent.NO_VALUE
        else -> ParkingBrakeComponent.UNKNOWN
    }

/**
 * A valid flag with a null value, or a value that is neither ACTIVE nor INACTIVE, gives UNKNOWN.
 */
fun VehicleStatus.getParkingBrakeValue() =
    when {
        this.isParkingBrakeActive() -> {
            ParkingBrakeComponent.ACTIVE
        }
        this.isParkingBrakeInactive() -> {
            ParkingBrakeComponent.INACTIVE
        }
        else -> {
            ParkingBrakeComponent.UNKNOWN
        }
    }

/**
 * Takes the srdk state from the monitoring-mode status built by getTirePressureMonitoringState.
 * Every state not listed becomes INVALID.
 */
fun VehicleStatus.getTirePressureStatus() =
    when (getTirePressureMonitoringState(this).tireSrdkState) {
        TireSrdkState.NO_WARNING -> TirePressureComponent.NO_WARNING
        TireSrdkState.SOFT_WARNING -> TirePressureComponent.SOFT_WARNING
        TireSrdkState.LOW_PRESSURE -> TirePressureComponent.LOW_PRESSURE
        TireSrdkState.DEFLATION -> TirePressureComponent.DEFLATION
        TireSrdkState.UNKNOWN -> TirePressureComponent.UNKNOWN
        else -> TirePressureComponent.INVALID
    }

/**
 * Maps like the WindowsOverallStatus map above, but onto the valet-parking check component.
 * UNKNOWN shows as INVALID, and NoValue as NO_VALUE.
 */
fun VehicleStatus.getOverallWindowsStatus(): OverallWindowsComponent {
    val overallState: VehicleAttribute<WindowsOverallStatus, NoUnit> = windows.overallState
    val property: VehicleProperty<WindowsOverallStatus, NoUnit> = when {
        overallState.isValid() -> when {
            overallState.value != null && NoUnit::class == NoUnit::class ->
                VehicleProperty.ValidNoUnit(overallState.value!!)
            overallState.value != null && overallState.unit != null ->
                VehicleProperty.ValidWithUnit(overallState.value!!, overallState.unit!!)
            else -> VehicleProperty.Invalid()
        }
        overallState.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit -> {
            when (property.value) {
                WindowsOverallStatus.OPEN -> OverallWindowsComponent.OPEN
                WindowsOverallStatus.CLOSED -> OverallWindowsComponent.CLOSED
                WindowsOverallStatus.COMPLETELY_OPEN -> OverallWindowsComponent.COMPLETELY_OPEN
                WindowsOverallStatus.AIRING -> OverallWindowsComponent.AIRING
                WindowsOverallStatus.RUNNING -> OverallWindowsComponent.RUNNING
                WindowsOverallStatus.UNKNOWN -> OverallWindowsComponent.INVALID
            }
        }
        is VehicleProperty.NoValue -> OverallWindowsComponent.NO_VALUE
        else -> OverallWindowsComponent.INVALID
    }
}

/**
 * A missing overall door state (NoValue) is shown as UNKNOWN, the same as a valid UNKNOWN. Only
 * Invalid gives INVALID.
 */
fun VehicleStatus.getOverallDoorsStatus(): OverallDoorsComponent {
    val stateOverall: VehicleAttribute<DoorOverallStatus, NoUnit> = doors.stateOverall
    val property: VehicleProperty<DoorOverallStatus, NoUnit> = when {
        stateOverall.isValid() -> when {
            stateOverall.value != null && NoUnit::class == NoUnit::class ->
                VehicleProperty.ValidNoUnit(stateOverall.value!!)
            stateOverall.value != null && stateOverall.unit != null ->
                VehicleProperty.ValidWithUnit(stateOverall.value!!, stateOverall.unit!!)
            else -> VehicleProperty.Invalid()
        }
        stateOverall.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit -> {
            when (property.value) {
                DoorOverallStatus.OPEN -> OverallDoorsComponent.OPEN
                DoorOverallStatus.CLOSED -> OverallDoorsComponent.CLOSED
                DoorOverallStatus.NOT_EXISTING -> OverallDoorsComponent.NOT_EXISTING
                DoorOverallStatus.UNKNOWN -> OverallDoorsComponent.UNKNOWN
            }
        }
        is VehicleProperty.NoValue -> OverallDoorsComponent.UNKNOWN
        else -> OverallDoorsComponent.INVALID
    }
}

/**
 * Always asks TirePressureUtils for the tire-pressure-monitoring view of the status.
 */
fun getTirePressureMonitoringState(status: VehicleStatus): TirePressureUtils.TirePressureStatus =
    TirePressureUtils.getTirePressureStatus(status, TirePressureMonitoringState.TIRE_PRESSURE_MONITORING)

/**
 * A one-to-one relabelling of mapToRooftopState, where NO_VALUE becomes UNKNOWN.
 */
fun VehicleStatus.getRooftopStatus(): RooftopComponent {
    return when (vehicle.rooftopState.mapToRooftopState()) {
        RooftopState.OPEN_LOCKED -> RooftopComponent.OPEN_LOCKED
        RooftopState.CLOSE_LOCKED -> RooftopComponent.CLOSE_LOCKED
        RooftopState.UNLOCKED -> RooftopComponent.UNLOCKED
        RooftopState.NO_VALUE -> RooftopComponent.UNKNOWN
        RooftopState.INVALID -> RooftopComponent.INVALID
    }
}

/**
 * Summarises the four side windows and the flip window into one component value. The flip window
 * is read only as opened or not.
 */
fun VehicleStatus.getWindowsStatus(): WindowsComponent {

    val windowsStateList =
        listOf(
            windows.frontLeft.map(),
            windows.frontRight.map(),
            windows.rearLeft.map(),
            windows.rearRight.map()
        )

    with(windowsStateList) {

        val frontWindowOpeningStatus = windows.flipWindowStatus.mapOpenState() == OpenStatus.OPENED

        // validWindowCount counts every state except INVALID, so windows with NO_VALUE are
        // included. VENTILATE windows are counted both as open and as airing. Two of the values
        // are booleans despite their names.
        val validWindowCount = count { it != WindowState.INVALID }
        val noValueWindowCount = any { it == WindowState.NO_VALUE }
        val runningWindowCount = count { it == WindowState.RUNNING }
        val openWindowCount =
            count { it == WindowState.OPENED || it == WindowState.VENTILATE }
        val airingWindowCount = count { it == WindowState.VENTILATE }
        val closedWindowCount = any { it == WindowState.CLOSED }

        // Example: flip closed and [OPENED, CLOSED, CLOSED, VENTILATE] gives valid 4, no running,
        // airing 1 of 4 and open 2, so openWindowsCount(4, 2) returns TWO_OPEN. With the flip open
        // the call becomes openWindowsCount(5, 3), giving THREE_OPEN. A flip open with all side
        // windows closed gives FLIP_OPEN before any other check.
        return when {
            frontWindowOpeningStatus && openWindowCount == 0 -> WindowsComponent.FLIP_OPEN
            validWindowCount == 0 -> WindowsComponent.INVALID
            noValueWindowCount -> WindowsComponent.UNKNOWN
            runningWindowCount > 0 -> runningWindowsCount(
                validWindowCount,
                runningWindowCount
            )
            airingWindowCount == validWindowCount -> WindowsComponent.ALL_AIRING
            // An opened flip window counts as one more open window
            openWindowCount > 0 -> openWindowsCount(
                validWindowCount + if (frontWindowOpeningStatus) 1 else 0,
                openWindowCount + if (frontWindowOpeningStatus) 1 else 0
            )
            closedWindowCount -> WindowsComponent.CLOSED
            else -> WindowsComponent.INVALID
        }
    }
}

/**
 * Counts the side doors by their mapped open state. A null mapping means the door has no usable
 * state and is left out of the valid count.
 */
fun VehicleStatus.getDoorsStatus(): DoorComponent {
    val doorsStateList =
        listOf(
            doors.frontLeft.mapOpenState(),
            doors.frontRight.mapOpenState(),
            doors.rearLeft.mapOpenState(),
            doors.rearRight.mapOpenState()
        )
    with(doorsStateList) {
        val validOpeningDoorCount = count { it != null }
        val unknownDoorCount = any { it == OpenStatus.UNKNOWN }
        val openDoorCount = count { it == OpenStatus.OPENED }
        val closedWindowCount = any { it == OpenStatus.CLOSED }

        // Example: [OPENED, CLOSED, null, CLOSED] gives valid 3 and open 1, so openDoorsCount(3,
        // 1) returns ONE_OPEN. One UNKNOWN door turns the whole result into UNKNOWN, even if other
        // doors are open.
        return when {
            validOpeningDoorCount == 0 -> DoorComponent.INVALID
            unknownDoorCount -> DoorComponent.UNKNOWN
            openDoorCount > 0 -> openDoorsCount(validOpeningDoorCount, openDoorCount)
            closedWindowCount -> DoorComponent.CLOSED
            else -> DoorComponent.INVALID
        }
    }
}

/**
 * Reads the raw flap value and ignores the status flags. Only a null value yields INVALID.
 */
fun VehicleStatus.getFuelFlapStatus(): FuelFlapComponent =
    when (vehicle.fuelFlapState.value) {
        OpenStatus.CLOSED -> FuelFlapComponent.FLAP_CLOSED
        OpenStatus.OPENED -> FuelFlapComponent.FLAP_OPEN
        OpenStatus.UNKNOWN -> FuelFlapComponent.UNKNOWN
        null -> FuelFlapComponent.INVALID
    }

/**
 * The match against actualCount is tested first, so 3 running out of 3 valid gives ALL_MOVING, not
 * THREE_MOVING. Counts above 3 that differ from actualCount, or 0, also give ALL_MOVING.
 */
fun runningWindowsCount(
    actualCount: Int,
    runningCount: Int
): WindowsComponent {
    return when (runningCount) {
        actualCount -> WindowsComponent.ALL_MOVING
        3 -> WindowsComponent.THREE_MOVING
        2 -> WindowsComponent.TWO_MOVING
        1 -> WindowsComponent.ONE_MOVING
        else -> WindowsComponent.ALL_MOVING
    }
}

/**
 * Same rule as runningWindowsCount: equal to actualCount gives ALL_OPEN first, so 2 open out of 2
 * valid gives ALL_OPEN. Counts of 3, 2 and 1 name themselves, and any other count gives ALL_OPEN.
 */
fun openWindowsCount(
    actualCount: Int,
    openCount: Int
): WindowsComponent {
    return when (openCount) {
        actualCount -> WindowsComponent.ALL_OPEN
        3 -> WindowsComponent.THREE_OPEN
        2 -> WindowsComponent.TWO_OPEN
        1 -> WindowsComponent.ONE_OPEN
        else -> WindowsComponent.ALL_OPEN
    }
}

/**
 * Equal counts give ALL_OPEN before the numbered cases, so 2 open out of 2 valid doors gives
 * ALL_OPEN.
 */
fun openDoorsCount(
    actualCount: Int,
    openCount: Int
): DoorComponent {
    return when (openCount) {
        actualCount -> DoorComponent.ALL_OPEN
        3 -> DoorComponent.THREE_OPEN
        2 -> DoorComponent.TWO_OPEN
        1 -> DoorComponent.ONE_OPEN
        else -> DoorComponent.ALL_OPEN
    }
}

/**
 * A null mapped hood state becomes INVALID.
 */
fun VehicleStatus.getHoodStatus(): HoodComponent =
    when (vehicle.engineHoodStatus.mapOpenState()) {
        OpenStatus.CLOSED -> HoodComponent.CLOSED
        OpenStatus.OPENED -> HoodComponent.OPEN
        OpenStatus.UNKNOWN -> HoodComponent.UNKNOWN
        else -> HoodComponent.INVALID
    }


/**
 * Priority: a real charging error first, then the stop-vehicle hybrid warning, then the charging
 * status, else UNKNOWN. Example: error CABLE with status CHARGING gives CABLE. Error NONE with
 * warning STOP_VEHICLE_CHARGE_BATTERY gives that warning. Error NONE, no warning and status FAST
 * gives CHARGING.
 */
fun Zev.getOverallZevStatus(): OverallZevStatus {
    val chargingStatus = this.chargingStatus.toVehicleProperty()
    val zevChargingStatus = when (chargingStatus) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            chargingStatus.value as ChargingStatus
        }
        else -> {
            null
        }
    }
    val chargingError = this.chargingError.toVehicleProperty()
    val zevChargingError = when (chargingError) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            chargingError.value as ChargingError
        }
        else -> {
            null
        }
    }
    val hybridWarnings = this.hybridWarnings.toVehicleProperty()
    val zevHybridWarning = when (hybridWarnings) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            hybridWarnings.value as HybridWarningState
        }
        else -> {
            null
        }
    }
    return when {
        zevChargingError != null && zevChargingError != ChargingError.NONE &&
                zevChargingError != ChargingError.UNKNOWN -> {
            mapZevChargingErrorToOverAllZevStatus(chargingError = zevChargingError)
        }
        zevHybridWarning == HybridWarningState.STOP_VEHICLE_CHARGE_BATTERY -> {
            OverallZevStatus.STOP_VEHICLE_CHARGE_BATTERY
        }
        zevChargingStatus != null -> {
            mapZevChargingStatusToOverAllZevStatus(chargingStatus = zevChargingStatus)
        }
        else -> {
            OverallZevStatus.UNKNOWN
        }
    }
}

/**
 * SLOW and FAST both show as CHARGING. Any status not listed gives UNKNOWN.
 */
private fun mapZevChargingStatusToOverAllZevStatus(chargingStatus: ChargingStatus): OverallZevStatus {
    return when (chargingStatus) {
        ChargingStatus.CHARGING_ENDS -> OverallZevStatus.CHARGING_ENDS
        ChargingStatus.CHARGE_BREAK -> OverallZevStatus.CHARGE_BREAK
        ChargingStatus.UNPLUGGED -> OverallZevStatus.UNPLUGGED
        ChargingStatus.FAILURE -> OverallZevStatus.FAILURE
        ChargingStatus.CHARGING,
        ChargingStatus.SLOW,
        ChargingStatus.FAST -> OverallZevStatus.CHARGING
        ChargingStatus.DISCHARGING -> OverallZevStatus.DISCHARGING
        else -> OverallZevStatus.UNKNOWN
    }
}

/**
 * Only the four listed errors have their own status; other errors give UNKNOWN.
 */
private fun mapZevChargingErrorToOverAllZevStatus(chargingError: ChargingError): OverallZevStatus {
    return when (chargingError) {
        ChargingError.CABLE -> OverallZevStatus.CABLE
        ChargingError.CHARGING_DISORDER -> OverallZevStatus.CHARGING_DISORDER
        ChargingError.CHARGING_STATION -> OverallZevStatus.CHARGING_STATION
        ChargingError.CHARGING_TYPE -> OverallZevStatus.CHARGING_TYPE
        else -> OverallZevStatus.UNKNOWN
    }
}

/**
 * NoValue gives NO_VALUE, Invalid or a valid null gives UNKNOWN, and the three valid modes map one
 * to one.
 */
fun VehicleAttribute<DepartureTimeMode, NoUnit>.mapToLocalZevDepartureTimeMode(): DepartureTimeViewModel.ZevDepartureTimeMode {
    val departureTimeMode = this.toVehicleProperty()
    return when (departureTimeMode) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            when (departureTimeMode.value as DepartureTimeMode) {
                DepartureTimeMode.DISABLED -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED
                }
                DepartureTimeMode.SINGLE -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE
                }
                DepartureTimeMode.WEEKLY -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY
                }
            }
        }
        is VehicleProperty.NoValue -> {
            DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE
        }
        else -> {
            DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN
        }
    }
}

/**
 * Returns (weekday, time). DISABLED gives (null, null), SINGLE with a time gives (null, time), and
 * WEEKLY with a time gives (weekday, time), where the weekday may still be null. Every other case,
 * including a valid mode without a time, gives (null, -1).
 */
fun Zev.mapToZevDepartureTime(): Pair<Day?, Int?> {
    val time = this.departureTime.getTimeValue()
    val weekday = this.departureTimeWeekday.toVehicleProperty()
    val zevWeekday = when (weekday) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            weekday.value as Day
        }
        else -> {
            null
        }
    }
    val departureTimeMode = this.departureTimeMode.mapToLocalZevDepartureTimeMode()
    return when {
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED -> {
            Pair(null,null)
        }
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE && time != null  -> {
            Pair(null,time)
        }
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY && time != null  -> {
            Pair(zevWeekday,time)
        }
        else -> {
            Pair(null,-1)
        }
    }
}

/**
 * Three-valued: true or false for a valid value, false when there is no value, and null only when
 * the attribute is invalid.
 */
fun Zev.isPrecondAtDepartureTimeActive(): Boolean? {
    val departureTime = this.precondAtDeparture.toVehicleProperty()
    return when  (departureTime) {
        is VehicleProperty.ValidNoUnit<*, *> -> {
            departureTime.value == ActiveState.ACTIVE
        }
        is VehicleProperty.NoValue -> {
            false
        }
        else -> {
            null
        }
    }
}

/**
 * True only for a valid DISABLED value. Every non-valid case reads as not disabled.
 */
fun Zev.isPrecondAtDepartureControlDisabled() : Boolean {
    val controlDisabled = this.precondAtDepartureDisable.toVehicleProperty()
    return controlDisabled is VehicleProperty.ValidNoUnit<*, *>
            && controlDisabled.value == DisabledState.DISABLED
}

/**
 * Returns true only when the mode property passes isNoUnitPropertyInvalid and the departure time
 * property is Invalid or ValidNoUnit. Otherwise it returns false.
 */
fun Zev.isDepartureTimeInvalid(): Boolean {
    val departureTimeMode = this.departureTimeMode.toVehicleProperty()
    return when {
        departureTimeMode.isNoUnitPropertyInvalid()  -> {
            val departureTime = this.departureTime.toVehicleProperty()
            departureTime is VehicleProperty.Invalid<*, *> || departureTime is VehicleProperty.ValidNoUnit<*, *>
        }
        else -> {
            false
        }
    }
}

/**
 * Any non-valid program falls back to DEFAULT, so callers always get a program.
 */
fun Zev.mapToSelectedChargingProgram(): ChargingProgram {
    val selectedChargeProgram = this.selectedChargeProgram.toVehicleProperty()
    return when (selectedChargeProgram){
        is VehicleProperty.ValidNoUnit<*, *> -> {
            selectedChargeProgram.value as ChargingProgram
        } else -> {
            ChargingProgram.DEFAULT
        }
    }
}


/**
 * Returns the list only when the attribute is ValidNoUnit; otherwise it returns null.
 */
fun Zev.mapToChargingPrograms(): List<VehicleChargingProgramParameter>? = chargingPrograms
    .toVehicleProperty()
    .let { if (it is VehicleProperty.ValidNoUnit) it.value else null }

/**
 * Because non-valid programs map to DEFAULT, a missing program never reads as INSTANT.
 */
internal fun Zev.isInstantProgramActivated() = ChargingProgram.INSTANT == this.mapToSelectedChargingProgram()

/**
 * Combines the lastChanged times of the selected program and the program list.
 */
fun VehicleStatus.getLatestChargingProgramUpdateTime() = TimeUtils.LatestUpdate.from(
    zev.selectedChargeProgram.lastChanged?.time,
    zev.chargingPrograms.lastChanged?.time
)

/**
 * The day count takes precedence over the distance, and distance is used only when the days are
 * not valid. When neither is usable, the result is a default-constructed NextServiceConfig.
 */
fun VehicleData.mapNextServiceToConfig(
    vehicleInfoChecker: VehicleInfoChecker
): NextServiceConfig {
    val nextServiceIntervalDays = serviceIntervalDays.toVehicleProperty()
    val nextServiceDistanceKm = serviceIntervalDistance.toVehicleProperty()

    // remaining distance at or below which the service warning is shown
    val warningTime = if (
        vehicleInfoChecker.isVehicleOfClass("447")
        || vehicleInfoChecker.isVehicleOfClass("448")
    ) {
        // Vehicles of the two listed classes warn from 2000 remaining distance, all others from
        // 1000.
        2000
    } else {
        1000
    }
    val daysRemaining = if (nextServiceIntervalDays is VehicleProperty.ValidNoUnit) {
        nextServiceIntervalDays.value
    } else {
        null
    }
    // The distance is parsed from the unit's display string and truncated, so "1234.7" gives 1234.
    // Text that does not parse gives null, which skips the distance branch.
    val distanceInKm = if (nextServiceDistanceKm is VehicleProperty.ValidWithUnit) {
        nextServiceDistanceKm.unit.displayValue.toDoubleOrNull()?.toInt()
    } else {
        null
    }
    // A missing display unit falls back to the unspecified distance unit.
    val unit = if (nextServiceDistanceKm is VehicleProperty.ValidWithUnit)
        nextServiceDistanceKm.unit.displayUnit ?: DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
    else
        DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
    val defaultUnit = DistanceUnit.MILES
    val state = when {
        daysRemaining != null -> {
            // Zero days counts as overdue. The warning at 30 days or fewer also covers overdue
            // counts, so -5 days gives OVERDUE with daysValue 5 and isWarning true.
            val state = if (daysRemaining > 0) {
                NextServiceConfig.State.OK_DAYS
            } else {
                NextServiceConfig.State.OVERDUE
            }
            NextServiceConfig(
                state = state,
                daysValue = abs(daysRemaining),
                isWarning = daysRemaining <= 30
            )
        }
        // Example with a warning threshold of 1000: 800 gives OK_DISTANCE with distanceValue 800
        // and a warning. 0 gives OVERDUE, and -150 gives OVERDUE with distanceValue 150. Both of
        // those warn, since any value at or below the threshold does.
        distanceInKm != null -> {
            val state = if (distanceInKm > 0) {
                NextServiceConfig.State.OK_DISTANCE

            } else {
                NextServiceConfig.State.OVERDUE
            }
            NextServiceConfig(
                state = state,
                distanceValue = abs(distanceInKm),
                distanceUnit = unit,
                isWarning = distanceInKm <= warningTime
            )
        }
        else -> NextServiceConfig()
    }
    return state
}


/**
 * A valid measurement timestamp wins. It is given in seconds and multiplied by 1000 into
 * milliseconds. Otherwise the lastChanged times of the pressure warning and of each tire's
 * pressure and warning level are combined.
 */
fun VehicleStatus.getLatestTirePressureUpdateTime(): Long? {
    val measurementTimestampInSeconds = tires.pressureMeasurementTimestampInSeconds.toVehicleProperty()
    return if (measurementTimestampInSeconds is VehicleProperty.ValidNoUnit) {
        TimeUtils.LatestUpdate.from(measurementTimestampInSeconds.value * 1000)
    } else {
        TimeUtils.LatestUpdate.from(
            warnings.tireLevelPrw.lastChanged?.time,
            tires.frontLeft.pressureKpa.lastChanged?.time,
            tires.frontLeft.warningLevel.lastChanged?.time,
            tires.frontRight.pressureKpa.lastChanged?.time,
            tires.frontRight.warningLevel.lastChanged?.time,
            tires.rearLeft.pressureKpa.lastChanged?.time,
            tires.rearLeft.warningLevel.lastChanged?.time,
            tires.rearRight.pressureKpa.lastChanged?.time,
            tires.rearRight.warningLevel.lastChanged?.time
        )
    }
}


/**
 * A missing value and a valid UNKNOWN both show as NO_VALUE. SERVICE_DISABLED is shown as ORANGE.
 */
fun VehicleStatus.mapToStarterBatteryState(): StarterBatteryState = vehicle.starterBatteryState
    .toVehicleProperty()
    .let {
        when (it) {
            is VehicleProperty.Invalid -> StarterBatteryState.INVALID
            is VehicleProperty.NoValue -> StarterBatteryState.NO_VALUE
            is VehicleProperty.ValidNoUnit -> when (it.value) {
                BatteryState.VEHICLE_NOT_AVAILABLE,
                BatteryState.GREEN -> StarterBatteryState.GREEN
                BatteryState.YELLOW -> StarterBatteryState.YELLOW
                BatteryState.RED -> StarterBatteryState.RED
                BatteryState.SERVICE_DISABLED -> StarterBatteryState.ORANGE
                BatteryState.UNKNOWN -> StarterBatteryState.NO_VALUE
            }
            else -> StarterBatteryState.NO_VALUE
        }
    }

/**
 * Each field uses the map overload that matches its attribute's value type. Most return null when
 * invalid, and some return an UNKNOWN value when there is no value.
 */
fun VehicleStatus.mapToCarAlarmState() = CarAlarmState(
    alarmActivateState = theft.alarmActive.map(),
    warningReasonState = theft.lastTheftWarningReason.map(),
    towProtectionSensorStatus = theft.towProtectionSensorStatus.map(),
    interiorProtectionSensorStatus = theft.interiorProtectionStatus.map(),
    parkEventSensorStatus = theft.collision.parkEventSensorStatus.map(),
    systemArmed = theft.systemArmed.map()
)

/**
 * A missing park event becomes UNKNOWN. Only an invalid attribute gives null.
 */
@JvmName("map_5")
fun VehicleAttribute<LastParkEventState, NoUnit>.map(): LastParkEventState? {
    return when (this.toVehicleProperty()) {
        is VehicleProperty.ValidNoUnit -> this.value
        is VehicleProperty.NoValue -> LastParkEventState.UNKNOWN
        else -> null
    }
}

/**
 * Only a VALID status reads the configurations. The one with the latest end timestamp is chosen,
 * treating a null end as 0. A null or empty list falls back to a zero configuration.
 */
internal fun VehicleStatus.mapToSpeedAlertState() = when (this.vehicle.speedAlertConfiguration.status) {
    StatusEnum.VALID -> {
        // use the configuration that ends last
        val configuration =
            vehicle.speedAlertConfiguration.value?.maxByOrNull { it.endTimestampInSeconds ?: 0L }
                ?: SpeedAlertConfiguration(0L, 0, "")
        SpeedAlertState(
            configuration.endTimestampInSeconds,
            configuration.thresholdInKilometersPerHour,
            configuration.thresholdDisplayValue
        )
    }
    else -> { // invalid or no value
        SpeedAlertState(0, 0, "")
    }
}

/**
 * Both driving-mode helpers share the private DrivingModeState map, so no value gives UNKNOWN and
 * an invalid mode gives null.
 */
internal fun VehicleStatus.mapToValetDrivingModeState(): DrivingModeState? = drivingModes.valetDrivingMode.map()
internal fun VehicleStatus.mapToTeenageDrivingModeState(): DrivingModeState? = drivingModes.teenageDrivingMode.map()


/**
 * As with map_5, NoValue becomes UNKNOWN and Invalid becomes null, so callers can tell a missing
 * mode from a broken one.
 */
@JvmName("map_6")
private fun VehicleAttribute<DrivingModeState, NoUnit>.map(): DrivingModeState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        DrivingModeState.UNKNOWN
    } else {
        null
    }
}

/**
 * Valid values pass through, NoValue becomes UNKNOWN, and Invalid becomes null.
 */
@JvmName("map_7")
fun VehicleAttribute<ActiveSelectionState, NoUnit>.map(): ActiveSelectionState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ActiveSelectionState.UNKNOWN
    } else {
        null
    }
}

/**
 * Follows the same three-way pattern: value, UNKNOWN for no value, null for invalid.
 */
@JvmName("map_8")
fun VehicleAttribute<ActiveState, NoUnit>.map(): ActiveState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ActiveState.UNKNOWN
    } else {
        null
    }
}

/**
 * Follows the same three-way pattern: value, UNKNOWN for no value, null for invalid.
 */
@JvmName("map_9")
fun VehicleAttribute<ArmedState, NoUnit>.map(): ArmedState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ArmedState.UNKNOWN
    } else {
        null
    }
}

/**
 * Only positive timestamps pass by default. Example: 1500 gives 1500, and -1 gives null. 0 gives
 * null unless allowZeroAsTimestamp is true, in which case it gives 0.
 */
fun VehicleAttribute<Long, NoUnit>.mapEventTime(allowZeroAsTimestamp: Boolean = false): Long? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit && ((vehicleProperty.value > 0 || vehicleProperty.value == 0L && allowZeroAsTimestamp))) {
        vehicleProperty.value
    } else {
        null
    }
}

/**
 * Unlike the state maps above, NoValue also gives null here.
 */
@JvmName("map_10")
fun VehicleAttribute<ParkEventLevel, NoUnit>.map(): ParkEventLevel? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else {
        null
    }
}

/**
 * Both NoValue and Invalid give null.
 */
@JvmName("map_11")
fun VehicleAttribute<TheftWarningReasonState, NoUnit>.map(): TheftWarningReasonState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else {
        null
    }
}

/**
 * An invalid running state wins first, then the no-value cases, then an invalid remote-start flag.
 * Only after those does the valid running state combine with the remote-start flag.
 */
fun Engine.map(): RemoteEngineState {
    val engineRunningStateProperty = engineRunningState.toVehicleProperty()
    val remoteStartActiveStateProperty = remoteStartActiveState.toVehicleProperty()

    return if (engineRunningStateProperty is VehicleProperty.Invalid) {
        INVALID
    } else if (engineRunningStateProperty is VehicleProperty.NoValue && remoteStartActiveStateProperty is VehicleProperty.NoValue) {
        NO_VALUE_BOTH_ENGINE_STATE
    } else if (engineRunningStateProperty is VehicleProperty.NoValue) {
        NO_VALUE_ENGINE_RUNNING
    } else if (remoteStartActiveStateProperty is VehicleProperty.Invalid) {
        INVALID_REMOTE_START_ACTIVE
    } else {
        when (engineRunningStateProperty) {
            is VehicleProperty.ValidNoUnit -> {
                // A remote-start flag that is not valid, for example NoValue, counts as both
                // active and inactive. So RUNNING with a NoValue flag gives
                // VALUE_RUNNING_CAN_STOP, and NOT_RUNNING gives VALUE_NOT_RUNNING_CAN_START for
                // ACTIVE, INACTIVE or a missing flag. A valid UNKNOWN flag yields UNKNOWN.
                if (engineRunningStateProperty.value == RunningState.NOT_RUNNING && (remoteStartActiveStateProperty.isInactiveOrIgnore() || remoteStartActiveStateProperty.isActiveOrIgnore())) {
                    VALUE_NOT_RUNNING_CAN_START
                } else if (engineRunningStateProperty.value == RunningState.RUNNING && remoteStartActiveStateProperty.isActiveOrIgnore()) {
                    VALUE_RUNNING_CAN_STOP
                } else if (engineRunningStateProperty.value == RunningState.RUNNING && remoteStartActiveStateProperty.isInactiveOrIgnore()) {
                    VALUE_RUNNING_KEY_START
                } else {
                    UNKNOWN
                }
            }
            else -> INVALID
        }
    }
}

/**
 * True for any property that is not ValidNoUnit, and for a valid INACTIVE. A valid ACTIVE or
 * UNKNOWN gives false.
 */
private fun VehicleProperty<out ActiveState, NoUnit>.isInactiveOrIgnore(): Boolean {
    return (this as? VehicleProperty.ValidNoUnit<out ActiveState, NoUnit>)?.let { valueOfProperty -> valueOfProperty.value?.let { it == ActiveState.INACTIVE } ?: true } ?: true
}

/**
 * True for any property that is not ValidNoUnit, and for a valid ACTIVE. A valid INACTIVE or
 * UNKNOWN gives false.
 */
private fun VehicleProperty<out ActiveState, NoUnit>.isActiveOrIgnore(): Boolean {
    return (this as? VehicleProperty.ValidNoUnit<out ActiveState, NoUnit>)?.let { valueOfProperty -> valueOfProperty.value?.let { it == ActiveState.ACTIVE } ?: true } ?: true
}

/**
 * Combines the four engine-related lastChanged times by spreading them into LatestUpdate.from.
 */
fun VehicleStatus.getLatestRemoteEngineUpdateTime() =
    arrayOf(engine.engineRunningState.lastChanged?.time, engine.remoteStartActiveState.lastChanged?.time, engine.ignitionState.lastChanged?.time, engine.remoteStartEndtime.lastChanged?.time).let {
        TimeUtils.LatestUpdate.from(*it)
    }

/**
 * Uses the same relabelling as getSunroofStatus but onto the remote-engine component.
 */
private fun VehicleStatus.getRemoteEngineSunroofStatus(): RemoteEngineSunroofComponent {
    val sunroofStatus = windows.sunroof.status.mapToSunroofStatus()
    return when (sunroofStatus) {
        SunroofState.CLOSED -> RemoteEngineSunroofComponent.CLOSED
        SunroofState.OPENED -> RemoteEngineSunroofComponent.OPEN
        SunroofState.VENTILATE -> RemoteEngineSunroofComponent.VENTILATE
        SunroofState.RUNNING -> RemoteEngineSunroofComponent.RUNNING
        SunroofState.NO_VALUE -> RemoteEngineSunroofComponent.UNKNOWN
        else -> RemoteEngineSunroofComponent.INVALID
    }

}

/**
 * A one-to-one relabelling of mapToStarterBatteryState. Any other state becomes INVALID.
 */
fun VehicleStatus.getStarterBatteryStatus(): StarterBatteryComponent {
    val starterBatteryStatus = mapToStarterBatteryState()
    return when (starterBatteryStatus) {
        StarterBatteryState.RED -> StarterBatteryComponent.RED
        StarterBatteryState.GREEN -> StarterBatteryComponent.GREEN
        StarterBatteryState.ORANGE -> StarterBatteryComponent.ORANGE
        StarterBatteryState.YELLOW -> StarterBatteryComponent.YELLOW
        StarterBatteryState.NO_VALUE -> StarterBatteryComponent.NO_VALUE
        else -> StarterBatteryComponent.INVALID
    }
}

/**
 * The liquid level must be valid with a unit to count. Example: 15 gives FUEL_LEVEL_LOW, 20 is
 * still low, and 45 gives FUEL_LEVEL_SUFFICIENT. A level with no value gives NO_VALUE, and all
 * other cases give INVALID.
 */
fun VehicleStatus.getTankStatus(): TankComponent {
    val liquidLevel = tank.liquidLevel
    return when {
        liquidLevel.isValidWithUnitAnd { it <= 20 } -> TankComponent.FUEL_LEVEL_LOW
        liquidLevel.isValidWithUnitAnd { true } -> TankComponent.FUEL_LEVEL_SUFFICIENT
        !liquidLevel.isValid() && liquidLevel.isNoValue() -> TankComponent.NO_VALUE
        else -> TankComponent.INVALID
    }
}

/**
 * Uses only the key activation state's lastChanged time.
 */
fun VehicleStatus.getLatestRemoteKeyUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
        theft.keyActivationState.lastChanged?.time
    )
}

/**
 * A running engine skips every pre-start check and goes straight to Engine.map. Otherwise the
 * checks run in order and the first failing one is reported. For example, ignition ACCESSORY
 * together with unlocked doors reports WARNING_IGNITION. Each check needs a valid value, so
 * missing data never blocks a start here.
 */
fun VehicleStatus.mapToRemoteEngineState(): RemoteEngineState {
    return if (isEngineRunning()) {
        engine.map()
    } else {
        when {
            engine.ignitionState
                .isValidNoUnitAnd {
                    it != IgnitionState.LOCK && it != IgnitionState.OFF
                } -> {
                //Condition for engine not starting due to Ignition
                RemoteEngineState.WARNING_IGNITION
            }
            doors.lockStateOverall
                .isValidNoUnitAnd {
                    it == DoorLockOverallStatus.UNLOCKED
                } -> {
                //Condition for engine not starting due to Doors Lock
                RemoteEngineState.WARNING_VEHICLE
            }
            doors.stateOverall
                .isValidNoUnitAnd {
                    it != DoorOverallStatus.CLOSED
                } -> {
                //Condition for engine not starting due to Doors not closed
                RemoteEngineState.WARNING_DOORS
            }
            doors.decklid.state
                .isValidNoUnitAnd {
                    it != OpenStatus.CLOSED
                } -> {
                //Condition for engine not starting due to Trunk not closed
                RemoteEngineState.WARNING_TRUNK
            }
            vehicle.engineHoodStatus
                .isValidNoUnitAnd {
                    it != OpenStatus.CLOSED
                } -> {
                //Condition for engine not starting due to Hood not Closed
                RemoteEngineState.WARNING_ENGINE_HOOD
            }
            windows.overallState
                .isValidNoUnitAnd {
                    it != WindowsOverallStatus.CLOSED
                } -> {
                //Condition for engine not starting due to Windows not Closed
                RemoteEngineState.WARNING_WINDOWS
            }
            // The two lifted sunroof positions count as acceptable alongside CLOSED.
            windows.sunroof.status
                .isValidNoUnitAnd {
                        (it != com.ixtatia.mbcarkit.business.model.vehicle.SunroofState.CLOSED)
                                && (it != com.ixtatia.mbcarkit.business.model.vehicle.SunroofState.OPEN_LIFTING)
                                && (it != com.ixtatia.mbcarkit.business.model.vehicle.SunroofState.INTERMEDIATE_LIFTING)
                } -> {
                //Condition for engine not starting due to Sunroof not closed
                RemoteEngineState.WARNING_SUNROOF
            }
            vehicle.rooftopState
                .isValidNoUnitAnd {
                        (vehicle.rooftopState.value != com.ixtatia.mbcarkit.business.model.vehicle.RooftopState.CLOSE_LOCKED)
                } -> {
                //Condition for engine not starting due to roof top is not closed
                RemoteEngineState.WARNING_ROOF_TOP
            }
            // Uses the same threshold of 20 as getTankStatus, so both agree on what a low tank is.
            tank.liquidLevel
                .isValidWithUnitAnd {
                    it <= 20
                } -> {
                //Condition for Engine Not starting due to Fuel level at or below 20%
                RemoteEngineState.WARNING_TANK
            }
            // A RED starter battery blocks the start. YELLOW and ORANGE do not.
            mapToStarterBatteryState() == StarterBatteryState.RED -> {
                //Condition for BatteryLow
                RemoteEngineState.VALUE_BATTERY_LOW
            }
            else -> {
                //Default condition for Engine Ready/ Engine Not running
                engine.map()
            }
        }
    }
}

/**
 * Gathers the ten check components in the order the RemoteEngineChecksState constructor takes
 * them.
 */
fun VehicleStatus.mapToRemoteEngineChecksState(): RemoteEngineChecksState {
    return RemoteEngineChecksState(
        getVehicleLockStatus(),
        getRemoteEngineSunroofStatus(),
        getRooftopStatus(),
        getOverallWindowsStatus(),
        getOverallDoorsStatus(),
        getHoodStatus(),
        getTrunksStatus(),
        getTankStatus(),
        getStarterBatteryStatus(),
        getIgnitionStatus()
    )
}

// True when the attribute is valid, holds a value, its unit type is NoUnit and the value matches
private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.isValidNoUnitAnd(
    predicate: (T) -> Boolean
): Boolean {
    // The value is read once into a local so the null check smart-casts. The conditions
    // short-circuit, so the predicate only runs on a non-null value of a NoUnit attribute.
    val attributeValue = value
    return isValid() && attributeValue != null && U::class == NoUnit::class && predicate(attributeValue)
}

// True when the attribute is valid, holds a value and a unit of a type other than NoUnit, and the value matches
private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.isValidWithUnitAnd(
    predicate: (T) -> Boolean
): Boolean {
    // Needs a unit type other than NoUnit and a non-null unit object. The predicate sees the raw
    // value, such as a tank level of 15.
    val attributeValue = value
    return isValid() && attributeValue != null && U::class != NoUnit::class && unit != null &&
            predicate(attributeValue)
}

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

// Mapping helpers that turn vehicle attributes into screen states.
fun VehicleAttribute<VehicleWindowState, NoUnit>.map(): WindowState {
    // isValid is tested before isNoValue. A valid attribute whose value is null becomes Invalid,
    // and so does any status that is neither valid nor no-value.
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
            VehicleWindowState.AIRING_POSITION, VehicleWindowState.AIRING_INTERMEDIATE -> WindowState.VENTILATE
            VehicleWindowState.INTERMEDIATE, VehicleWindowState.OPENED -> WindowState.OPENED
            VehicleWindowState.RUNNING -> WindowState.RUNNING
            VehicleWindowState.CLOSED -> WindowState.CLOSED
            // An unknown single window counts as NO_VALUE, while an unknown overall status maps to
            // INVALID.
            VehicleWindowState.UNKNOWN -> WindowState.NO_VALUE
        }
        is VehicleProperty.NoValue -> WindowState.NO_VALUE
        else -> WindowState.INVALID
    }
}

/**
 * Both map extensions take a VehicleAttribute, so on the JVM they erase to the same signature. The
 * distinct JVM name keeps them from clashing.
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
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when (property.value) {
            WindowsOverallStatus.OPEN -> WindowsOverallState.OPEN
            WindowsOverallStatus.CLOSED -> WindowsOverallState.CLOSED
            WindowsOverallStatus.COMPLETELY_OPEN -> WindowsOverallState.COMPLETELY_OPEN
            WindowsOverallStatus.AIRING -> WindowsOverallState.AIRING
            WindowsOverallStatus.RUNNING -> WindowsOverallState.RUNNING
            // UNKNOWN is shown as INVALID here, not as NO_VALUE.
            WindowsOverallStatus.UNKNOWN -> WindowsOverallState.INVALID
        }
        is VehicleProperty.NoValue -> WindowsOverallState.NO_VALUE
        else -> WindowsOverallState.INVALID
    }
}

/**
 * Rules are checked in order, so a worse state on either side wins: INVALID, then NO_VALUE, then
 * RUNNING. For example (OPENED, VENTILATE) gives OPEN, (VENTILATE, CLOSED) gives AIRING, and only
 * (CLOSED, CLOSED) reaches CLOSED.
 */
fun Pair<WindowState, WindowState>.map(): WindowsOverallState = when {
    first == WindowState.INVALID || second == WindowState.INVALID -> WindowsOverallState.INVALID
    first == WindowState.NO_VALUE || second == WindowState.NO_VALUE -> WindowsOverallState.NO_VALUE
    first == WindowState.RUNNING || second == WindowState.RUNNING -> WindowsOverallState.RUNNING
    // Both sides must be OPENED for COMPLETELY_OPEN. One OPENED side falls through to the next
    // rule and gives OPEN.
    first == WindowState.OPENED && second == WindowState.OPENED -> WindowsOverallState.COMPLETELY_OPEN
    first == WindowState.OPENED || second == WindowState.OPENED -> WindowsOverallState.OPEN
    first == WindowState.VENTILATE || second == WindowState.VENTILATE -> WindowsOverallState.AIRING
    else -> WindowsOverallState.CLOSED
}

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
 * toInt() truncates toward zero: 12.9 becomes 12 and -1.5 becomes -1. NaN becomes 0, and values
 * beyond the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE. Status, lastChanged and unit are
 * carried over unchanged, and a null value stays null.
 */
fun <T : Enum<*>> VehicleAttribute<Double, T>.convertToIntAttribute(): VehicleAttribute<Int, T> =
    VehicleAttribute(status, lastChanged, value?.toInt(), unit)

fun <T : Enum<*>> ResetStart<Double, T>.convertToIntAttribute(): ResetStart<Int, T> =
    ResetStart(reset.convertToIntAttribute(), start.convertToIntAttribute())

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
    // When the open state has no value, the result depends on the lock status alone: a valid lock
    // gives LOCKED or UNLOCKED, no value gives NO_VALUE, and anything else gives INVALID.
    return when (property) {
        is VehicleProperty.ValidNoUnit -> when {
            // An open door reports OPENED whatever its lock status says.
            property.value == OpenStatus.OPENED -> DoorState.OPENED
            // Lock status is checked before CLOSED, so a closed door with a valid lock status
            // shows LOCKED or UNLOCKED. CLOSED appears only when the lock status is not valid.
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

fun LockStatus.map(): DoorState = when (this) {
    LockStatus.LOCKED -> DoorState.LOCKED
    LockStatus.UNLOCKED -> DoorState.UNLOCKED
    // An unknown lock status is shown as INVALID.
    LockStatus.UNKNOWN -> DoorState.INVALID
}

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
    // A missing or invalid runtime is reported as 0, which the state cannot tell apart from a real
    // runtime of zero. A valid runtime is truncated by toInt().
    val runtimeFromProperty = when (property) {
        is VehicleProperty.ValidNoUnit -> property.value.toInt()
        else -> 0
    }
    val timeSelection = this.auxheat.timeSelection.mapToTimeSelection()
    val firstTime = this.auxheat.time1.getTimeValue()
    val secondTime = this.auxheat.time2.getTimeValue()
    val thirdTime = this.auxheat.time3.getTimeValue()
    // The Triple keeps the order time1, time2, time3.
    return AuxHeatState(
        status,
        warnings,
        runtimeFromProperty,
        timeSelection,
        Triple(firstTime, secondTime, thirdTime)
    )
}

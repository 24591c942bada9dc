/*
 * Extension functions that turn a vehicle status snapshot into screen states, nullable values and
 * update times. Each raw attribute is sorted into a VehicleProperty: valid with a value, NoValue,
 * or Invalid. That property is then mapped to a component enum, a plain value, or null. The
 * update-time functions pass the lastChanged times of related attributes to
 * TimeUtils.LatestUpdate.from, and getLatestUpdateTime feeds the per-area results into the same
 * call. The JvmName and JvmMultifileClass annotations place these functions in the
 * VehicleAttributeExtensionsKt facade that Java callers use.
 */
@file:JvmName("VehicleAttributeExtensionsKt")
@file:JvmMultifileClass

package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.Door
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingError
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.HybridWarningState
import com.ixtatia.mbcarkit.business.model.vehicle.PrecondErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Combines the decklid's open state and lock state into one trunk component. OPENED wins over any
 * lock value. A closed decklid maps LOCKED to LOCKED and UNLOCKED to CLOSED. If either side is
 * NoValue and neither is Invalid, the result is UNKNOWN. Otherwise it is INVALID. For example, a
 * valid CLOSED state with a NoValue lock gives UNKNOWN, while a valid CLOSED state with an Invalid
 * lock gives INVALID.
 */
fun VehicleStatus.getTrunksStatus(): TrunksComponent {
    val decklidState = doors.decklid.state
    // Attributes without a unit become ValidNoUnit when they carry a value
    val openProperty: VehicleProperty<OpenStatus, NoUnit> = when {
        // An attribute flagged valid but holding a null value is treated as Invalid, not NoValue.
        decklidState.isValid -> decklidState.value?.let { VehicleProperty.ValidNoUnit<OpenStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        decklidState.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // The lock status goes through the same three-way sorting, so both inputs can be matched by
    // type in the final when.
    val decklidLockStatus = doors.decklid.lockStatus
    val lockProperty: VehicleProperty<LockStatus, NoUnit> = when {
        decklidLockStatus.isValid -> decklidLockStatus.value?.let { VehicleProperty.ValidNoUnit<LockStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        decklidLockStatus.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (openProperty) {
        is VehicleProperty.ValidNoUnit -> when (lockProperty) {
            is VehicleProperty.ValidNoUnit -> if (openProperty.value == OpenStatus.OPENED) {
                TrunksComponent.OPEN
            } else {
                // A lock value other than LOCKED or UNLOCKED on a closed decklid gives INVALID,
                // not UNKNOWN.
                when (lockProperty.value) {
                    LockStatus.LOCKED -> TrunksComponent.LOCKED
                    LockStatus.UNLOCKED -> TrunksComponent.CLOSED
                    else -> TrunksComponent.INVALID
                }
            }
            is VehicleProperty.NoValue -> TrunksComponent.UNKNOWN
            else -> TrunksComponent.INVALID
        }
        is VehicleProperty.NoValue -> when (lockProperty) {
            is VehicleProperty.ValidNoUnit, is VehicleProperty.NoValue -> TrunksComponent.UNKNOWN
            else -> TrunksComponent.INVALID
        }
        else -> TrunksComponent.INVALID
    }
}

/**
 * Delegates to the attribute overload below, so the door's open state follows the same valid,
 * NoValue and Invalid rules.
 */
fun Door.mapOpenState(): OpenStatus? {
    return state.mapOpenState()
}

/**
 * Returns the open status when the attribute is valid with a value, and OpenStatus.UNKNOWN when it
 * reports no value. It returns null when the attribute is invalid or valid with a null value.
 * Callers can therefore tell "vehicle says unknown" apart from "data unusable".
 */
fun VehicleAttribute<OpenStatus, NoUnit>.mapOpenState(): OpenStatus? {
    // Attributes without a unit become ValidNoUnit when they carry a value
    val property: VehicleProperty<OpenStatus, NoUnit> = when {
        this.isValid -> this.value?.let { VehicleProperty.ValidNoUnit<OpenStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        this.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (property) {
        is VehicleProperty.ValidNoUnit -> property.value
        is VehicleProperty.NoValue -> OpenStatus.UNKNOWN
        else -> null
    }
}
//endregion

//region VehicleTimeUtils
fun VehicleStatus.getLatestDoorUpdateTime(): Long? {
    // The vehicle-level door lock state and the overall door states are included, so a change to
    // any of them counts as a door update, not only changes to single doors.
    return TimeUtils.LatestUpdate.from(
            vehicle.doorLockState.lastChanged?.time,
            doors.lockStateOverall.lastChanged?.time,
            doors.stateOverall.lastChanged?.time,
            doors.frontLeft.state.lastChanged?.time,
            doors.frontRight.state.lastChanged?.time,
            doors.rearLeft.state.lastChanged?.time,
            doors.rearRight.state.lastChanged?.time,
            doors.decklid.state.lastChanged?.time,
            doors.frontLeft.lockStatus.lastChanged?.time,
            doors.frontRight.lockStatus.lastChanged?.time,
            doors.rearLeft.lockStatus.lastChanged?.time,
            doors.rearRight.lockStatus.lastChanged?.time,
            doors.decklid.lockStatus.lastChanged?.time
    )
}

fun VehicleStatus.getLatestWindowsUpdateTime(): Long? {
    // The vehicle door lock state is included here too, so locking the car also moves the windows
    // update time.
    return TimeUtils.LatestUpdate.from(
            windows.overallState.lastChanged?.time,
            windows.frontLeft.lastChanged?.time,
            windows.frontRight.lastChanged?.time,
            windows.rearLeft.lastChanged?.time,
            windows.rearRight.lastChanged?.time,
            vehicle.doorLockState.lastChanged?.time,
            windows.blindRear.lastChanged?.time,
            windows.blindRearLeft.lastChanged?.time,
            windows.blindRearRight.lastChanged?.time
    )
}

/**
 * The sunroof's event and blind attributes count as well, so the result can change even when the
 * open status has not.
 */
fun VehicleStatus.getLatestSunroofUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            windows.sunroof.status.lastChanged?.time,
            windows.sunroof.event.lastChanged?.time,
            windows.sunroof.isEventActive.lastChanged?.time,
            windows.sunroof.blindFront.lastChanged?.time,
            windows.sunroof.blindRear.lastChanged?.time
    )
}

/**
 * The rooftop has a single source attribute; it still goes through LatestUpdate.from so its result
 * has the same form as the other areas.
 */
fun VehicleStatus.getLatestRooftopUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            vehicle.rooftopState.lastChanged?.time
    )
}

/**
 * Groups battery, odometer and service interval changes under one info update time.
 */
fun VehicleStatus.getLatestInfoUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            vehicle.soc.lastChanged?.time,
            vehicle.odo.lastChanged?.time,
            vehicle.starterBatteryState.lastChanged?.time,
            vehicle.serviceIntervalDays.lastChanged?.time,
            vehicle.serviceIntervalDistance.lastChanged?.time
    )
}

/**
 * Range and level attributes for gas, liquid fuel and electric drive are all included, whatever
 * drive type the vehicle has.
 */
fun VehicleStatus.getLatestTankUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            tank.gasRange.lastChanged?.time,
            tank.liquidRange.lastChanged?.time,
            tank.electricRange.lastChanged?.time,
            tank.gasLevel.lastChanged?.time,
            tank.liquidLevel.lastChanged?.time,
            tank.electricLevel.lastChanged?.time
    )
}

/**
 * JvmOverloads gives Java callers a version without isConvertible, which then gets the false
 * default.
 */
@JvmOverloads
fun VehicleStatus.mapToVehicleAccessStatusState(isConvertible: Boolean = false): VehicleAccessState {
    // The arguments are positional, so their order must match the VehicleAccessState constructor.
    // For a vehicle that is not a convertible, the rooftop is always INVALID and its status is
    // never read.
    return VehicleAccessState(
            getVehicleLockStatus(),
            getSunroofStatus(),
            if (isConvertible) getRooftopStatus() else RooftopComponent.INVALID,
            getWindowsStatus(),
            getDoorsStatus(),
            getHoodStatus(),
            getTrunksStatus(),
            getParkingBrakeStatus(),
            getIgnitionValue()
    )
}

/**
 * Unlike the access-screen mapping, this always reads the rooftop and uses the overall window and
 * door statuses. It also uses getIgnitionStatus instead of getIgnitionValue and adds tire
 * pressure.
 */
fun VehicleStatus.mapToAVPVehicleAccessStatusState(): AVPOffBoardChecksState {
   // Ignition comes before parking brake here, the reverse of VehicleAccessState, so the argument
   // order must follow this constructor.
   return AVPOffBoardChecksState(
            getVehicleLockStatus(),
            getSunroofStatus(),
            getRooftopStatus(),
            getOverallWindowsStatus(),
            getOverallDoorsStatus(),
            getHoodStatus(),
            getTrunksStatus(),
            getIgnitionStatus(),
            getParkingBrakeStatus(),
            getTirePressureStatus()
    )
}

/**
 * Covers only the four alarm and protection attributes. The theft-warning and park-event
 * attributes are counted by the collision update time below.
 */
fun VehicleStatus.getLatestCarAlarmUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            theft.alarmActive.lastChanged?.time,
            theft.interiorProtectionStatus.lastChanged?.time,
            theft.towProtectionSensorStatus.lastChanged?.time,
            theft.systemArmed.lastChanged?.time
    )
}

fun VehicleStatus.getLatestKeyActivationUpdateTime(): Long? {
    // Reads the key activation attribute's own timestamp() instead of going through
    // LatestUpdate.from.
    return theft.keyActivationState.timestamp()
}
//endregion

fun VehicleStatus.getLatestCollisionUpdateTime(): Long? {
    // Repeats the four alarm attributes and adds the theft warnings and the collision park-event
    // attributes, so an alarm change also moves this time.
    return TimeUtils.LatestUpdate.from(
        theft.interiorProtectionStatus.lastChanged?.time,
        theft.alarmActive.lastChanged?.time,
        theft.systemArmed.lastChanged?.time,
        theft.towProtectionSensorStatus.lastChanged?.time,
        theft.lastTheftWarning.lastChanged?.time,
        theft.lastTheftWarningReason.lastChanged?.time,
        theft.collision.lastParkEvent.lastChanged?.time,
        theft.collision.parkEventType.lastChanged?.time,
        theft.collision.parkEventLevel.lastChanged?.time,
        theft.collision.parkEventSensorStatus.lastChanged?.time,
        theft.collision.lastParkEventNotConfirmed.lastChanged?.time)
}

/**
 * Combines the snapshot's own timestamp with each area's update time. The precondition and key
 * activation times are not part of this list.
 */
fun VehicleStatus.getLatestUpdateTime() : Long? {
    return TimeUtils.LatestUpdate.from(
                timestamp,
                getLatestCarAlarmUpdateTime(),
                getLatestCollisionUpdateTime(),
                getLatestTirePressureUpdateTime(),
                getLatestAuxHeatUpdateTime(),
                getLatestDoorUpdateTime(),
                getLatestRemoteEngineUpdateTime(),
                getLatestSunroofUpdateTime(),
                getLatestRooftopUpdateTime(),
                getLatestWindowsUpdateTime(),
                getLatestInfoUpdateTime(),
                getLatestTankUpdateTime()
    )
}

/**
 * Builds the total range from the main and secondary ranges for the vehicle's fuel type; a missing
 * range is dropped from the list. It returns null when no range exists or any range is Invalid,
 * and -1 when any range reports no value. Otherwise it returns the sum.
 */
fun VehicleStatus.getTotalRange(vehicleInfoChecker: VehicleInfoChecker): Int? {
    val fuelType = vehicleInfoChecker.getVehicleFuelType()
    val ranges = listOfNotNull(mapToMainRange(fuelType), mapToSecondaryRange(fuelType))

    // Return default value if range information is not valid
    if (ranges.isEmpty() || ranges.any { range ->
            val property: VehicleProperty<Int, DistanceUnit> = if (range.isValid) {
                if (range.value != null && DistanceUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(range.value!!)
                } else if (range.value != null && range.unit != null) {
                    VehicleProperty.ValidWithUnit(range.value!!, range.unit!!)
                } else {
                    VehicleProperty.Invalid()
                }
            } else if (range.isNoValue) {
                VehicleProperty.NoValue()
            } else {
                VehicleProperty.Invalid()
            }
            property is VehicleProperty.Invalid
        }) {
        return null
    }

    // No further calculation needed if a range is confirmed to have no value
    if (ranges.any { it.isNoValue }) {
        return -1
    }

    // Every range that reaches this point passed the validity check with a non-null value, so
    // value!! holds. Each range adds the integer parsed from its unit's displayValue when that
    // parses, and its value otherwise. For example, values 300 and 40 with non-numeric display
    // values give 340.
    return ranges.fold(initial = 0) { acc, range ->
        acc + (range.unit?.displayValue?.toIntOrNull() ?: range.value!!)
    }
}

fun VehicleStatus.mapToPrecondState(): PrecondState {
    // Reads zev once so every argument below comes from the same object. The positional order must
    // match the PrecondState constructor.
    val zev = zev
    return PrecondState(
        zev.precondActive.map(),
        zev.precondNow.map(),
        zev.precondError.map(),
        zev.precondNowError.map(),
        zev.precondAtDeparture.map(),
        zev.departureTimeMode.mapToLocalZevDepartureTimeMode(),
        zev.departureTimeWeekday.map(),
        zev.departureTime.getTimeValue(),
        zev.precondDuration.getDuration(),
        UnitProvider.is24HourFormat(),
        hu
    )
}

/**
 * Covers exactly the nine zev attributes that mapToPrecondState reads.
 */
fun VehicleStatus.getLatestPrecondUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
        zev.precondActive.lastChanged?.time,
        zev.precondNow.lastChanged?.time,
        zev.precondError.lastChanged?.time,
        zev.precondNowError.lastChanged?.time,
        zev.precondAtDeparture.lastChanged?.time,
        zev.departureTimeMode.lastChanged?.time,
        zev.departureTimeWeekday.lastChanged?.time,
        zev.departureTime.lastChanged?.time,
        zev.precondDuration.lastChanged?.time,
    )
}

/**
 * Both map() overloads extend VehicleAttribute and would clash after generic erasure, so the
 * JvmName values give them distinct JVM names.
 */
@JvmName("map_12")
fun VehicleAttribute<Day, NoUnit>.map(): Day? {
    // The class comparison always holds, so a valid attribute with a value becomes ValidNoUnit.
    val day: VehicleProperty<Day, NoUnit> = if (isValid) {
        if (value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
    // Returns the day when valid, Day.UNKNOWN when the vehicle reports no value, and null
    // otherwise.
    return when (day) {
        is VehicleProperty.ValidNoUnit -> value
        is VehicleProperty.NoValue -> Day.UNKNOWN
        else -> null
    }
}

@JvmName("map_13")
fun VehicleAttribute<PrecondErrorState, NoUnit>.map(): PrecondErrorState? {
    val errorState: VehicleProperty<PrecondErrorState, NoUnit> = if (isValid) {
        if (value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
    // Same mapping as the day overload: a valid error state is returned, NoValue becomes
    // PrecondErrorState.UNKNOWN, and anything else becomes null.
    return when (errorState) {
        is VehicleProperty.ValidNoUnit -> value
        is VehicleProperty.NoValue -> PrecondErrorState.UNKNOWN
        else -> null
    }
}

/**
 * Unlike the map overloads, NoValue gives null here rather than a placeholder, because there is no
 * "unknown" Int. Only a valid attribute with a value returns a duration.
 */
fun VehicleAttribute<Int, NoUnit>.getDuration(): Int? {
    val duration: VehicleProperty<Int, NoUnit> = if (isValid) {
        if (value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
    return when (duration) {
        is VehicleProperty.ValidNoUnit -> value
        else -> null
    }
}

/**
 * True when the charging error is valid and one of the four listed errors, or when the hybrid
 * warning is valid and equals STOP_VEHICLE_CHARGE_BATTERY. For example, a valid CABLE error
 * returns true whatever the hybrid warning says. A NoValue or Invalid attribute never raises a
 * warning.
 */
fun Zev.isWarningActive(): Boolean {
    val chargingErrorWarningList =
        listOf(
            ChargingError.CABLE,
            ChargingError.CHARGING_DISORDER,
            ChargingError.CHARGING_STATION,
            ChargingError.CHARGING_TYPE
        )

    val chargingErrorProperty: VehicleProperty<ChargingError, NoUnit> = if (chargingError.isValid) {
        if (chargingError.value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(chargingError.value!!)
        } else if (chargingError.value != null && chargingError.unit != null) {
            VehicleProperty.ValidWithUnit(chargingError.value!!, chargingError.unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (chargingError.isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }

    val hybridWarningProperty: VehicleProperty<HybridWarningState, NoUnit> = if (hybridWarnings.isValid) {
        if (hybridWarnings.value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(hybridWarnings.value!!)
        } else if (hybridWarnings.value != null && hybridWarnings.unit != null) {
            VehicleProperty.ValidWithUnit(hybridWarnings.value!!, hybridWarnings.unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (hybridWarnings.isNoValue) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }

    // The || short-circuits, so the hybrid result only decides the outcome when the charging error
    // gives no warning.
    return when (chargingErrorProperty) {
        is VehicleProperty.ValidNoUnit -> chargingErrorWarningList.contains(chargingErrorProperty.value)
        else -> false
    } || when (hybridWarningProperty) {
        is VehicleProperty.ValidNoUnit -> {
            hybridWarningProperty.value == HybridWarningState.STOP_VEHICLE_CHARGE_BATTERY
        }
        else -> false
    }
}

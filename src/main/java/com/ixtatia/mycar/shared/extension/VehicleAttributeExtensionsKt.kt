@file:JvmName("VehicleAttributeExtensionsKt")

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

fun VehicleStatus.getTrunksStatus(): TrunksComponent {
    val decklidState = doors.decklid.state
    // Attributes without a unit become ValidNoUnit when they carry a value
    val openProperty: VehicleProperty<OpenStatus, NoUnit> = when {
        // A reading flagged valid but carrying a null value is treated as Invalid, not NoValue, so
        // it ends as INVALID rather than UNKNOWN.
        decklidState.isValid -> decklidState.value?.let { VehicleProperty.ValidNoUnit<OpenStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        decklidState.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    val decklidLockStatus = doors.decklid.lockStatus
    val lockProperty: VehicleProperty<LockStatus, NoUnit> = when {
        decklidLockStatus.isValid -> decklidLockStatus.value?.let { VehicleProperty.ValidNoUnit<LockStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        decklidLockStatus.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // Open state takes precedence over the lock: an OPENED decklid is OPEN whatever its lock says.
    // Any Invalid side yields INVALID, and a NoValue side with no Invalid yields UNKNOWN.
    return when (openProperty) {
        is VehicleProperty.ValidNoUnit -> when (lockProperty) {
            is VehicleProperty.ValidNoUnit -> if (openProperty.value == OpenStatus.OPENED) {
                TrunksComponent.OPEN
            } else {
                // Only LOCKED and UNLOCKED map to a closed state. Any other lock value, such as a
                // partial state, falls to INVALID.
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

fun Door.mapOpenState(): OpenStatus? {
    return state.mapOpenState()
}

fun VehicleAttribute<OpenStatus, NoUnit>.mapOpenState(): OpenStatus? {
    // Attributes without a unit become ValidNoUnit when they carry a value
    val property: VehicleProperty<OpenStatus, NoUnit> = when {
        // As in getTrunksStatus, a valid flag with a null value counts as Invalid and returns null
        // here.
        this.isValid -> this.value?.let { VehicleProperty.ValidNoUnit<OpenStatus, NoUnit>(it) }
                ?: VehicleProperty.Invalid()
        this.isNoValue -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // Missing data maps to UNKNOWN, while invalid data maps to null. This lets callers tell "not
    // reported" apart from "unusable".
    val openState = when (val vehicleProperty = property) {
        is VehicleProperty.ValidNoUnit -> vehicleProperty.value
        is VehicleProperty.NoValue -> OpenStatus.UNKNOWN
        else -> null
    }
    return openState
}
//endregion

//region VehicleTimeUtils
fun VehicleStatus.getLatestDoorUpdateTime(): Long? {
    // Every door open and lock attribute, plus the vehicle-level lock, feeds one timestamp, so a
    // change in any of them counts as a door update. Attributes without a lastChanged are passed
    // as null.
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

fun VehicleStatus.getLatestSunroofUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            windows.sunroof.status.lastChanged?.time,
            windows.sunroof.event.lastChanged?.time,
            windows.sunroof.isEventActive().lastChanged?.time,
            windows.sunroof.blindFront.lastChanged?.time,
            windows.sunroof.blindRear.lastChanged?.time
    )
}

fun VehicleStatus.getLatestRooftopUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            vehicle.rooftopState.lastChanged?.time
    )
}

fun VehicleStatus.getLatestInfoUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            vehicle.soc.lastChanged?.time,
            vehicle.odo.lastChanged?.time,
            vehicle.starterBatteryState.lastChanged?.time,
            vehicle.serviceIntervalDays.lastChanged?.time,
            vehicle.serviceIntervalDistance.lastChanged?.time
    )
}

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

@JvmOverloads
fun VehicleStatus.mapToVehicleAccessStatusState(isConvertible: Boolean = false): VehicleAccessState {
    // Arguments are positional, so their order must match the VehicleAccessState constructor.
    // Without the convertible flag, the rooftop always reports INVALID.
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
 * Unlike mapToVehicleAccessStatusState, this always queries the rooftop status and uses the
 * overall window and door states.
 */
fun VehicleStatus.mapToAVPVehicleAccessStatusState(): AVPOffBoardChecksState {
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

fun VehicleStatus.getLatestCarAlarmUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
            theft.alarmActive.lastChanged?.time,
            theft.interiorProtectionStatus.lastChanged?.time,
            theft.towProtectionSensorStatus.lastChanged?.time,
            theft.systemArmed.lastChanged?.time
    )
}

fun VehicleStatus.getLatestKeyActivationUpdateTime(): Long? {
    // This takes the attribute's own timestamp() rather than a lastChanged time like the other
    // update-time getters.
    return theft.keyActivationState.timestamp()
}
//endregion

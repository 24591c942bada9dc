package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.DoorOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.TirePressureComponent
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

fun VehicleStatus.getIgnitionValue(): IgnitionComponent {
    val ignitionState: VehicleAttribute<IgnitionState, NoUnit> = engine.ignitionState
    val property: VehicleProperty<IgnitionState> = when {
        ignitionState.isValid() -> when {
            // The class comparison always holds, so every valid non-null value becomes ValidNoUnit
            // and the ValidWithUnit branch below is never taken.
            ignitionState.value != null && NoUnit::class == NoUnit::class ->
                VehicleProperty.ValidNoUnit(ignitionState.value!!)
            ignitionState.value != null && ignitionState.unit != null ->
                VehicleProperty.ValidWithUnit(ignitionState.value!!, ignitionState.unit!!)
            else -> VehicleProperty.Invalid()
        }
        ignitionState.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // NoValue and Invalid both end as UNKNOWN here; INVALID comes only from a valid value outside
    // the listed constants.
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

fun VehicleStatus.getParkingBrakeStatus() =
    when (vehicle.parkBrakeStatus.status) {
        // A VALID status whose value is neither active nor inactive ends as UNKNOWN, not INVALID.
        StatusEnum.VALID -> getParkingBrakeValue()
        StatusEnum.INVALID -> ParkingBrakeComponent.INVALID
        StatusEnum.NO_VALUE -> ParkingBrakeComponent.NO_VALUE
        else -> ParkingBrakeComponent.UNKNOWN
    }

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

fun VehicleStatus.getTirePressureStatus() =
    when (getTirePressureMonitoringState(this).tireSrdkState) {
        TireSrdkState.NO_WARNING -> TirePressureComponent.NO_WARNING
        TireSrdkState.SOFT_WARNING -> TirePressureComponent.SOFT_WARNING
        TireSrdkState.LOW_PRESSURE -> TirePressureComponent.LOW_PRESSURE
        TireSrdkState.DEFLATION -> TirePressureComponent.DEFLATION
        TireSrdkState.UNKNOWN -> TirePressureComponent.UNKNOWN
        else -> TirePressureComponent.INVALID
    }

fun VehicleStatus.getOverallWindowsStatus(): OverallWindowsComponent {
    val overallState: VehicleAttribute<WindowsOverallStatus, NoUnit> = windows.overallState
    val property: VehicleProperty<WindowsOverallStatus> = when {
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
            // This when has no else, so a new WindowsOverallStatus constant fails compilation
            // until it is mapped.
            when (property.value) {
                WindowsOverallStatus.OPEN -> OverallWindowsComponent.OPEN
                WindowsOverallStatus.CLOSED -> OverallWindowsComponent.CLOSED
                WindowsOverallStatus.COMPLETELY_OPEN -> OverallWindowsComponent.COMPLETELY_OPEN
                WindowsOverallStatus.AIRING -> OverallWindowsComponent.AIRING
                WindowsOverallStatus.RUNNING -> OverallWindowsComponent.RUNNING
                // An UNKNOWN overall window state is shown as INVALID, unlike doors, where UNKNOWN
                // stays UNKNOWN.
                WindowsOverallStatus.UNKNOWN -> OverallWindowsComponent.INVALID
            }
        }
        is VehicleProperty.NoValue -> OverallWindowsComponent.NO_VALUE
        else -> OverallWindowsComponent.INVALID
    }
}

fun VehicleStatus.getOverallDoorsStatus(): OverallDoorsComponent {
    val stateOverall: VehicleAttribute<DoorOverallStatus, NoUnit> = doors.stateOverall
    val property: VehicleProperty<DoorOverallStatus> = when {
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
 * Always evaluated in TIRE_PRESSURE_MONITORING mode.
 */
fun getTirePressureMonitoringState(status: VehicleStatus): TirePressureUtils.TirePressureStatus =
    TirePressureUtils.getTirePressureStatus(status, TirePressureMonitoringState.TIRE_PRESSURE_MONITORING)

fun VehicleStatus.getRooftopStatus(): RooftopComponent {
    // No else branch: every RooftopState must be mapped, and NO_VALUE is shown as UNKNOWN.
    return when (vehicle.rooftopState.mapToRooftopState()) {
        RooftopState.OPEN_LOCKED -> RooftopComponent.OPEN_LOCKED
        RooftopState.CLOSE_LOCKED -> RooftopComponent.CLOSE_LOCKED
        RooftopState.UNLOCKED -> RooftopComponent.UNLOCKED
        RooftopState.NO_VALUE -> RooftopComponent.UNKNOWN
        RooftopState.INVALID -> RooftopComponent.INVALID
    }
}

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

        // NO_VALUE, RUNNING, VENTILATE, OPENED and CLOSED all count as valid here; only INVALID is
        // excluded.
        val validWindowCount = count { it != WindowState.INVALID }
        // A single NO_VALUE window makes the whole result UNKNOWN, even when the others are valid.
        val noValueWindowCount = any { it == WindowState.NO_VALUE }
        val runningWindowCount = count { it == WindowState.RUNNING }
        val openWindowCount =
            count { it == WindowState.OPENED || it == WindowState.VENTILATE }
        val airingWindowCount = count { it == WindowState.VENTILATE }
        val closedWindowCount = any { it == WindowState.CLOSED }

        return when {
            // An opened flip window with no open or airing side window wins before any validity
            // check, so this yields FLIP_OPEN even when all four side windows are INVALID.
            frontWindowOpeningStatus && openWindowCount == 0 -> WindowsComponent.FLIP_OPEN
            validWindowCount == 0 -> WindowsComponent.INVALID
            noValueWindowCount -> WindowsComponent.UNKNOWN
            // Moving windows take precedence over open or airing ones; any RUNNING window decides
            // the result here.
            runningWindowCount > 0 -> runningWindowsCount(
                validWindowCount,
                runningWindowCount
            )
            // Airing windows also count as open, so this must precede the open branch. Example:
            // two valid windows, both VENTILATE, give ALL_AIRING rather than ALL_OPEN.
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

fun VehicleStatus.getDoorsStatus(): DoorComponent {
    val doorsStateList =
        listOf(
            doors.frontLeft.mapOpenState(),
            doors.frontRight.mapOpenState(),
            doors.rearLeft.mapOpenState(),
            doors.rearRight.mapOpenState()
        )
    with(doorsStateList) {
        // Only doors whose mapped state is non-null count; when all four are null the result is
        // INVALID.
        val validOpeningDoorCount = count { it != null }
        val unknownDoorCount = any { it == OpenStatus.UNKNOWN }
        val openDoorCount = count { it == OpenStatus.OPENED }
        val closedWindowCount = any { it == OpenStatus.CLOSED }

        return when {
            validOpeningDoorCount == 0 -> DoorComponent.INVALID
            // One UNKNOWN door makes the whole result UNKNOWN, ahead of any open count.
            unknownDoorCount -> DoorComponent.UNKNOWN
            // Example: four counted doors with two OPENED give TWO_OPEN; four of four give
            // ALL_OPEN.
            openDoorCount > 0 -> openDoorsCount(validOpeningDoorCount, openDoorCount)
            closedWindowCount -> DoorComponent.CLOSED
            else -> DoorComponent.INVALID
        }
    }
}

fun VehicleStatus.getFuelFlapStatus(): FuelFlapComponent =
    when (vehicle.fuelFlapState.value) {
        OpenStatus.CLOSED -> FuelFlapComponent.FLAP_CLOSED
        OpenStatus.OPENED -> FuelFlapComponent.FLAP_OPEN
        OpenStatus.UNKNOWN -> FuelFlapComponent.UNKNOWN
        // The when covers every OpenStatus plus null, so a null value maps to INVALID and a new
        // constant fails compilation.
        null -> FuelFlapComponent.INVALID
    }

fun runningWindowsCount(
    actualCount: Int,
    runningCount: Int
): WindowsComponent {
    // As with open windows, runningCount equal to actualCount yields ALL_MOVING before the numeric
    // cases, and any other count above three also yields ALL_MOVING.
    return when (runningCount) {
        actualCount -> WindowsComponent.ALL_MOVING
        3 -> WindowsComponent.THREE_MOVING
        2 -> WindowsComponent.TWO_MOVING
        1 -> WindowsComponent.ONE_MOVING
        else -> WindowsComponent.ALL_MOVING
    }
}

fun openWindowsCount(
    actualCount: Int,
    openCount: Int
): WindowsComponent {
    // The equality with actualCount is tested first, so three open of three valid gives ALL_OPEN.
    // Counts above three that miss actualCount also fall to ALL_OPEN: openWindowsCount(5, 4) gives
    // ALL_OPEN.
    return when (openCount) {
        actualCount -> WindowsComponent.ALL_OPEN
        3 -> WindowsComponent.THREE_OPEN
        2 -> WindowsComponent.TWO_OPEN
        1 -> WindowsComponent.ONE_OPEN
        else -> WindowsComponent.ALL_OPEN
    }
}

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

fun VehicleStatus.getHoodStatus(): HoodComponent =
    when (vehicle.engineHoodStatus.mapOpenState()) {
        OpenStatus.CLOSED -> HoodComponent.CLOSED
        OpenStatus.OPENED -> HoodComponent.OPEN
        // Any other mapped state, including null, is shown as INVALID.
        OpenStatus.UNKNOWN -> HoodComponent.UNKNOWN
        else -> HoodComponent.INVALID
    }

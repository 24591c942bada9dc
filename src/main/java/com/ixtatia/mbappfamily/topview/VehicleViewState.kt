/*
 * Keeps the last reported doors, windows, vehicle data and tires, and turns them into a
 * VehicleConfig for the top view. Each update replaces one group whole and leaves the other three
 * as they were. The groups start from their default constructors, so a config built before any
 * update shows whatever those defaults map to. toConfig maps each part through the private
 * converters below, where null or unlisted values fall to the OK state.
 */
package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbcarkit.business.model.vehicle.Door
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.RooftopState
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofState
import com.ixtatia.mbcarkit.business.model.vehicle.Tire
import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.Windows

/** The status that the top view shows, updated group by group as the vehicle reports it. */
class VehicleViewState {

    /**
     * Each update replaces its whole group; nothing is merged with the previous value.
     */
    private var doors = Doors()
    private var windows = Windows()
    private var vehicleData = VehicleData()
    private var tires = Tires()

    fun updateDoors(doors: Doors) {
        this.doors = doors
    }

    fun updateWindows(windows: Windows) {
        this.windows = windows
    }

    fun updateVehicleData(vehicleData: VehicleData) {
        this.vehicleData = vehicleData
    }

    fun updateTires(tires: Tires) {
        this.tires = tires
    }

    /**
     * Builds a new config on each call without changing this state; the rooftop counts as opened
     * when open-locked or unlocked, and the hood shows a warning only when opened.
     */
    fun toConfig(orientation: VehicleConfig.Orientation) = VehicleConfig(
        orientation = orientation,
        frontLeftDoorState = doors.frontLeft.toDoorState(),
        frontRightDoorState = doors.frontRight.toDoorState(),
        rearLeftDoorState = doors.rearLeft.toDoorState(),
        rearRightDoorState = doors.rearRight.toDoorState(),
        decklidState = doors.decklid.toDoorState(),
        frontLeftWindowState = windows.frontLeft.value.toWindowState(),
        frontRightWindowState = windows.frontRight.value.toWindowState(),
        rearLeftWindowState = windows.rearLeft.value.toWindowState(),
        rearRightWindowState = windows.rearRight.value.toWindowState(),
        sunroofState = windows.sunroof.status.value.toSunroofState(),
        flipWindowState = windows.flipWindowStatus.value.toOpenState(),
        rooftopState = if (vehicleData.rooftopState.value == RooftopState.OPEN_LOCKED || vehicleData.rooftopState.value == RooftopState.UNLOCKED)
            VehicleConfig.OpenState.OPENED else VehicleConfig.OpenState.OK,
        hoodState = if (vehicleData.engineHoodStatus.value == OpenStatus.OPENED) VehicleConfig.WarningState.WARNING else VehicleConfig.WarningState.OK,
        tireFrontLeftState = tires.frontLeft.toWarningState(),
        tireFrontRightState = tires.frontRight.toWarningState(),
        tireRearLeftState = tires.rearLeft.toWarningState(),
        tireRearRightState = tires.rearRight.toWarningState()
    )

    /**
     * Open is checked before unlocked: an opened, unlocked door shows OPENED, and UNLOCKED shows
     * only when the door is not opened.
     */
    private fun Door.toDoorState() = when {
        state.value == OpenStatus.OPENED -> VehicleConfig.DoorState.OPENED
        lockStatus.value == LockStatus.UNLOCKED -> VehicleConfig.DoorState.UNLOCKED
        else -> VehicleConfig.DoorState.OK
    }

    /**
     * Airing, intermediate and running windows all show as ventilated; any other value, null
     * included, shows OK.
     */
    private fun WindowState?.toWindowState() = when (this) {
        WindowState.OPENED -> VehicleConfig.WindowState.OPENED
        WindowState.AIRING_POSITION, WindowState.AIRING_INTERMEDIATE, WindowState.INTERMEDIATE, WindowState.RUNNING ->
            VehicleConfig.WindowState.VENTILATE
        else -> VehicleConfig.WindowState.OK
    }

    /**
     * The first group, including ANTI_BOOMING_LIFTING and INTERMEDIATE_POSITION, shows OPENED;
     * lifting, running, opening and closing states show VENTILATE; null and any other value show
     * OK.
     */
    private fun SunroofState?.toSunroofState() = when (this) {
        SunroofState.OPENED, SunroofState.ANTI_BOOMING, SunroofState.INTERMEDIATE_SLIDING, SunroofState.ANTI_BOOMING_LIFTING,
        SunroofState.INTERMEDIATE_POSITION -> VehicleConfig.WindowState.OPENED
        SunroofState.OPEN_LIFTING, SunroofState.INTERMEDIATE_LIFTING, SunroofState.RUNNING, SunroofState.OPENING, SunroofState.CLOSING,
        SunroofState.OPENING_LIFTING, SunroofState.CLOSING_LIFTING -> VehicleConfig.WindowState.VENTILATE
        else -> VehicleConfig.WindowState.OK
    }

    /**
     * Only OPENED shows as opened; null counts as OK.
     */
    private fun OpenStatus?.toOpenState() =
        if (this == OpenStatus.OPENED) VehicleConfig.OpenState.OPENED else VehicleConfig.OpenState.OK

    /**
     * A missing level, NO_WARNING and UNKNOWN show OK; every other marker state shows a warning.
     */
    private fun Tire.toWarningState() = when (warningLevel.value) {
        null, TireMarkerState.NO_WARNING, TireMarkerState.UNKNOWN -> VehicleConfig.WarningState.OK
        else -> VehicleConfig.WarningState.WARNING
    }
}

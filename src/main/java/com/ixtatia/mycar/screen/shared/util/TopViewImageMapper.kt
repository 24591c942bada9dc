/*
 * Translates the screen's own door, window, sunroof, rooftop, hood, open and tyre states into the
 * VehicleConfig states used by the top-view image. Each mapper is a single when-expression with no
 * side effects. Values not named in a branch, including a null sunroof state, fall back to the OK
 * state.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.mycar.screen.leafpage.window.WindowState

object TopViewImageMapper {
    fun mapSunroofState(state: SunroofState?): VehicleConfig.WindowState = when (state) {
        SunroofState.OPENED -> VehicleConfig.WindowState.OPENED
        // Moving and ventilating both map to VENTILATE, so the image state cannot tell a moving
        // sunroof from a ventilating one.
        SunroofState.RUNNING, SunroofState.VENTILATE -> VehicleConfig.WindowState.VENTILATE
        else -> VehicleConfig.WindowState.OK
    }

    fun mapDoorState(doorState: DoorState): VehicleConfig.DoorState = when (doorState) {
        DoorState.OPENED -> VehicleConfig.DoorState.OPENED
        DoorState.UNLOCKED -> VehicleConfig.DoorState.UNLOCKED
        // There is no else branch: every DoorState is listed, so a new constant has to be mapped
        // here before this compiles. Locked, closed, missing and invalid values all show as OK.
        DoorState.LOCKED,
        DoorState.CLOSED,
        DoorState.NO_VALUE,
        DoorState.INVALID -> VehicleConfig.DoorState.OK
    }

    fun mapWindowsState(windowsState: WindowState): VehicleConfig.WindowState = when (windowsState) {
        WindowState.OPENED -> VehicleConfig.WindowState.OPENED
        // As with the sunroof, a running window and a ventilating window both map to VENTILATE.
        WindowState.RUNNING, WindowState.VENTILATE ->
            VehicleConfig.WindowState.VENTILATE
        else -> VehicleConfig.WindowState.OK
    }

    fun mapOpenState(openState: OpenStatus): VehicleConfig.OpenState = when (openState) {
        OpenStatus.OPENED -> VehicleConfig.OpenState.OPENED
        else -> VehicleConfig.OpenState.OK
    }

    fun mapTireState(hasWarning: Boolean): VehicleConfig.WarningState {
        return if (hasWarning) {
            VehicleConfig.WarningState.WARNING
        } else {
            VehicleConfig.WarningState.OK
        }
    }

    fun mapRoofTopState(state: RooftopState) = when (state) {
        // An unlocked rooftop counts as OPENED, the same as OPEN_LOCKED.
        RooftopState.OPEN_LOCKED,
        RooftopState.UNLOCKED -> VehicleConfig.OpenState.OPENED
        else -> VehicleConfig.OpenState.OK
    }

    fun mapHoodState(state: HoodComponent) = when (state) {
        // An open hood maps to a warning state rather than an open state.
        HoodComponent.OPEN -> VehicleConfig.WarningState.WARNING
        else -> VehicleConfig.WarningState.OK
    }
}

package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.DoorOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineChecksState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

private fun VehicleStatus.getRemoteEngineSunroofStatus(): RemoteEngineSunroofComponent {
    val sunroofStatus = windows.sunroof.status.mapToSunroofStatus()
    return when (sunroofStatus) {
        SunroofState.CLOSED -> RemoteEngineSunroofComponent.CLOSED
        SunroofState.OPENED -> RemoteEngineSunroofComponent.OPEN
        SunroofState.VENTILATE -> RemoteEngineSunroofComponent.VENTILATE
        SunroofState.RUNNING -> RemoteEngineSunroofComponent.RUNNING
        // A missing sunroof value is shown as UNKNOWN rather than INVALID.
        SunroofState.NO_VALUE -> RemoteEngineSunroofComponent.UNKNOWN
        else -> RemoteEngineSunroofComponent.INVALID
    }

}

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

fun VehicleStatus.getTankStatus(): TankComponent {
    val liquidLevel = tank.liquidLevel
    return when {
        liquidLevel.isValidWithUnitAnd { it <= 20 } -> TankComponent.FUEL_LEVEL_LOW
        // Any valid level above 20 with a unit lands here, because lower levels were taken by the
        // branch above.
        liquidLevel.isValidWithUnitAnd { true } -> TankComponent.FUEL_LEVEL_SUFFICIENT
        // NO_VALUE needs an invalid attribute flagged as no-value; anything else that failed the
        // branches above, such as a valid level with a null unit, is INVALID.
        !liquidLevel.isValid() && liquidLevel.isNoValue() -> TankComponent.NO_VALUE
        else -> TankComponent.INVALID
    }
}

fun VehicleStatus.getLatestRemoteKeyUpdateTime(): Long? {
    return TimeUtils.LatestUpdate.from(
        theft.keyActivationState.lastChanged?.time
    )
}

fun VehicleStatus.mapToRemoteEngineState(): RemoteEngineState {
    // A running engine skips every readiness check and is reported from the engine data alone.
    return if (isEngineRunning) {
        engine.map()
    } else {
        // Order matters: the first matching check wins, so with the ignition on and the doors
        // unlocked only WARNING_IGNITION is reported.
        when {
            engine.ignitionState
                .isValidNoUnitAnd {
                    // Only LOCK and OFF let the engine start; any other valid ignition state
                    // warns.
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
            // A lifted or intermediate-lifted sunroof does not block the start; only other states
            // warn.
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
            // This threshold matches the low-fuel check in getTankStatus, so both report 20 as
            // low.
            tank.liquidLevel
                .isValidWithUnitAnd {
                    it <= 20
                } -> {
                //Condition for Engine Not starting due to Fuel level at or below 20%
                RemoteEngineState.WARNING_TANK
            }
            // The starter battery is checked only after every door, window, roof and fuel
            // condition passes.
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

fun VehicleStatus.mapToRemoteEngineChecksState(): RemoteEngineChecksState {
    // The constructor arguments are positional, so this order must follow RemoteEngineChecksState.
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
private inline fun <T, reified U : VehicleAttribute.Unit> VehicleAttribute<T, U>.isValidNoUnitAnd(
    predicate: (T) -> Boolean
): Boolean {
    val attributeValue = value
    // U is reified, so this compares the declared unit type, not the unit object; an invalid or
    // null value returns false without calling the predicate.
    return isValid() && attributeValue != null && U::class == NoUnit::class && predicate(attributeValue)
}

// True when the attribute is valid, holds a value and a unit of a type other than NoUnit, and the value matches
private inline fun <T, reified U : VehicleAttribute.Unit> VehicleAttribute<T, U>.isValidWithUnitAnd(
    predicate: (T) -> Boolean
): Boolean {
    val attributeValue = value
    // Both a non-NoUnit type and a non-null unit are required, so a valid level without a unit
    // matches neither tank branch.
    return isValid() && attributeValue != null && U::class != NoUnit::class && unit != null &&
            predicate(attributeValue)
}

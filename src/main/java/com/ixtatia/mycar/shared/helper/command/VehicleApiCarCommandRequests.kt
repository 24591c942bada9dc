/*
 * Manages a batch of vehicle commands sent as one request, with a cursor over them and a separate
 * state and optional identifier override for each command. The init block builds the internal
 * list, either from stateful commands given as they are or by wrapping plain commands as pending
 * ones. Callers then read and set the current command's state, move forward with
 * nextCommandRequest and check wasFinalCommandRequest. commandIdentifier resolves an identifier
 * for the current command, and actionButtonConfig and error each hold one value for the whole
 * batch.
 */
package com.ixtatia.mycar.shared.helper.command

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier.*

data class VehicleApiCarCommandRequests(private val vehicleCommands: List<VehicleCommand<*>>? = null,
                                        private val statefulCommandList: List<StatefulCommand>? = null,
                                        private val commandRequestIdentifier: CommandRequestIdentifier? = null) {

    // Wraps a single command in a one-element list, and the init block gives it the override as
    // its identifier.
    constructor(vehicleCommand: VehicleCommand<*>, overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null)
            : this(listOf(vehicleCommand), null, overriddenCommandRequestIdentifier)

    // The init block applies the same override identifier to every command in this list.
    constructor(vehicleCommands: List<VehicleCommand<*>>, overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null)
            : this(vehicleCommands.toList(), null, overriddenCommandRequestIdentifier)

    // Index of the current command, starting at 0. Every current-command accessor reads
    // statefulCommands at this index, so it throws when no commands were given.
    var commandIndex = 0

    // This is not a primary constructor property, so the data class equals, hashCode and toString
    // ignore it and commandIndex. A copy reruns init from the original lists and starts again at
    // index 0.
    private val statefulCommands: MutableList<StatefulCommand> = mutableListOf()

    var actionButtonConfig: ActionButtonConfig? = null
    private var commandError: VagCommandError? = null

    // Returns every command regardless of the cursor, as a new list built on each read.
    val commandRequestsList: List<VehicleCommand<*>>
        get() {
            return statefulCommands.map { it.commandRequest }
        }

    val commandRequest: VehicleCommand<*>
        get() = statefulCommands[commandIndex].commandRequest

    // Takes the given stateful commands as they are, otherwise wraps each vehicle command as a pending one
    init {
        // The let returns the Boolean from addAll, which is never null. So the elvis branch runs
        // only when statefulCommandList is null, and an empty stateful list means vehicleCommands
        // is ignored.
        statefulCommandList?.let {
            statefulCommands.addAll(it)
        } ?: vehicleCommands?.let { vcs ->
            vcs.forEach {
                // Every wrapped command gets the same commandRequestIdentifier as its override, or
                // no override when that is null.
                statefulCommands.add(StatefulCommand(it, CarCommandState.PENDING, commandRequestIdentifier))
            }
        }
    }

    // Moves forward only and never wraps. With 3 commands, the first two calls move the index from
    // 0 to 1 to 2 and return true, and the third returns false with the index left at 2.
    fun nextCommandRequest(): Boolean {
        if (commandIndex < statefulCommands.size - 1) {
            commandIndex++
            return true
        }
        return false
    }

    // Reads and writes the state of the current command only. The write changes the
    // StatefulCommand object in place, so a caller still holding the objects it passed in
    // statefulCommandList sees the change.
    var state: CarCommandState
        get() = statefulCommands[commandIndex].carCommandState
        set(carCommandState) {
            statefulCommands[commandIndex].carCommandState = carCommandState
        }

    // Replaces the override only for the current command, which changes what commandIdentifier
    // returns for it.
    fun setOverriddenCommandRequestIdentifier(overriddenCommandRequestIdentifier: CommandRequestIdentifier) {
        statefulCommands[commandIndex].overriddenCommandRequestIdentifier = overriddenCommandRequestIdentifier
    }

    var error: VagCommandError?
        get() = commandError
        set(error) {
            commandError = error
        }

    // With no commands, size - 1 is -1, so this returns false.
    fun wasFinalCommandRequest() = commandIndex == statefulCommands.size - 1

    // Returns the override when one is set, otherwise maps the command's type. The when has no
    // else branch, so each VehicleCommand subtype must have a case here.
    val commandIdentifier: CommandRequestIdentifier get() {
        val statefulCommand = statefulCommands[commandIndex]
        // Returns from the getter directly and skips the type mapping.
        statefulCommand.overriddenCommandRequestIdentifier?.let { return it }

        return when (statefulCommand.commandRequest) {
            is VehicleCommand.BatteryMaxStateOfChargeConfigure -> BATTERY_MAX_SOC_DEPRECATED
            is VehicleCommand.ChargeOptimizationConfigure -> CHARGE_OPTIMIZATION_CONFIGURE
            is VehicleCommand.ChargeOptimizationStart -> CHARGE_OPTIMIZATION_START
            is VehicleCommand.ChargeOptimizationStop -> CHARGE_OPTIMIZATION_STOP
            is VehicleCommand.SpeedAlertStart -> SPEED_ALERT_START
            is VehicleCommand.SpeedAlertStop -> SPEED_ALERT_STOP
            is VehicleCommand.TemperatureConfigure -> TEMPERATURE_CONFIGURE
            is VehicleCommand.WeekProfileConfigure -> WEEK_PROFILE_CONFIGURE
            is VehicleCommand.ZevPreconditioningConfigure -> ZEV_PRECONDITIONING_CONFIGURE
            is VehicleCommand.ZevPreconditioningConfigureSeats -> ZEV_PRECONDITIONING_CONFIGURE_SEATS
            is VehicleCommand.ZevPreconditioningStart -> ZEV_PRECONDITIONING_START
            is VehicleCommand.ZevPreconditioningStop -> ZEV_PRECONDITIONING_STOP
            is VehicleCommand.SignalPosition -> SIGNAL_POSITION
            is VehicleCommand.DoorsLock -> DOORS_LOCK
            is VehicleCommand.DoorsUnlock -> DOORS_UNLOCK
            is VehicleCommand.TheftAlarmConfirmDamageDetection -> THEFT_ALARM_CONFIRM_DAMAGE_DETECTION
            is VehicleCommand.TheftAlarmDeselectDamageDetection -> THEFT_ALARM_DESELECT_DAMAGE_DETECTION
            is VehicleCommand.TheftAlarmDeselectInterior -> THEFT_ALARM_DESELECT_INTERIOR
            is VehicleCommand.TheftAlarmDeselectTow -> THEFT_ALARM_DESELECT_TOW
            is VehicleCommand.TheftAlarmSelectDamageDetection -> THEFT_ALARM_SELECT_DAMAGE_DETECTION
            is VehicleCommand.TheftAlarmSelectInterior -> THEFT_ALARM_SELECT_INTERIOR
            is VehicleCommand.TheftAlarmSelectTow -> THEFT_ALARM_SELECT_TOW
            is VehicleCommand.TheftAlarmStart -> THEFT_ALARM_START
            is VehicleCommand.TheftAlarmStop -> THEFT_ALARM_STOP
            is VehicleCommand.AuxHeatStart -> AUX_HEAT_START
            is VehicleCommand.AuxHeatStop -> AUX_HEAT_STOP
            is VehicleCommand.AuxHeatConfigure -> AUX_HEAT_CONFIG
            is VehicleCommand.SunroofClose -> SUNROOF_CLOSE
            is VehicleCommand.SunroofOpen -> SUNROOF_OPEN
            is VehicleCommand.SunroofLift -> SUNROOF_LIFT
            is VehicleCommand.WindowsClose -> WINDOWS_CLOSE
            is VehicleCommand.WindowsOpen -> WINDOWS_OPEN
            is VehicleCommand.EngineStart -> ENGINE_START
            is VehicleCommand.EngineStop -> ENGINE_STOP
            is VehicleCommand.ChargeControlConfigure -> CHARGE_CONTROL_CONFIGURE
            is VehicleCommand.ChargeProgramConfigure -> CHARGE_PROGRAM_CONFIGURE
            is VehicleCommand.AutomaticValetParkingActivate -> AUTOMATIC_VALET_PARKING_ACTIVATE
            is VehicleCommand.ChargeCouplerUnlock -> CHARGE_COUPLER_UNLOCK
            is VehicleCommand.ChargeFlapUnlock -> CHARGE_FLAP_UNLOCK
            is VehicleCommand.SunroofMove -> SUNROOF_MOVE
            is VehicleCommand.WeekProfileConfigureV2 -> WEEK_PROFILE_CONFIGURE_V2
            is VehicleCommand.WindowsMove -> WINDOWS_MOVE
            is VehicleCommand.WindowsVentilate -> WINDOWS_VENTILATE
            is VehicleCommand.ActivateVehicleKeys -> THEFT_ACTIVATE_VEHICLE_KEYS
            is VehicleCommand.DeactivateVehicleKeys -> THEFT_DEACTIVATE_VEHICLE_KEYS
            is VehicleCommand.TeenageDrivingModeActivate -> TEENAGE_DRIVING_MODE_ACTIVATE
            is VehicleCommand.TeenageDrivingModeDeactivate -> TEENAGE_DRIVING_MODE_DEACTIVATE
            is VehicleCommand.ValetDrivingModeActivate -> VALET_DRIVING_MODE_ACTIVATE
            is VehicleCommand.ValetDrivingModeDeactivate -> VALET_DRIVING_MODE_DEACTIVATE
            is VehicleCommand.ChargingBreakClocktimerConfigure -> CHARGING_BREAK_CONFIGURE
        }
    }

    // Holds one command with its mutable state and override. The outer class updates these in
    // place through the cursor, and by default a command is PENDING with no override.
    data class StatefulCommand(val commandRequest: VehicleCommand<*>,
                               var carCommandState: CarCommandState = CarCommandState.PENDING,
                               var overriddenCommandRequestIdentifier: CommandRequestIdentifier? = null)
}

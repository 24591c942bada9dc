/*
 * Base for the auxiliary-heating and preconditioning leaf-page view models. On each vehicle status
 * update it works out whether the ignition counts as on. It turns failed command results into
 * warning text chosen by command and error kind, and builds the temperature and departure-time
 * control rows, whose taps push navigation onto commandQueue. Every sendCommand overload funnels
 * into sendCommands, which needs a vehicle number, puts the action button into loading and hands
 * the whole batch to sendMyCarCommand. All user-facing strings, including fallbacks for empty or
 * unknown values, come from the injected viewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.Auxheat
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTemperature
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getTimeValue
import com.ixtatia.mycar.shared.extension.mapToTimeSelection
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * featureVisibilityChecker is protected so subclasses can reach it; viewMapper stays private and
 * is reached only through the helpers below.
 */
abstract class BaseAuxheatPrecondViewModel(
        myCarProvider: MyCarProvider,
        protected val featureVisibilityChecker: FeatureVisibilityChecker,
        private val viewMapper: AuxheatPrecondViewMapper
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Not assigned anywhere in this class; it is exposed as LiveData for the screen to observe.
     */
    val viewState = MutableLiveData<AuxheatPrecondViewState>()

    /**
     * The three auxheat request identifiers that getCommandErrorText maps to auxheat warnings,
     * kept protected so subclasses can classify command results.
     */
    protected val auxheatRelatedCommands = listOf(
            CommandRequestIdentifier.AUX_HEAT_START,
            CommandRequestIdentifier.AUX_HEAT_STOP,
            CommandRequestIdentifier.AUX_HEAT_EXTEND
    )

    /**
     * The two preconditioning identifiers that getCommandErrorText maps to preconditioning
     * warnings.
     */
    protected val precondRelatedCommands = listOf(
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP
    )

    /**
     * Recomputed on every status update; it stays false before the first update and whenever the
     * ignition attribute is missing or invalid.
     */
    protected var ignitionStateIsOn: Boolean = false

    /**
     * Only ON and START count as active; any other ignition value leaves ignitionStateIsOn false.
     */
    override fun ignitionActiveStates(): List<IgnitionState> = listOf(
            IgnitionState.ON,
            IgnitionState.START
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The base handling runs first, and only then is the ignition flag derived.
        super.onVehicleStatusUpdate(status)
        // Map the raw ignition attribute to a VehicleProperty before checking it against the active states
        val ignitionStateAttribute: VehicleAttribute<IgnitionState, NoUnit> = status.engine.ignitionState
        val ignitionState: VehicleProperty<IgnitionState, NoUnit> = when {
            ignitionStateAttribute.isValid() -> {
                val value = ignitionStateAttribute.value
                val unit = ignitionStateAttribute.unit
                // A valid attribute with a non-null value becomes ValidNoUnit; a valid attribute
                // whose value is null falls through to Invalid.
                if (value != null && NoUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(value)
                } else if (value != null && unit != null) {
                    VehicleProperty.ValidWithUnit(value, unit)
                } else {
                    VehicleProperty.Invalid()
                }
            }
            // NoValue and Invalid both make the check below yield false.
            ignitionStateAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // The value is read only after the smart cast to ValidNoUnit; a valid START gives true,
        // and any other valid value outside the active list gives false.
        ignitionStateIsOn = ignitionState is VehicleProperty.ValidNoUnit && ignitionActiveStates().contains(ignitionState.value)
    }


    /**
     * Extend errors reuse the start warnings, and any identifier outside the five handled ones
     * gets the mapper's empty value.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.AUX_HEAT_STOP -> mapToStopWarningAuxheat(vagCommandError)
            CommandRequestIdentifier.AUX_HEAT_START -> mapToStartWarningAuxheat(vagCommandError)
            CommandRequestIdentifier.AUX_HEAT_EXTEND -> mapToStartWarningAuxheat(vagCommandError)
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START -> mapToStartWarningPrecond(vagCommandError)
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> mapToStopWarningPrecond(vagCommandError)
            else -> viewMapper.valueEmpty()
        }
    }

    /**
     * Returns null, so no row is shown, when the feature flag is off, the service check fails or
     * the mapper cannot format a range for the given temperature.
     */
    protected fun getTemperatureControlConfig(zevTemperature: ZevTemperature): AdditionalControlConfig? =
            if (featureVisibilityChecker.isFeatureVisible("ris-mycar-temperaturesettings") &&
                    ServiceIdChecker.isTemperatureSettingsActivated()) {
                viewMapper.getFormattedTemperatureRange(zevTemperature)?.let { secondaryText ->
                    AdditionalControlConfig(
                            title = viewMapper.getSetTemperatureTitle(),
                            value = secondaryText,
                            action = AdditionalControlConfig.Action.Next {
                                // Tapping only queues navigation to the temperature page as a
                                // sub-page; nothing is sent to the vehicle.
                                commandQueue.send(
                                        com.ixtatia.mycar.screen.shared.command.Command.Navigation.LeafPage.Temperature(
                                                asSubLeafPage = true
                                        )
                                )
                            }
                    )
                }
            } else {
                null
            }

    /**
     * The value is shown blue whenever the mapped selection is anything other than NONE.
     */
    protected fun getAuxheatDepartureTimeControlConfig(status: VehicleStatus): AdditionalControlConfig {
        val timeSelectionType = status.auxheat.timeSelection.mapToTimeSelection()
        return AdditionalControlConfig(
                title = viewMapper.getAdditionalControlTitle(),
                value = mapAuxheatTimeValue(status.auxheat, timeSelectionType),
                isValueBlue = timeSelectionType != AuxheatTimeSelectionState.NONE,
                action = AdditionalControlConfig.Action.Next {
                    // Tapping only queues navigation to the departure-time page as a sub-page.
                    commandQueue.send(
                            com.ixtatia.mycar.screen.shared.command.Command.Navigation.LeafPage.AuxHeatDepartureTime(
                                    asSubLeafPage = true
                            )
                    )
                }
        )
    }

    /**
     * Builds the command by reflection, so T must declare a constructor taking just the VIN
     * String; otherwise getDeclaredConstructor throws NoSuchMethodException.
     */
    protected fun <R, T : VehicleCommand<R>> sendCommand(type: Class<T>, commandRequestIdentifier: CommandRequestIdentifier? = null) {
        sendCommands(commandRequestIdentifier) { listOf(type.getDeclaredConstructor(String::class.java).newInstance(it)) }
    }

    /**
     * Wraps a single VIN-to-command lambda into the list form that sendCommands expects.
     */
    protected fun <R> sendCommand(commandRequestIdentifier: CommandRequestIdentifier? = null, command: (VIN: String) -> VehicleCommand<out R>) {
        sendCommands(commandRequestIdentifier) { listOf(command(it)) }
    }

    protected fun <R> sendCommands(commandRequestIdentifier: CommandRequestIdentifier? = null, commands: (VIN: String) -> List<VehicleCommand<out R>>) {
        // Without a vehicle number nothing happens, and an empty command list neither sets the
        // loading state nor sends anything.
        getVehicleNumber()?.let { vin ->
            commands(vin).filterNotNull().let {
                if (it.isNotEmpty()) {
                    // The button switches to loading before the request goes out.
                    actionButtonState.value = State.LOADING
                    MBLoggerKit.d(
                        "## sendMyCarCommand: ${it.map { command -> command::class.simpleName }.joinToString(", ")} ${
                            commandRequestIdentifier?.let {
                                "[commandRequestIdentifier: $commandRequestIdentifier]"
                            } ?: ""
                        }")
                    // All commands go out in one request; a non-null identifier overrides the one
                    // the request would otherwise carry.
                    sendMyCarCommand(VehicleApiCarCommandRequests(vehicleCommands = it, overriddenCommandRequestIdentifier = commandRequestIdentifier))
                }
            }
        }
    }

    private fun mapToStartWarningAuxheat(vagCommandError: VagCommandError): String = with(viewMapper) {
        // This when has no else and is used as a value, so it must cover every BaseCommandError; a
        // new error kind has to be added to all four mappers.
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> warningStartFailedAuxheat()
            BaseCommandError.OVERWRITTEN -> warningStartOverwrittenAuxheat()
            BaseCommandError.REJECTED -> warningStartRejectedAuxheat()
            BaseCommandError.TIMEOUT -> warningStartTimeoutAuxheat()
        }
    }

    private fun mapToStopWarningAuxheat(vagCommandError: VagCommandError): String = with(viewMapper) {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> warningStopFailedAuxheat()
            BaseCommandError.OVERWRITTEN -> warningStopOverwrittenAuxheat()
            BaseCommandError.REJECTED -> warningStopRejectedAuxheat()
            BaseCommandError.TIMEOUT -> warningStopTimeoutAuxheat()
        }
    }

    private fun mapToStartWarningPrecond(vagCommandError: VagCommandError): String = with(viewMapper) {
        return when (vagCommandError.getBaseCommandError()) {
            // Only preconditioning start failures get extra detail: the mapper receives the error
            // together with the generic failed text.
            BaseCommandError.FAILED -> mapToPreconStartErrorText(vagCommandError, warningStartFailedPrecond())
            BaseCommandError.OVERWRITTEN -> warningStartOverwrittenPrecond()
            BaseCommandError.REJECTED -> warningStartRejectedPrecond()
            BaseCommandError.TIMEOUT -> warningStartTimeoutPrecond()
        }
    }

    private fun mapToStopWarningPrecond(vagCommandError: VagCommandError): String = with(viewMapper) {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> warningStopFailedPrecond()
            BaseCommandError.OVERWRITTEN -> warningStopOverwrittenPrecond()
            BaseCommandError.REJECTED -> warningStopRejectedPrecond()
            BaseCommandError.TIMEOUT -> warningStopTimeoutPrecond()
        }
    }

    private fun mapAuxheatTimeValue(auxheat: Auxheat, timeSelection: AuxheatTimeSelectionState): String {
        return with(viewMapper) {
            // TIME1 to TIME3 each pick their matching stored slot, while NONE and UNKNOWN both
            // show the mapper's none text.
            when (timeSelection) {
                AuxheatTimeSelectionState.TIME1 -> mapActivateByTime(auxheat.time1.getTimeValue())
                AuxheatTimeSelectionState.TIME2 -> mapActivateByTime(auxheat.time2.getTimeValue())
                AuxheatTimeSelectionState.TIME3 -> mapActivateByTime(auxheat.time3.getTimeValue())
                AuxheatTimeSelectionState.NONE, AuxheatTimeSelectionState.UNKNOWN -> timeSelectionNone()
            }
        }
    }

    /**
     * A null warning, or one not listed below, yields an empty string rather than a mapper text.
     */
    protected fun getErrorText(auxHeatWarning: AuxHeatWarning?): String =
            auxHeatWarning?.let {
                with(viewMapper) {
                    when (auxHeatWarning) {
                        AuxHeatWarning.FUEL_ON_RESERVE -> auxHeatWarningRefuelVehicle()
                        AuxHeatWarning.LOW_VOLTAGE -> auxHeatWarningBatteryLow()
                        AuxHeatWarning.SYSTEM_ERROR -> auxHeatWarningSystemError()
                        AuxHeatWarning.NO_BUDGET -> auxHeatWarningNoBudget()
                        AuxHeatWarning.LOW_VOLTAGE_OPERATION -> auxHeatWarningBatteryLowOperation()
                        AuxHeatWarning.BUDGET_EMPTY -> auxHeatWarningBudgetEmpty()
                        AuxHeatWarning.RUNNING_ERROR -> auxHeatWarningRunningError()
                        AuxHeatWarning.RESERVE_REACHED -> auxHeatWarningReserveReached()
                        else -> ""
                    }
                }
            }
                    ?: ""

    /**
     * Minutes since midnight, for example 450 for 7:30, are formatted in 12- or 24-hour style
     * according to UnitProvider.is24HourFormat(); a null time gives the mapper's unknown text.
     */
    private fun mapActivateByTime(minutesFromMidnight: Int?): String =
            minutesFromMidnight?.let { viewMapper.activateByTime(UnitProvider.is24HourFormat(), it) }
                    ?: viewMapper.valueUnknown()
}

/*
 * Drives the preconditioning leaf page, either alone or together with auxiliary heating when
 * service id 752 is active. Each vehicle status update goes through onVehicleStatusUpdate, which
 * maps it into precondState and auxHeatState and refreshes the running flags and departure time
 * type. It then rebuilds the view state, the selected action button, the status line, the blocking
 * state of the button and its visibility. The action button then starts or stops preconditioning,
 * and also auxiliary heating when service 752 is active, using those cached states. Until the
 * first status update has run, the lateinit state fields are unset, so starting or stopping before
 * then throws.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.PrecondErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.PreconditioningType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper.getProfileEntryList
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType
import com.ixtatia.mycar.shared.extension.getLatestAuxHeatUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestPrecondUpdateTime
import com.ixtatia.mycar.shared.extension.isEngineHoodOpen
import com.ixtatia.mycar.shared.extension.isPrecondAtDepartureControlDisabled
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Date

/**
 * The base view model supplies the view state, status line, blocking and command plumbing. This
 * class overrides its hooks and fills in preconditioning-specific behaviour.
 */
class PrecondViewModel(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: PrecondViewMapper
) : BaseAuxheatPrecondViewModel(myCarProvider, featureVisibilityChecker, viewMapper) {

    /**
     * Both lateinit states are assigned only in onVehicleStatusUpdate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var precondState: PrecondState
    private lateinit var auxHeatState: AuxHeatState
    /**
     * The two running flags drive the button selection, blocking rules, status line choice and
     * which stop commands are sent.
     */
    private var isPrecondRunning = false
    private var isAuxheatRunning = false
    /**
     * Stays null until the first update. A null value falls into the else branch of
     * getPrecondDepartureTimeConfig, like PRE_NTG7.
     */
    private var departureTimeType: DepartureTimeType? = null
    /**
     * Holds the vehicle's own clock as a Unix timestamp in seconds. It is used only to derive the
     * vehicle's time zone offset when a start command is built.
     */
    private var vehicleTime: Int? = 0

    /**
     * Each config is named after the current state and labelled with the action it triggers. The
     * "off" config shows the "on" label and starts preconditioning when tapped.
     */
    val precondOffConfig = ActionButtonConfig(R.string.mycar_leafpage_precond_actionbutton_on)
    val precondOnConfig = ActionButtonConfig(R.string.mycar_leafpage_precond_actionbutton_off)

    /**
     * Evaluated once when the object is built, unlike the per-call checks of
     * isPrecondAuxheat48VActive elsewhere.
     */
    override val ignoreBlockingStateStatusLine = isPrecondAuxheat48VActive()

    /**
     * Auxiliary heat commands are tracked alongside precond commands only when service 752 is
     * active.
     */
    override fun getRelatedCommands() =
        if (isPrecondAuxheat48VActive()) {
            auxheatRelatedCommands + precondRelatedCommands
        } else {
            precondRelatedCommands
        }

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(
            listOf(
                precondOffConfig,
                precondOnConfig
            ),
            ButtonType.SINGLE_TAP
        )
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // The base handles the selection first, then the chosen config decides whether to start or
        // stop.
        super.onActionButtonSelected(config)
        when {
            config == precondOffConfig -> startPreconditioning()
            config == precondOnConfig -> stopPreconditioning()
        }
    }

    /**
     * The cached states and flags are filled before calling super. Overrides such as
     * checkBlockingState and shouldBlockOnIgnitionOn, if the base calls them during the update,
     * then read this status and not the previous one.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        auxHeatState = status.mapToAuxHeatState()
        precondState = status.mapToPrecondState()
        isPrecondRunning = precondState.isRunning()
        // Auxiliary heat only counts as running when service 752 is active, so a running heater is
        // ignored otherwise.
        isAuxheatRunning = isPrecondAuxheat48VActive() && status.mapToAuxHeatState().isRunning()
        departureTimeType = status.hu.getDepartureTimeType()

        super.onVehicleStatusUpdate(status)
        // Stored for later start commands. The status line and blocking code below rely on
        // blockingState as the base update left it.
        vehicleTime = status.vehicle.time.value
        viewState.value =
            AuxheatPrecondViewState(
                isPrecondRunning || isAuxheatRunning,
                isPrecondAuxheat48VActive(),
                getTemperatureControlConfig(status.zev.temperature),
                getDepartureTimeConfig(status)
            )
        // With precond 1 activated, the button reflects whether departure preconditioning is set
        // on legacy cars. Otherwise it reflects whether precond or aux heat is running.
        setSelectedActionButtonConfig(when {
            ServiceIdChecker.isPrecond1Activated() ->
                if (precondState.isPrecondAtDepartureActiveForLegacyCars()) {
                    precondOnConfig
                } else {
                    precondOffConfig
                }
            isPrecondRunning || isAuxheatRunning ->
                precondOnConfig
            else ->
                precondOffConfig
        })
        // In combined mode the status line is refreshed unless a command is pending. The button is
        // blocked only per actionButtonShouldBeBlocked; otherwise blockingState is cleared so a
        // stale block cannot linger.
        if (isPrecondAuxheat48VActive()) {
            if (!isCommandRunning)
                displayAuxheatPrecondStatusLine(status)

            when (actionButtonShouldBeBlocked()) {
                true -> actionButtonState.value = State.BLOCKING
                false -> {
                    blockingState = null
                    actionButtonState.value = State.ENABLED
                }
            }
        } else {
            // In precond-only mode the status line is left to the pending command or the blocking
            // line while either exists.
            if (!isCommandRunning && blockingState == null)
                displayStatusLine(status)
        }
        // Shown when precond 1 is activated or the vehicle reports any precond value. In combined
        // mode it is also shown when aux heat status is not INVALID.
        actionButtonVisibility.value =
            ServiceIdChecker.isPrecond1Activated() ||
                    precondState.precondNow != null ||
                    precondState.precondActive != null ||
                    isPrecondAuxheat48VActive() && auxHeatState.status != AuxHeatStatus.INVALID
    }

    /**
     * Ignition blocks unless precond is running and, in combined mode, aux heat is running too.
     * For example, in combined mode with precond running but aux heat off, this returns true.
     */
    override fun shouldBlockOnIgnitionOn() =
        !isPrecondRunning || (isPrecondAuxheat48VActive() && !isAuxheatRunning)

    /**
     * A blocking state from the base always wins. Otherwise a running precond, with aux heat also
     * running in combined mode, suppresses the engine hood check so the running session can still
     * be stopped.
     */
    override fun checkBlockingState(status: VehicleStatus) =
        super.checkBlockingState(status) ?: when {
            isPrecondRunning && (!isPrecondAuxheat48VActive() || isAuxheatRunning) -> null
            status.isEngineHoodOpen() -> BlockingState.ENGINE_HOOD_OPEN
            else -> null
        }

    fun isPrecondAuxheat48VActive() = ServiceIdChecker.isServiceActivated(752)

    /**
     * A critical starter battery always blocks. Ignition on and open engine hood block only while
     * nothing is running, which keeps stopping possible.
     */
    private fun actionButtonShouldBeBlocked() =
        blockingState == BlockingState.STARTER_BATTERY_CRITICAL || (
                blockingState == BlockingState.IGNITION_ON && !isPrecondRunning && !isAuxheatRunning) ||
            (
                    blockingState == BlockingState.ENGINE_HOOD_OPEN && !isPrecondRunning && !isAuxheatRunning)

    /**
     * The warning icon is shown for warnings and also when the precond status has no value.
     */
    private fun displayStatusLine(status: VehicleStatus) {
        val statusLineText = getStatusLineText(precondState)
        val lastUpdated = viewMapper.lastUpdated(status.getLatestPrecondUpdateTime())
        val showIcon = precondState.isWarning() ||
                precondState.getStatus() == PrecondState.Status.NO_VALUE
        setupStatusLine(StatusLineConfig(statusLineText, lastUpdated, isWarning = showIcon))
    }

    /**
     * Builds up to five candidate lines and passes them in priority order to setupStatusLine.
     */
    private fun displayAuxheatPrecondStatusLine(status: VehicleStatus) {
        // A blocking line is built whenever a blocking state exists.
        val blockingStateStatusLineConfig = blockingState?.let { getBlockingStateStatusLineConfig(it) }
        val precondWarningStatusLineConfig = precondState.takeIf { it.isWarning() }?.let {
            StatusLineConfig(
                textPrimary = getStatusLineText(precondState),
                textSecondary = viewMapper.lastUpdated(status.getLatestPrecondUpdateTime()),
                isWarning = true
            )
        }
        val auxheatWarningStatusLineConfig = auxHeatState.takeIf { it.isWarning() }?.let {
            // A battery warning from aux heat is dropped when a starter battery blocking line
            // already covers it.
            if (isStarterBatteryBlocking() && it.isBatteryWarning()) {
                null
            } else {
                StatusLineConfig(
                    textPrimary = getErrorText(auxHeatState.warning),
                    textSecondary = viewMapper.lastUpdated(status.getLatestAuxHeatUpdateTime()),
                    isWarning = true
                )
            }
        }
        // Prolong is offered only while aux heat runs, can be extended, has no warning and the
        // ignition is off.
        val action = if (auxHeatState.canExtendAuxHeat() && !auxHeatState.isWarning() && isAuxheatRunning && !ignitionStateIsOn) {
            StatusLineConfig.Action.Prolong { sendExtendAuxHeatCommand() }
        } else null
        val statusLineTextConfig = StatusLineConfig(
            textPrimary = getAuxheatPrecondStatusLineText(),
            textSecondary = when {
                // Shows the remaining aux heat runtime while it can be extended and is above zero.
                // Otherwise it shows the later of the two update times as the viewMapper gives it.
                auxHeatState.canExtendAuxHeat() && auxHeatState.runtime > 0 ->
                    viewMapper.timeRemainingValid(auxHeatState.runtime)
                else ->
                    viewMapper.lastUpdated(status.getLatestPrecondUpdateTime(), status.getLatestAuxHeatUpdateTime())
            },
            action = action
        )
        // When nothing runs, the general status line only shows if no blocking or warning line is present
        val precondAuxheatNotRunning = listOfNotNull(blockingStateStatusLineConfig, precondWarningStatusLineConfig, auxheatWarningStatusLineConfig).isEmpty() &&
                !isAuxheatRunning && !isPrecondRunning

        // Order is blocking line, running line (only without a blocking line), precond warning,
        // aux heat warning, idle line. For example, while running with the hood open, only the
        // blocking line and any warnings appear.
        setupStatusLine(
            listOfNotNull(
                blockingStateStatusLineConfig,
                statusLineTextConfig.takeIf { (isAuxheatRunning || isPrecondRunning) && blockingStateStatusLineConfig == null },
                precondWarningStatusLineConfig,
                auxheatWarningStatusLineConfig,
                statusLineTextConfig.takeIf { precondAuxheatNotRunning }
            )
        )
    }

    /**
     * Either starter battery state counts, unlike actionButtonShouldBeBlocked, which blocks only
     * on the critical one.
     */
    private fun isStarterBatteryBlocking() =
        listOf(BlockingState.STARTER_BATTERY_PARTIALLY_DISCHARGED, BlockingState.STARTER_BATTERY_CRITICAL).contains(
            blockingState
        )

    private fun stopPreconditioning() {
        // In combined mode, stop commands are sent only for what is running. A null precond stop
        // command is dropped by listOfNotNull.
        when (isPrecondAuxheat48VActive()) {
            true -> {
                sendCommands { listOfNotNull(if (isPrecondRunning) getStopCommand(it) else null, if (isAuxheatRunning) VehicleCommand.AuxHeatStop(it) else null) }
            }
            false -> {
                sendCommands { listOfNotNull(getStopCommand(it)) }
            }
        }
    }

    private fun startPreconditioning() {
        // In combined mode, aux heat start is skipped when aux heat reports a blocking warning.
        // Precond start is always sent.
        when (isPrecondAuxheat48VActive()) {
            true -> {
                sendCommands { listOfNotNull(getStartCommand(it), if (!auxHeatState.isBlockingWarning()) VehicleCommand.AuxHeatStart(it) else null) }
            }
            false -> {
                sendCommand { getStartCommand(it) }
            }
        }
    }

    private fun sendExtendAuxHeatCommand() {
        // Extension reuses the AuxHeatStart command type, told apart by the AUX_HEAT_EXTEND
        // request identifier.
        sendCommand(VehicleCommand.AuxHeatStart::class.java, CommandRequestIdentifier.AUX_HEAT_EXTEND)
    }

    private fun getStopCommand(vehicleNumber: String): VehicleCommand<out VehicleCommandError>? {
        // A NOW stop is chosen for NTG_7 vehicles, when the service check on ids 731 and 752
        // passes, or when immediate precond is active. A DEPARTURE stop is chosen for precond 1 or
        // an active precond 2/3. Otherwise there is nothing to stop and the result is null.
        return when {
            DepartureTimeType.NTG_7 == departureTimeType ||
                    ServiceIdChecker.isServiceActivated(731, 752) ||
                    precondState.isPrecondNowActive() ->
                VehicleCommand.ZevPreconditioningStop(vehicleNumber, PreconditioningType.NOW)
            ServiceIdChecker.isPrecond1Activated() || precondState.isActivePrecond23() ->
                VehicleCommand.ZevPreconditioningStop(vehicleNumber, PreconditioningType.DEPARTURE)
            else -> null
        }
    }

    // Without precond 4 a departure time shortly after the vehicle's local time is set instead
    private fun getStartCommand(vehicleNumber: String): VehicleCommand<out VehicleCommandError> =
        if (precondState.isPrecond4Available()) {
            // Precond 4 vehicles start immediately. The -1 passes no departure time.
            VehicleCommand.ZevPreconditioningStart(vehicleNumber, -1, PreconditioningType.NOW)
        } else {
            // The minute of day wraps within 0..1439. For example, UTC 23:50 (1430) plus a
            // 60-minute vehicle offset plus 15 gives 1505, which floorMod turns into 65 (01:05).
            VehicleCommand.ZevPreconditioningStart(
                vehicleNumber,
                Math.floorMod(TimeUtils.Current.getMinutesFromMidnightUTC() + timeZoneDeltaInMinutes(vehicleTime) + FIFTEEN_MINUTES, 24 * 60),
                PreconditioningType.DEPARTURE
            )
        }

    /**
     * Difference between the vehicle clock and the phone clock, in whole minutes. For example, a
     * vehicle timestamp 3600 s ahead gives 60. A null timestamp gives 0.
     */
    private fun timeZoneDeltaInMinutes(carUnixTimestamp: Int?): Int {
        return carUnixTimestamp?.let {
            (carUnixTimestamp - (Date().time / 1000).toInt()) / 60
        } ?: 0
    }

    private fun getDepartureTimeConfig(status: VehicleStatus): AdditionalControlConfig? {
        // Service 731 hides the control. Service 752 uses the aux heat variant from the base. All
        // other cases use the precond variant.
        return when {
            ServiceIdChecker.isServiceActivated(731) -> null
            ServiceIdChecker.isServiceActivated(752) -> getAuxheatDepartureTimeControlConfig(status)
            else -> getPrecondDepartureTimeControlConfig(status)
        }
    }

    private fun getPrecondDepartureTimeControlConfig(status: VehicleStatus): AdditionalControlConfig? {
        // The whole control is hidden when its widget is not visible.
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.ZEV_DEPARTURE_TIME)) return null
        val departureTimeTextValue = when (departureTimeType) {
            DepartureTimeType.PRE_NTG7 ->
                mapPrecondTimeValue(status.mapToPrecondState())
            DepartureTimeType.NTG_7 -> {
                // Wrap the weekly profile attribute into a VehicleProperty
                val weeklyProfileAttribute = status.hu.weeklyProfile
                val weeklyProfileValue = weeklyProfileAttribute.value
                // Valid with a value becomes ValidNoUnit. Valid without a value or any other
                // invalid state becomes Invalid, and no value becomes NoValue. Only ValidNoUnit
                // produces text in mapPrecondTimeValueEVA2, so the other cases hide the control.
                val weeklyProfile: VehicleProperty<WeeklyProfile, NoUnit> = when {
                    weeklyProfileAttribute.isValid() && weeklyProfileValue != null -> VehicleProperty.ValidNoUnit(weeklyProfileValue)
                    weeklyProfileAttribute.isValid() -> VehicleProperty.Invalid()
                    weeklyProfileAttribute.isNoValue() -> VehicleProperty.NoValue()
                    else -> VehicleProperty.Invalid()
                }
                mapPrecondTimeValueEVA2(weeklyProfile, status)
            }
            else ->
                mapPrecondTimeValue(status.mapToPrecondState())
        }
        val precondLocked = status.zev.isPrecondAtDepartureControlDisabled()
        // Null or empty text hides the control. When departure control is disabled, the control is
        // greyed out and has no action.
        return if (!departureTimeTextValue.isNullOrEmpty()) {
            AdditionalControlConfig(
                title = viewMapper.getPrecondOnDepartureTitle(),
                value = departureTimeTextValue,
                isDisabled = precondLocked,
                action = if (!precondLocked) {
                    // Tapping queues the departure time leaf page type chosen by
                    // DepartureTimeHelper for the head unit data.
                    AdditionalControlConfig.Action.Next(
                        callback = {
                            commandQueue.send(
                                DepartureTimeHelper.getDepartureTimeLeafPageType(status.hu, true)
                            )
                        }
                    )
                } else null
            )
        } else {
            null
        }
    }

    private fun getErrorText(errorState: PrecondErrorState) =
        when (errorState) {
            PrecondErrorState.BATTERY_OR_FUEL_LOW -> viewMapper.precondWarningBatteryOrFuelLow()
            PrecondErrorState.AVAILABLE_AFTER_RESTART -> viewMapper.precondWarningAvailableAfterRestart()
            PrecondErrorState.CHARGING_NOT_FINISHED -> viewMapper.precondWarningChargingNotFinished()
            PrecondErrorState.GENERAL_ERROR -> viewMapper.precondWarningGeneralError()
            PrecondErrorState.UNKNOWN,
            PrecondErrorState.NO_CHANGE -> viewMapper.valueEmpty()
        }

    private fun getStatusLineText(precondState: PrecondState) =
        when (precondState.getStatus()) {
            PrecondState.Status.NO_VALUE -> viewMapper.statusInformationNoValue()
            PrecondState.Status.WARNING -> getErrorText(precondState.getErrorState())
            PrecondState.Status.INACTIVE -> viewMapper.statusInformationInactive()
            PrecondState.Status.ACTIVE -> viewMapper.statusInformationActive()
            PrecondState.Status.ACTIVE_WITH_DURATION ->
                viewMapper.statusInformationActiveWithDuration(
                    precondState.precondDuration
                )
            PrecondState.Status.DEPARTURE_TIME_SET ->
                getDepartureTimeInactiveText(
                    departureTimeMode = precondState.departureTimeMode,
                    departureTime = precondState.departureTime,
                    departureTimeWeekday = precondState.departureTimeWeekday,
                    is24HourUnit = precondState.is24HourUnit
                )
            else -> Unit
        }

    private fun getAuxheatPrecondStatusLineText(): String =
        when {
            (listOf(AuxHeatStatus.INVALID, AuxHeatStatus.NO_VALUE).contains(auxHeatState.status) && precondState.getStatus() == PrecondState.Status.NO_VALUE) || (!isAuxheatRunning && precondState.getStatus() == PrecondState.Status.NO_VALUE) ||
                    (!isPrecondRunning && listOf(AuxHeatStatus.INVALID, AuxHeatStatus.NO_VALUE).contains(auxHeatState.status)) -> viewMapper.statusPrecondAuxheatUnknown()
            isAuxheatRunning && isPrecondRunning -> viewMapper.statusPrecondAuxheatActive()
            isAuxheatRunning && !isPrecondRunning -> viewMapper.statusAuxheatActive()
            isPrecondRunning && !isAuxheatRunning -> viewMapper.statusPrecondActive()
            else -> viewMapper.statusPrecondAuxheatInactive()
        }

    private fun mapPrecondTimeValue(precondState: PrecondState): String? {
        return when {
            // A hidden feature flag yields null, which hides the departure control.
            !featureVisibilityChecker.isFeatureVisible("ris-mycar-depaturetime") -> null
            // UNKNOWN precond-at-departure shows the unknown text. Otherwise a weekly or single
            // departure time means on, and none means off.
            ActiveState.UNKNOWN == precondState.precondAtDeparture -> viewMapper.valueUnknown()
            precondState.isDepartureTimeSetWeeklyOrSingle() -> viewMapper.mapToPrecondAtDepartureTimeOn()
            !precondState.isDepartureTimeSetWeeklyOrSingle() -> viewMapper.mapToPrecondAtDepartureTimeOff()
            precondState.isPrecondAtDepartureActiveForLegacyCars() -> viewMapper.mapToPrecondAtDepartureTimeOn()
            !precondState.isPrecondAtDepartureActiveForLegacyCars() -> viewMapper.mapToPrecondAtDepartureTimeOff()
            else -> null
        }
    }

    private fun mapPrecondTimeValueEVA2(weeklyProfile: VehicleProperty<WeeklyProfile, NoUnit>, status: VehicleStatus): String? {
        // Returns null when the EVA2 departure time is not visible for this status.
        val precondAtDeparture = featureVisibilityChecker.getDepartureTimeEVA2Visibility(status)
        return when {
            !precondAtDeparture -> null
            // On if at least one weekly profile entry is enabled, off if none are or the list is
            // empty.
            weeklyProfile is VehicleProperty.ValidNoUnit -> weeklyProfile.value.getProfileEntryList()
                .any { it.isEnabled }.let { (if (it) viewMapper.mapToPrecondAtDepartureTimeOn() else viewMapper.mapToPrecondAtDepartureTimeOff()) }
            else -> null
        }
    }

    private fun getDepartureTimeInactiveText(
        departureTimeMode: DepartureTimeViewModel.ZevDepartureTimeMode?,
        departureTime: Int?,
        departureTimeWeekday: Day?,
        is24HourUnit: Boolean
    ): String {
        // Weekly mode with a day of today or tomorrow uses the short today/tomorrow text. If the
        // day is today, the time must also be null or later than the current minute of day. For
        // example, today at 480 (08:00) with the current time at 600 falls back to the plain
        // weekly text.
        return if (departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY) {
            if ((departureTimeWeekday?.ordinal == TimeUtils.WeekDay.getIndexOfToday() ||
                        departureTimeWeekday?.ordinal == TimeUtils.WeekDay.getIndexOfTomorrow()) &&
                (
                        departureTimeWeekday?.ordinal != TimeUtils.WeekDay.getIndexOfToday() ||
                                (
                                        departureTime == null ||
                                                departureTime > TimeUtils.Current.getMinutesFromMidnight()))
            ) {
                viewMapper.departureTimeWeeklyTodayOrTomorrow(
                    departureTime,
                    departureTimeWeekday,
                    is24HourUnit
                )
            } else {
                viewMapper.departureTimeWeekly(departureTime, departureTimeWeekday, is24HourUnit)
            }
        } else {
            // Any non-weekly mode, including null, is shown as a single departure time.
            viewMapper.departureTimeSingle(departureTime, is24HourUnit)
        }
    }

    companion object {
        /**
         * Offset in minutes added to the vehicle's current time when a departure-based start is
         * built.
         */
        const val FIFTEEN_MINUTES = 15
    }
}

/*
 * Drives the remote engine start/stop page. Each vehicle status update is turned into a
 * RemoteEngineState, a status line, an action button state and a RemoteEngineViewState. That view
 * state holds either a precondition checklist (engine off) or temperature and stop-time controls
 * (engine running). The selected action button sends EngineStart or EngineStop; engine start may
 * first be routed through a push notification dialog. Command failures are mapped to user-facing
 * text, and command events toggle a close-page signal. The shared fields currentVehicleStatus and
 * remoteEngineState are written in onVehicleStatusUpdate before the base class is called, and the
 * button and status-line logic read them afterwards.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.business.model.command.EngineStartError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getLatestRemoteEngineUpdateTime
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineChecksState
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineState
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * viewMapper supplies every user-visible string, appPreferences stores whether the push
 * notification dialog may appear, and featureVisibilityChecker gates the checklist, the
 * notification dialog, the close-page signal and the sunroof shortcut.
 */
class RemoteEngineViewModel(
    private val viewMapper: RemoteEngineViewMapper,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {
    /**
     * Offers all three button configs; getSelectedConfig later picks exactly one of them from the
     * engine running state, and selection happens with a single tap.
     */
    override fun getActionBarConfig(): ActionBarConfig {
            return ActionBarConfig(
                items = listOf(
                    engineOnConfig,
                    engineOffConfig,
                    engineInvalidConfig
                ),
                type = ButtonType.SINGLE_TAP
            )
        }

    /**
     * Carries a deferred engine start; the observer is expected to show the dialog and invoke the
     * lambda to actually send the command.
     */
    val displayPushNotificationDialogEvent = MutableLiveData<() -> Unit>()
    /**
     * Becomes true when an engine start command reports STARTED and false on ABORTED, SUCCESS or
     * ERROR; it is only written when the close-page feature flag is on.
     */
    val displayCloseLeafDialogEvent = MutableLiveData(false)

    /**
     * Starts with a default state and is replaced asynchronously by postRemoteEngineViewState
     * after each status update.
     */
    val viewState: MutableLiveData<RemoteEngineViewState> = MutableLiveData(
        RemoteEngineViewState()
    )

    /**
     * The two engine commands whose requests this page reacts to.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(CommandRequestIdentifier.ENGINE_STOP, CommandRequestIdentifier.ENGINE_START)

    /**
     * Stays null until the first status arrives; while null, setActionButtonState defers entirely
     * to the base class.
     */
    private var currentVehicleStatus: VehicleStatus? = null
    /**
     * Recomputed from every status update; it decides both the status line text and whether the
     * matching button is enabled.
     */
    private var remoteEngineState: RemoteEngineState = RemoteEngineState.INVALID
    /**
     * Every check starts INVALID and is only overwritten when the checklist is built, that is,
     * while the engine is not running and the checklist flag is on.
     */
    private var remoteEngineChecksState = RemoteEngineChecksState(
        VehicleLockComponent.INVALID,
        RemoteEngineSunroofComponent.INVALID,
        RooftopComponent.INVALID,
        OverallWindowsComponent.INVALID,
        OverallDoorsComponent.INVALID,
        HoodComponent.INVALID,
        TrunksComponent.INVALID,
        TankComponent.INVALID,
        StarterBatteryComponent.INVALID,
        IgnitionComponent.INVALID
    )

    /**
     * The "on" config carries the stop label because it is chosen while the engine runs, and the
     * "off" config carries the start label; the button handlers compare against these exact
     * instances.
     */
    private val engineOnConfig = ActionButtonConfig(R.string.mycar_leafpage_engine_actionbutton_stop)
    private val engineOffConfig =
        ActionButtonConfig(R.string.mycar_leafpage_engine_actionbutton_start)
    /**
     * Chosen when the running state is neither RUNNING nor NOT_RUNNING;
     * setActionButtonStateByConfig always renders it DISABLED and onActionButtonSelected ignores
     * it.
     */
    private val engineInvalidConfig = ActionButtonConfig(R.string.placeholder_value)

    /**
     * Translates a failed engine command into a message; several related error variants share one
     * text, and anything unrecognised falls back to the unknown-failure text.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Only the last reported error counts. A null or empty error list gives null, which
        // matches no branch and ends in the unknown-failure text.
        val errorType = vagCommandError.vehicleCommandError?.lastOrNull()
        return when {
            errorType is EngineStartError.AlarmActive -> {
                viewMapper.mapToEngineAlarmActiveFailed()
            }
            errorType is EngineStartError.ChargeCablePlugged -> {
                viewMapper.mapToEngineChargeCablePluggedFailed()
            }
            errorType is EngineStartError.DoorsNotLocked -> {
                viewMapper.mapToEngineDoorsNotLockedFailed()
            }
            errorType is EngineStartError.DoorsOpen ||
                errorType is EngineStartError.DoorsOpened -> {
                viewMapper.mapToEngineDoorsOpenedFailed()
            }
            errorType is EngineStartError.FuelTankTooLow ||
                errorType is EngineStartError.FuelLow -> {
                viewMapper.mapToEngineFuelLowFailed()
            }
            errorType is EngineStartError.EngineHoodOpen ||
                errorType is EngineStartError.EngineHoodOpened -> {
                viewMapper.mapToEngineHoodOpenedFailed()
            }
            errorType is EngineStartError.KeyPluggedIn ||
                errorType is EngineStartError.KeyPluggedInWhileEngineIsRunning -> {
                viewMapper.mapToEngineKeyInsertedFailed()
            }
            errorType is EngineStartError.GearNotInPark -> {
                viewMapper.mapToEngineGearNotInParkFailed()
            }
            errorType is EngineStartError.NewRsRequested -> {
                viewMapper.mapToEngineNewRsRequestedFailed()
            }
            errorType is EngineStartError.RequestReceivedTwice -> {
                viewMapper.mapToEngineReceivedTwiceFailed()
            }
            errorType is EngineStartError.WindowsOrRoofOpen -> {
                viewMapper.mapToEngineWindowOrSunroofOpenedFailed()
            }
            // Seven technical or blocked-start failures all share the crypto error message.
            errorType is EngineStartError.EngineShutOff ||
                errorType is EngineStartError.CryptoError ||
                errorType is EngineStartError.TcuCanError ||
                errorType is EngineStartError.FsbUnableToCreateChallengeResponse ||
                errorType is EngineStartError.NoCallbackReceived ||
                errorType is EngineStartError.FsbChallengeResponseError ||
                errorType is EngineStartError.RemoteStartBlocked -> {
                viewMapper.mapToEngineCryptoErrorFailed()
            }
            errorType is EngineStartError.AcceleratorPressed -> {
                viewMapper.mapToEngineGasPedalPressedFailed()
            }
            errorType is EngineStartError.FsbUnreachable ||
                errorType is EngineStartError.TcuNoRemoteService -> {
                viewMapper.mapToEngineNoRemoteServiceFailed()
            }
            errorType is EngineStartError.EngineControlShutsOff -> {
                viewMapper.mapToEngineControlShutsOff()
            }
            else -> {
                // Also reached for null and for errors that are not EngineStartError variants.
                viewMapper.mapToEngineUnknownFailed()
            }
        }
    }

    /**
     * Stores the status and its derived engine state before calling super, so that any overridden
     * hook reached from the base class already sees this update.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        currentVehicleStatus = status
        remoteEngineState = status.mapToRemoteEngineState()
        // An ignition-on block is lifted once the engine reports it is running and can be stopped,
        // so the stop action stays usable.
        if (BlockingState.IGNITION_ON == blockingState && RemoteEngineState.VALUE_RUNNING_CAN_STOP == remoteEngineState) {
            blockingState = null
        }
        super.onVehicleStatusUpdate(status)

        // Runs after the base update, so the view state is rebuilt on every status change.
        postRemoteEngineViewState(status)
    }

    /**
     * Whenever a status is known, the passed state is ignored and the state is derived here
     * instead. A running command gives LOADING. With no block, the status line and button are
     * updated from the engine state. With a block, the button shows BLOCKING but still gets the
     * config matching the engine, so its label stays correct.
     */
    override fun setActionButtonState(state: State?) {
        currentVehicleStatus?.let { status ->
            when {
                isCommandRunning -> this.actionButtonState.value = State.LOADING
                blockingState == null -> {
                    setLeafPageStatus(status)
                    val selectedConfig = getSelectedConfig(status)
                    this.setActionButtonStateByConfig(selectedConfig)
                    // Published after the button state so the view renders the label that matches
                    // the computed enabled or disabled state.
                    selectedActionbarConfig.value = selectedConfig
                }
                else -> {
                    this.actionButtonState.value = State.BLOCKING
                    selectedActionbarConfig.value = getSelectedConfig(status)
                }
            }
        } ?: kotlin.run {
            super.setActionButtonState(state)
        }
    }

    /**
     * The chosen config alone is not enough to enable the button: for example, if the engine is
     * RUNNING but the state is VALUE_RUNNING_KEY_START (started with the key), the stop button is
     * shown yet DISABLED.
     */
    private fun setActionButtonStateByConfig(selectedActionBar: ActionButtonConfig) {
        actionButtonState.value = when (selectedActionBar) {
            engineOnConfig -> {
                actionButtonStateWith(remoteEngineState == RemoteEngineState.VALUE_RUNNING_CAN_STOP)
            }
            engineOffConfig -> {
                actionButtonStateWith(
                    remoteEngineState == RemoteEngineState.VALUE_NOT_RUNNING_CAN_START
                )
            }
            else -> {
                State.DISABLED
            }
        }
    }

    /**
     * An orange starter battery never blocks this page; every other case is left to the base
     * class.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return if (status.mapToStarterBatteryState() == StarterBatteryState.ORANGE) {
            null
        } else {
            super.checkBlockingState(status)
        }
    }

    /**
     * An invalid running or remote-start value counts as false. The resulting branches are as
     * follows: running with remote start active gives a stop-time control plus a temperature
     * control; running without it gives only the temperature control; not running gives the
     * checklist, which is null when its flag is off.
     */
    private fun postRemoteEngineViewState(vehicleStatus: VehicleStatus) {
        val engineRunningState = vehicleStatus.engine.engineRunningState
        val isEngineRunning =
            engineRunningState.isValid() && engineRunningState.value == RunningState.RUNNING
        val remoteStartActiveState = vehicleStatus.engine.remoteStartActiveState
        val isRemoteStartActive =
            remoteStartActiveState.isValid() && remoteStartActiveState.value == ActiveState.ACTIVE
        // The user session is fetched only to learn the clock format for the end time, so
        // viewState is written in the completion callback, not synchronously.
        UserTask().fetchUser().onComplete { session ->
            val is24HourFormat =
                session.user.unitPreferences.clockHours == UnitPreferences.ClockHoursUnits.TYPE_24H
            val engineStopControlConfig =
                if (isEngineRunning && isRemoteStartActive) getEngineStopControlConfig(
                    vehicleStatus,
                    is24HourFormat
                ) else null
            val temperatureControlConfig =
                if (isEngineRunning) getTemperatureControlConfig(vehicleStatus) else null
            val remoteEngineChecksViewState =
                if (isEngineRunning.not()) getRemoteEngineChecksViewState(vehicleStatus) else null
            viewState.value = RemoteEngineViewState(
                isEngineRunning,
                false,
                remoteEngineChecksViewState,
                temperatureControlConfig,
                engineStopControlConfig
            )
        }
    }

    /**
     * The base handler runs first. The start-labelled config sends a start (possibly via the
     * notification dialog), the stop-labelled config sends a stop, and the invalid config does
     * nothing here.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            engineOffConfig -> sendEngineStartCommand()
            engineOnConfig -> sendEngineStopCommand()
        }
    }

    /**
     * Only engine start events, and only when the close-page flag is on, drive the close-page
     * signal; other states such as pending leave it untouched.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        if (shouldProcessForRequestReceivedDialog(carCommandRequests)) {
            MBLoggerKit.d("State: ${carCommandRequests.state}")
            when (carCommandRequests.state) {
                CarCommandState.STARTED -> displayCloseLeafDialogEvent.value = true
                CarCommandState.ABORTED,
                CarCommandState.SUCCESS,
                CarCommandState.ERROR -> displayCloseLeafDialogEvent.value = false
                else -> {
                }
            }
        }
    }

    /**
     * Public so the view can decide whether to show the checklist section at all; the flag key is
     * read on every call.
     */
    fun shouldShowPreconditionChecks(): Boolean {
        return featureVisibilityChecker.isFeatureVisible(
            "ris-mystar-res-leafpage-show-preconditions-checklist"
        )
    }

    /**
     * Has a side effect: it refreshes remoteEngineChecksState from the status before building the
     * rows.
     */
    private fun getRemoteEngineChecksViewState(vehicleStatus: VehicleStatus): RemoteEngineChecksViewState? {
        return if (shouldShowPreconditionChecks()) {
            remoteEngineChecksState = vehicleStatus.mapToRemoteEngineChecksState()
            // The sunroof entry is shown only when it warns, otherwise the rooftop entry is used
            val roofState = getRemoteEngineCheckViewConfig(remoteEngineChecksState.remoteEngineSunroofComponent)?.let {
                if (it.isWarning) {
                    it
                } else {
                    getRemoteEngineCheckViewConfig(remoteEngineChecksState.rooftopComponent)
                }
            } ?: getRemoteEngineCheckViewConfig(remoteEngineChecksState.rooftopComponent)
            // Ten components become seven rows. Doors with windows and hood with trunk are paired,
            // and each pair is labelled after its first member.
            RemoteEngineChecksViewState(
                vehicleLockStatus = getRemoteEngineCheckViewConfig(
                    remoteEngineChecksState.vehicleLockComponent
                ),
                doorsAndWindowsStatus = getRemoteEngineCheckViewConfig(
                    remoteEngineChecksState.overallDoorsComponent,
                    remoteEngineChecksState.overallWindowsComponent
                ),
                sunroofOrRooftopStatus = roofState,
                hoodAndTrunkStatus = getRemoteEngineCheckViewConfig(
                    remoteEngineChecksState.hoodComponent,
                    remoteEngineChecksState.trunksComponent
                ),
                tankStatus = getRemoteEngineCheckViewConfig(remoteEngineChecksState.tankComponent),
                starterBatteryStatus = getRemoteEngineCheckViewConfig(
                    remoteEngineChecksState.starterBatteryComponent
                ),
                ignitionStatus = getRemoteEngineCheckViewConfig(
                    remoteEngineChecksState.ignitionComponent
                )
            )
        } else {
            // With the flag off no checklist is built and the cached checks state is left as it
            // was.
            null
        }
    }

    override fun shouldBlockOnIgnitionOn(): Boolean {
        return false
    }

    /**
     * INVALID and UNKNOWN hide the line. Missing-data states show an info or warning text. Valid
     * engine states add a "last checked" line from the latest remote engine update time.
     * Precondition warnings are delegated to mapToStatusWarning.
     */
    private fun setLeafPageStatus(vehicleStatus: VehicleStatus) {
        val updateTimestamp = vehicleStatus.getLatestRemoteEngineUpdateTime()
        when (remoteEngineState) {
            RemoteEngineState.INVALID,
            RemoteEngineState.UNKNOWN ->
                hideStatusLine()
            RemoteEngineState.NO_VALUE_BATTERY ->
                setupStatusLine(
                    StatusLineConfig(
                        mapToStatusInformation(remoteEngineState)
                    )
                )
            // A low starter battery gets its own title and body and is flagged as a warning.
            RemoteEngineState.VALUE_BATTERY_LOW ->
                setupStatusLine(
                    StatusLineConfig(
                        viewMapper.statusInformationLowBatteryTitleValue(),
                        viewMapper.statusInformationLowBatteryTextValue(),
                        isWarning = true
                    )
                )
            RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE,
            RemoteEngineState.NO_VALUE_ENGINE_RUNNING,
            RemoteEngineState.INVALID_REMOTE_START_ACTIVE ->
                setupStatusLine(
                    StatusLineConfig(
                        mapToStatusInformation(remoteEngineState),
                        isWarning = true
                    )
                )
            RemoteEngineState.VALUE_NOT_RUNNING_CAN_START ->
                setupStatusLine(
                    StatusLineConfig(
                        viewMapper.statusInformationEngineOff(),
                        viewMapper.formatLastCheckedString(updateTimestamp)
                    )
                )
            RemoteEngineState.VALUE_RUNNING_KEY_START ->
                setupStatusLine(
                    StatusLineConfig(
                        viewMapper.statusInformationEngineOnManually(),
                        viewMapper.formatLastCheckedString(updateTimestamp)
                    )
                )
            RemoteEngineState.VALUE_RUNNING_CAN_STOP ->
                setupStatusLine(
                    StatusLineConfig(
                        viewMapper.statusInformationEngineOn(),
                        viewMapper.formatLastCheckedString(updateTimestamp)
                    )
                )
            // Each of these nine precondition warnings gets its own text and navigation action in
            // mapToStatusWarning.
            RemoteEngineState.WARNING_TANK,
            RemoteEngineState.WARNING_VEHICLE,
            RemoteEngineState.WARNING_DOORS,
            RemoteEngineState.WARNING_TRUNK,
            RemoteEngineState.WARNING_WINDOWS,
            RemoteEngineState.WARNING_SUNROOF,
            RemoteEngineState.WARNING_IGNITION,
            RemoteEngineState.WARNING_ENGINE_HOOD,
            RemoteEngineState.WARNING_ROOF_TOP ->
                setupStatusLine(mapToStatusWarning(vehicleStatus))
            else -> hideStatusLine()
        }
    }

    /**
     * A formatted value is only produced when the temperature is valid and has both a value and a
     * unit; otherwise the mapper's no-value text is shown.
     */
    private fun getTemperatureControlConfig(vehicleStatus: VehicleStatus): AdditionalControlConfig {
        val remoteStartTemperature = vehicleStatus.engine.remoteStartTemperature
        val temperatureUnit = remoteStartTemperature.unit
        val temperatureText =
            if (remoteStartTemperature.isValid() && remoteStartTemperature.value != null && temperatureUnit != null) {
                viewMapper.formatTemperatureValue(temperatureUnit)
            } else {
                viewMapper.mapTextNoValue()
            }
        return AdditionalControlConfig(
            title = viewMapper.getTemperatureAdditionalControlTitle(),
            value = temperatureText
        )
    }

    /**
     * An invalid or null end time is shown as NO_VALUE; otherwise the time is formatted in 12 or
     * 24 hour style according to the user's clock preference.
     */
    private fun getEngineStopControlConfig(
        vehicleStatus: VehicleStatus,
        is24HourFormat: Boolean
    ): AdditionalControlConfig {
        val title = viewMapper.getEngineStopAdditionalControlTitle()
        val remoteStartEndtime = vehicleStatus.engine.remoteStartEndtime
        val endtime = if (remoteStartEndtime.isValid()) remoteStartEndtime.value else null
        return AdditionalControlConfig(
            title = title,
            value = endtime?.let { viewMapper.formatEngineEndTimeString(it, is24HourFormat) } ?: NO_VALUE
        )
    }

    /**
     * Supplies the primary text for the four missing-data states; any other state yields the
     * mapper's active text.
     */
    private fun mapToStatusInformation(remoteEngineState: RemoteEngineState): String {
        return when (remoteEngineState) {
            RemoteEngineState.NO_VALUE_BATTERY -> viewMapper.statusInformationNoBatteryValue()
            RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE -> viewMapper.statusInformationNoBothEngineValue()
            RemoteEngineState.NO_VALUE_ENGINE_RUNNING -> viewMapper.statusInformationNoEngineRunningValue()
            RemoteEngineState.INVALID_REMOTE_START_ACTIVE -> viewMapper.statusInformationNoRemoteStartActiveValue()
            else -> viewMapper.mapTextActive()
        }
    }

    /**
     * Unless overridden, each warning gets the shared subtitle, warning styling and a shortcut to
     * the vehicle lock page. Ignition and hood pass null, so they have no action. Windows, sunroof
     * and tank navigate to their own pages, and an open roof top shows an info popup instead.
     */
    private fun mapToStatusWarning(vehicleStatus: VehicleStatus): StatusLineConfig {
        return when (remoteEngineState) {
            RemoteEngineState.WARNING_IGNITION ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningIgnitionOn(),
                    action = null
                )
            RemoteEngineState.WARNING_DOORS ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningDoor()
                )
            RemoteEngineState.WARNING_VEHICLE ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningVehicle()
                )
            RemoteEngineState.WARNING_TRUNK ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningTrunk()
                )
            RemoteEngineState.WARNING_ENGINE_HOOD ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningEngineHood(),
                    action = null
                )
            RemoteEngineState.WARNING_WINDOWS ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningWindows(),
                    action = StatusLineConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.Windows())
                    }
                )
            RemoteEngineState.WARNING_SUNROOF -> getStatusLineConfig(
                textPrimary = viewMapper.statusInformationWarningSunroof(),
                action = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") &&
                    ServiceIdChecker.isServiceActivated(ShortcutType.SUNROOF)
                ) {
                    StatusLineConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.Sunroof())
                    }
                } else {
                    null
                }
            )
            RemoteEngineState.WARNING_ROOF_TOP ->
                getStatusLineConfig(
                    textPrimary = viewMapper.statusInformationWarningRoofTop(),
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.getRoofTopOpenStatusLineInfoTitle(),
                        content = viewMapper.getRoofTopStatusLineInfoContent()
                    )
                )
            RemoteEngineState.WARNING_TANK ->
                getStatusLineConfig(
                    viewMapper.statusInformationWarningTank(vehicleStatus.tank.liquidLevel.value),
                    StatusLineConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.Journeys())
                    }
                )
            else -> getStatusLineConfig()
        }
    }

    /**
     * Default arguments are evaluated on each call, so every status line gets a fresh vehicle-lock
     * navigation action and subtitle unless the caller passes its own, including an explicit null.
     */
    private fun getStatusLineConfig(
        textPrimary: Any? = null,
        action: StatusLineConfig.Action? = StatusLineConfig.Action.Next {
            commandQueue.send(Command.Navigation.LeafPage.VehicleLock())
        },
        textSecondary: Any? =
            viewMapper.statusInformationWarningSubtitle(),
        isWarning: Boolean? = true
    ) = StatusLineConfig(
        textPrimary = textPrimary,
        textSecondary = textSecondary,
        isWarning = isWarning,
        action = action
    )

    /**
     * Reads the raw running value; null or any other state selects engineInvalidConfig.
     */
    private fun getSelectedConfig(vehicleStatus: VehicleStatus): ActionButtonConfig =
        when (vehicleStatus.engine.engineRunningState.value) {
            RunningState.RUNNING -> engineOnConfig
            RunningState.NOT_RUNNING -> engineOffConfig
            else -> engineInvalidConfig
        }

    private fun actionButtonStateWith(condition: Boolean) =
        if (condition) State.ENABLED else State.DISABLED

    /**
     * Without a vehicle number nothing is sent and the button stays as it was. Otherwise the
     * button goes to LOADING and isCommandRunning keeps setActionButtonState returning LOADING
     * until that flag is cleared.
     */
    private fun sendEngineStopCommand() {
        getVehicleNumber()?.let {
            actionButtonState.value = State.LOADING
            MBLoggerKit.d("## sendMyCarCommand EngineStop")
            sendMyCarCommand(
                vehicleApiCarCommandRequests = VehicleApiCarCommandRequests(
                    VehicleCommand.EngineStop(it)
                )
            )
            isCommandRunning = true
        }
    }

    /**
     * Returns null when there is no vehicle number and Unit once the start command has been sent.
     */
    private fun engineStartCommand(): Unit? =
        getVehicleNumber()?.let {
            actionButtonState.value = State.LOADING
            MBLoggerKit.d("## sendMyCarCommand EngineStart")
            sendMyCarCommand(
                vehicleApiCarCommandRequests = VehicleApiCarCommandRequests(
                    VehicleCommand.EngineStart(it)
                )
            )
            isCommandRunning = true
        }

    /**
     * All three conditions must hold: pushes are disabled app-wide, the user has not opted out of
     * the dialog, and the feature flag is on.
     */
    private fun shouldShowPushNotificationDialog() =
        !MBAppFamily.pushesEnabledPreference().get() &&
            appPreferences.isPushNotificationDialogEnabled() &&
            featureVisibilityChecker.isFeatureVisible(
                "ris-mystar-res-leafpage-display-notifications-disabled"
            )

    /**
     * Persists the user's choice; passing false stops the dialog from preceding later engine
     * starts.
     */
    fun setPushNotificationDialogEnabled(notificationDialogStatus: Boolean) {
        appPreferences.setPushNotificationDialogEnabled(notificationDialogStatus)
    }

    /**
     * Engine stop events are excluded, so only engine starts can close the page.
     */
    private fun shouldProcessForRequestReceivedDialog(
        carCommandRequests: VehicleApiCarCommandRequests
    ): Boolean {
        return featureVisibilityChecker.isFeatureVisible(
            "ris-mystar-res-leafpage-closepage-after-command-sent"
        ) && carCommandRequests.commandIdentifier == CommandRequestIdentifier.ENGINE_START
    }

    /**
     * A single-component row takes its label and warning flag from that one component.
     */
    private fun <T> getRemoteEngineCheckViewConfig(
        first: CarComponent<T>
    ): RemoteEngineCheckViewConfig =
        RemoteEngineCheckViewConfig(
            label = getComponentStatusLabel(first),
            isWarning = getComponentStatus(first)
        )

    // Labelled after the first component; warns if either component warns
    private fun <T, R> getRemoteEngineCheckViewConfig(
        first: CarComponent<T>,
        second: CarComponent<R>
    ): RemoteEngineCheckViewConfig =
        RemoteEngineCheckViewConfig(
            label = getComponentStatusLabel(first),
            isWarning = getComponentStatus(first) || getComponentStatus(second)
        )

    /**
     * When the notification dialog is due, the start is not sent here: a lambda is posted for the
     * view, and the command goes out only if the view invokes it.
     */
    @Suppress("UndocumentedPublicFunction")
    fun sendEngineStartCommand(): Unit? =
        if (shouldShowPushNotificationDialog()) {
            displayPushNotificationDialogEvent.postValue {
                engineStartCommand()
            }
        } else {
            engineStartCommand()
        }

    // A missing value counts as a warning for every component except the vehicle lock
    private fun <T> getComponentStatus(component: CarComponent<T>) = when (component) {
        is VehicleLockComponent -> component.isWarning()
        else -> component.isWarning() || component.isNoValue()
    }

    /**
     * Paired components share one label, so a row reads the same whichever member is passed first;
     * unmatched component types get an empty label.
     */
    private fun <T> getComponentStatusLabel(component: CarComponent<T>): String {
        return when (component) {
            is VehicleLockComponent ->
                viewMapper.mapToVehicleStatusLabel()
            is OverallDoorsComponent,
            is OverallWindowsComponent ->
                viewMapper.mapToDoorsAndWindowsStatusLabel()
            is RemoteEngineSunroofComponent,
            is RooftopComponent ->
                viewMapper.mapToSunroofOrRooftopStatusLabel()
            is HoodComponent,
            is TrunksComponent ->
                viewMapper.mapToHoodAndTrunkStatusLabel()
            is TankComponent ->
                viewMapper.mapToTankStatusLabel()
            is StarterBatteryComponent ->
                viewMapper.mapToStarterBatteryStatusLabel()
            is IgnitionComponent ->
                viewMapper.mapToIgnitionStatusLabel()
            else -> {
                ""
            }
        }
    }

    companion object {
        /**
         * Shown as the stop-time value when the end time is invalid or missing.
         */
        private const val NO_VALUE = "--"
    }
}

/*
 * Drives the car alarm leaf page: each VehicleStatus is turned into a CarAlarmViewState, a status
 * line and the visibility of the stop-alarm button. It also sends stop and sensor select/deselect
 * commands and turns their errors into text. onVehicleStatusUpdate caches the status and derives
 * carAlarmState and isCarUnlocked. It then builds the event rows and toggles from them. The
 * command-start and command-event callbacks rebuild only the toggles, from the carAlarmState left
 * by the last update. A feature change replays the cached status. Toggles therefore show real
 * sensor data only after at least one status update has arrived.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.utils.extensions.newLine
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.getLatestCarAlarmUpdateTime
import com.ixtatia.mycar.shared.extension.getTimeValue
import com.ixtatia.mycar.shared.extension.isUnlocked
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapEventTime
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class CarAlarmViewModel(
    private val viewMapper: CarAlarmViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ldFeatureService: FeatureService,
    carProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(carProvider), OnFeatureChangedListener {
    /**
     * Holds the state derived from the latest status. The toggle builders and
     * updateLoadingProgressForCommands read it; before the first update they see a default
     * CarAlarmState().
     */
    private var carAlarmState: CarAlarmState = CarAlarmState()
    /**
     * While true, getControlConfig disables every sensor toggle.
     */
    private var isCarUnlocked: Boolean = false
    /**
     * Kept so onFeatureChanged can re-run the full update. It stays null until the first status
     * arrives, so a feature change before that does nothing.
     */
    private var cachedStatusForRefreshingWidgetsOnly: VehicleStatus? = null

    /**
     * The only action button. getActionBarConfig exposes it and each status update reselects it;
     * tapping it sends the stop-alarm command.
     */
    val stopCarAlarmConfig =
        ActionButtonConfig(R.string.mycar_leafpage_car_alarm_actionbutton_stop_alarm)

    val topViewState: TopViewLiveData = TopViewLiveData(getVehicleNumber(), true)

    /**
     * Starts non-null, so the copy in updateLoadingProgressForCommands has a value to work on even
     * before any status arrives.
     */
    val viewState: MutableLiveData<CarAlarmViewState> = MutableLiveData(CarAlarmViewState())

    /**
     * Fired from two places: a successful THEFT_ALARM_STOP command, and a status update that shows
     * the alarm turned off while the last view state still showed it active.
     */
    val onAlarmStoppedEvent = MutableLiveEvent<Unit>()

    init {
        // Registers this view model as the listener for this key. onCleared must unregister the
        // same key, so change both together.
        registerForFeatureKeys(ldFeatureService, "ris-mycar-parkingdamagedetection")
    }

    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(ldFeatureService, "ris-mycar-parkingdamagedetection")
    }

    /**
     * The key is ignored. Any change replays the whole cached status, so every widget, toggle and
     * status line is rebuilt with the current feature checks.
     */
    override fun onFeatureChanged(key: String) {
        cachedStatusForRefreshingWidgetsOnly?.let {
            onVehicleStatusUpdate(it)
        }
    }

    /**
     * The base class records the command first. Only the toggles are then rebuilt, so their
     * loading and disabled flags follow areCommandsRunning.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    override fun getActionBarConfig():
        ActionBarConfig = ActionBarConfig(
        listOf(stopCarAlarmConfig),
            ButtonType.SINGLE_TAP
        )

    /**
     * The base check wins. Only when it gives null is CAR_UNLOCKED chosen, and only for an
     * unlocked car without an active alarm. With an active alarm, STARTER_BATTERY_CRITICAL and
     * IGNITION_ON are turned into null. Example: the alarm is active and the base returns
     * IGNITION_ON, so the result is null. The alarm is inactive and the car is unlocked with no
     * base state, so the result is CAR_UNLOCKED.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val carAlarmActive = status.mapToCarAlarmState().isAlarmActive()
        val additionalStates = listOf(BlockingState.STARTER_BATTERY_CRITICAL, BlockingState.IGNITION_ON)
        val blockingState = super.checkBlockingState(status)
            ?: if (status.isUnlocked() && !carAlarmActive) BlockingState.CAR_UNLOCKED else null
        return if (carAlarmActive && blockingState in additionalStates) {
            null
        } else {
            blockingState
        }
    }

    /**
     * The base handling runs first. Only THEFT_ALARM_STOP success emits the stopped event; the
     * toggle commands emit nothing here.
     */
    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)

        when (commandIdentifier) {
            CommandRequestIdentifier.THEFT_ALARM_STOP -> {
                onAlarmStoppedEvent.sendEvent(Unit)
            }
            else -> {}
        }
    }

    /**
     * Tow errors pick the combined collision/towing text in the single-toggle variant. Any
     * identifier not listed yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String = when (id) {
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR, CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR -> getInteriorToggleErrorMessage(vagCommandError)
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION, CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION -> getCollisionToggleErrorMessage(vagCommandError)
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW, CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW -> {
            if (isCarWithOneCollisionAndTowingToggle()) {
                getTowingCollisionToggleErrorMessage(vagCommandError)
            } else {
                getTowingToggleErrorMessage(vagCommandError)
            }
        }
        CommandRequestIdentifier.THEFT_ALARM_STOP -> getStopAlarmErrorMessage(vagCommandError)
        else -> ""
    }

    /**
     * getControlConfig uses this list to disable a toggle while any other of these commands is
     * running, the stop command included.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
            CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR,
            CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR,
            CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION,
            CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW,
            CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW,
            CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION,
            CommandRequestIdentifier.THEFT_ALARM_STOP
    )

    /**
     * Without a VIN nothing is sent and the button state stays unchanged. Otherwise the button
     * switches to LOADING before the command goes out.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        val vin = getVehicleNumber()
        if (vin != null) {
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(VehicleCommand.TheftAlarmStop(vin = vin))
            )
        }
    }

    /**
     * Order matters here. The status is cached and the alarm state derived before anything reads
     * them, and the stop check at the end compares against the view state that is about to be
     * replaced.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val theftStatus = status.theft
        cachedStatusForRefreshingWidgetsOnly = status
        isCarUnlocked = status.isUnlocked()
        carAlarmState = status.mapToCarAlarmState()
        // The status line is only refreshed while no command is running and nothing blocks the
        // page; otherwise the line set by the base class stays.
        if (!isCommandRunning && blockingState == null) {
            setLeafPageStatus(status, carAlarmState)
        }

        // These times are later multiplied by 1000 before formatting, so they are handled as
        // seconds. Null means no time, and 0 is treated as "no events".
        val latestCollisionTime = theftStatus.collision.lastParkEvent.getTimeValue()
        val latestTheftWarningTime = theftStatus.lastTheftWarning.mapEventTime(true)
        val theftWarningReason = theftStatus.lastTheftWarningReason.map()

        // The source row shows only while the alarm is active and the reason is not one of these
        // three. A null reason is not in the list, so it shows, using the unknown-collision text.
        val isVisibleTheftWarningSource =
            carAlarmState.isAlarmActive() && theftWarningReason !in listOf(
                TheftWarningReasonState.ITS_SLV,
                TheftWarningReasonState.ITS,
                TheftWarningReasonState.TPS
            )

        val latestTheftWarningConfig =
            latestTheftWarningTime.getLatestTheftWarningConfig(theftWarningReason, theftStatus.lastTheftWarning)
        val latestCollisionConfig =
            latestCollisionTime.getLatestCollisionConfig(theftStatus.collision.lastParkEvent)

        val theftWarningConfigSource =
            getAlarmActiveTheftWarningSourceConfig(isVisibleTheftWarningSource, theftWarningReason)

        val theftWarningConfigDetected =
            getAlarmActiveTheftWarningDetectedConfig(latestTheftWarningTime)

        // The newer event goes first, with a missing time counted as -1. Example: collision 200
        // and warning 100 put the collision row first. Equal times, or both missing, put the
        // theft-warning row first. The row placed second always gets hideDivider = false.
        val (firstWidgetConfig, secondWidgetConfig) =
            if ((latestCollisionTime ?: -1) > (latestTheftWarningTime ?: -1)) {
                latestCollisionConfig to latestTheftWarningConfig?.copy(hideDivider = false)
            } else {
                latestTheftWarningConfig to latestCollisionConfig?.copy(hideDivider = false)
            }

        // This fires only on a change from active to inactive, read from the previous view state
        // before it is overwritten below.
        if (!carAlarmState.isAlarmActive() && viewState.value?.isAlarmActivated == true) {
            onAlarmStoppedEvent.sendEvent(Unit)
        }

        // The last argument is true unless the car uses the single combined collision/towing
        // toggle.
        viewState.value =
            CarAlarmViewState(
                carAlarmState.getStatus(),
                carAlarmState.isAlarmActive(),
                viewMapper.getActiveAlarmAnimationRes(carAlarmState.getStatus()),
                firstWidgetConfig,
                secondWidgetConfig,
                getInteriorToggle(carAlarmState),
                getDetectCollisionTowingToggle(carAlarmState),
                getDetectCollisionToggle(carAlarmState),
                theftWarningConfigSource,
                theftWarningConfigDetected,
                !isCarWithOneCollisionAndTowingToggle()
            )
        // The stop button is visible only while the alarm is active.
        actionButtonVisibility.value = carAlarmState.isAlarmActive()

        setSelectedActionButtonConfig(stopCarAlarmConfig)
    }

    /**
     * Shows a "detected" row with the formatted warning time, only while the alarm is active and a
     * warning time exists. The value 0 is not excluded here.
     */
    private fun getAlarmActiveTheftWarningDetectedConfig(latestTheftWarningTime: Long?) = if (carAlarmState.isAlarmActive() && latestTheftWarningTime != null) {
        AdditionalControlConfig(
            title = viewMapper.mapDetectedTitle(),
            value = formatRecentEventsTimeString(latestTheftWarningTime)
        )
    } else null

    /**
     * With a null reason, the row still appears and falls back to the unknown-collision text.
     */
    private fun getAlarmActiveTheftWarningSourceConfig(isVisibleTheftWarningSource: Boolean, latestTheftWarningReason: TheftWarningReasonState?): AdditionalControlConfig? {
        return if (isVisibleTheftWarningSource) {
            AdditionalControlConfig(
                title = viewMapper.mapSourceTitle(),
                value = latestTheftWarningReason?.let {
                    viewMapper.mapToTheftWarningReasonTitle(it)
                } ?: viewMapper.mapToUnknownCollisionValue()
            )
        } else {
            null
        }
    }

    /**
     * The receiver is the collision time in seconds. The row is built only when the collision
     * widget is visible and the park event is not invalid. The navigation action is added only
     * when isValid() also holds.
     */
    private fun Long?.getLatestCollisionConfig(latestParkEvent: VehicleAttribute<Long, ClockHourUnit>): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.COLLISION) && !latestParkEvent.isInvalid()) {
            AdditionalControlConfig(
                title = viewMapper.mapToNoEventsUnknownCollisionTitle(),
                value = getRecentCollisionValue(this),
                isWarning = isWarning(this),
                action = if (latestParkEvent.isValid()) {
                    AdditionalControlConfig.Action.Next {
                        openParkingDamageLeafPage()
                    }
                } else {
                    null
                }
            )
        } else {
            null
        }
    }

    /**
     * The receiver is the warning time in seconds. The row is dropped only when the warning
     * attribute is invalid; a null or 0 time still yields a row with the "no events" texts.
     */
    private fun Long?.getLatestTheftWarningConfig(lastTheftWarningReason: TheftWarningReasonState?, lastTheftWarning: VehicleAttribute<Long, NoUnit>): AdditionalControlConfig? {
        return if (!lastTheftWarning.isInvalid()) {
            AdditionalControlConfig(
                title = getRecentTheftWarningTitle(this, lastTheftWarningReason),
                value = getRecentTheftWarningValue(this),
                isWarning = isWarning(this)
            )
        } else {
            null
        }
    }

    /**
     * A null or 0 time gives the no-events title. Otherwise the reason's title is used, falling
     * back to the same no-events title when the reason is null.
     */
    private fun getRecentTheftWarningTitle(
        lastTheftWarningTime: Long?,
        lastTheftWarningReason: TheftWarningReasonState?
    ) = if (lastTheftWarningTime == null || lastTheftWarningTime == NO_EVENTS_TIMESTAMP) {
        viewMapper.mapToNoEventsUnknownTheftWarningReasonTitle()
    } else {
        lastTheftWarningReason?.let {
            viewMapper.mapToTheftWarningReasonTitle(lastTheftWarningReason)
        } ?: viewMapper.mapToNoEventsUnknownTheftWarningReasonTitle()
    }

    private fun getRecentTheftWarningValue(
        lastTheftWarningTime: Long?
    ) = if (lastTheftWarningTime == null || lastTheftWarningTime == NO_EVENTS_TIMESTAMP) {
        viewMapper.mapToNoEventsTheftWarningReasonValue()
    } else {
        formatRecentEventsTimeString(lastTheftWarningTime)
    }

    /**
     * True for any real event time, meaning non-null and not 0. Both the theft-warning and the
     * collision rows use it.
     */
    private fun isWarning(latestCollisionTime: Long?) =
        latestCollisionTime != null && latestCollisionTime != NO_EVENTS_TIMESTAMP

    /**
     * Mirrors getRecentTheftWarningValue, but uses the collision "no events" text.
     */
    private fun getRecentCollisionValue(latestCollisionTime: Long?) =
        if (latestCollisionTime == null || latestCollisionTime == NO_EVENTS_TIMESTAMP) {
            viewMapper.mapToNoEventsCollisionValue()
        } else {
            formatRecentEventsTimeString(latestCollisionTime)
        }

    /**
     * Seconds are converted to milliseconds before formatting; for example 1_000 becomes
     * 1_000_000. The device's 24-hour setting picks the clock style.
     */
    private fun formatRecentEventsTimeString(latestCollisionTime: Long) =
        viewMapper.formatRecentEventsTimeString(
            latestCollisionTime * 1000L,
            UnitProvider.is24HourFormat()
        )

    /**
     * This is a partial refresh: only the three toggles are rebuilt from the cached carAlarmState,
     * and all other view state fields are kept.
     */
    fun updateLoadingProgressForCommands() {
        viewState.value =
            viewState.value?.copy(
                interiorMotionToggle = getInteriorToggle(carAlarmState),
                towingToggle = getDetectCollisionTowingToggle(carAlarmState),
                collisionToggle = getDetectCollisionToggle(carAlarmState)
            )
    }

    /**
     * Returns null in the combined variant, where the tow toggle carries the collision title
     * instead. It also returns null when the park event sensor status is null.
     */
    private fun getDetectCollisionToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? {
        if (isCarWithOneCollisionAndTowingToggle()) {
            return null
        }
        // Example: ARMED with the park sensor NOT_ACTIVE_SELECTED makes the first clause false, so
        // the toggle is enabled whatever the tow status. NOT_ARMED, tow NOT_ACTIVE_UNSELECTED and
        // park ACTIVE make it disabled.
        val systemArmed = carAlarmState.systemArmed
        val towProtection = carAlarmState.towProtectionSensorStatus
        val parkEventSensor = carAlarmState.parkEventSensorStatus
        // Locked while tow protection is unselected or inactive, unless an armed car has collision detection selected but inactive
        val isDisabled =
            (systemArmed != ArmedState.ARMED || parkEventSensor != ActiveSelectionState.NOT_ACTIVE_SELECTED) &&
                    ((systemArmed == ArmedState.ARMED && towProtection == ActiveSelectionState.NOT_ACTIVE_SELECTED) ||
                            (systemArmed == ArmedState.ARMED && towProtection == ActiveSelectionState.NOT_ACTIVE_UNSELECTED) ||
                            (systemArmed == ArmedState.NOT_ARMED && towProtection == ActiveSelectionState.NOT_ACTIVE_UNSELECTED))
        // This is the only toggle built as indented, and the only one that passes an isDisabled
        // value of its own.
        return parkEventSensor?.let {
            getControlConfig(
                carAlarmState,
                viewMapper.mapToCollisionToggle(),
                CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION,
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION,
                parkEventSensor,
                true,
                isDisabled
            )
        }
    }

    /**
     * No row is shown when the interior sensor status is null. The row is not indented and takes
     * no isDisabled of its own.
     */
    private fun getInteriorToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? =
        carAlarmState.interiorProtectionSensorStatus?.let {
            getControlConfig(
                carAlarmState,
                viewMapper.mapToDetectInteriorToggle(),
                CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR,
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR,
                it,
                false
            )
        }

    /**
     * The tow toggle is always built when its status exists. Only its title changes with the
     * combined-toggle variant.
     */
    private fun getDetectCollisionTowingToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? {
        val title = if (isCarWithOneCollisionAndTowingToggle()) {
            viewMapper.mapToCollisionTowingToggle()
        } else {
            viewMapper.mapToTowingToggle()
        }
        val towProtectionSensorStatus = carAlarmState.towProtectionSensorStatus
        return towProtectionSensorStatus?.let {
            getControlConfig(
                carAlarmState,
                title,
                CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW,
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW,
                it,
                false
            )
        }
    }

    /**
     * The line text comes from the status's long text resource, and the time from the latest car
     * alarm update. Only NOT_ARMED, COMPLETELY_ACTIVE and PARTIALLY_ACTIVE get an info popup;
     * every other status has no action.
     */
    fun setLeafPageStatus(vehicleStatus: VehicleStatus, carAlarmState: CarAlarmState) {
        setupStatusLine(
            StatusLineConfig(
                getStatusLinePrimaryText(carAlarmState.getStatus()),
                viewMapper.formatLastCheckedString(vehicleStatus.getLatestCarAlarmUpdateTime()),
                isWarning = carAlarmState.isWarning(),
                action = when (carAlarmState.getStatus()) {
                    CarAlarmState.Status.NOT_ARMED ->
                        StatusLineConfig.Action.Info(
                            viewMapper.getNotArmedInfoPopupTitle(),
                            viewMapper.getNotArmedInfoPopupText(),
                        )
                    CarAlarmState.Status.COMPLETELY_ACTIVE ->
                        StatusLineConfig.Action.Info(
                            viewMapper.getCompletelyActiveInfoPopupTitle(),
                            getCompletelyActiveInfoPopupText(),
                        )
                    CarAlarmState.Status.PARTIALLY_ACTIVE ->
                        StatusLineConfig.Action.Info(
                            viewMapper.getPartiallyActiveInfoPopupTitle(),
                            getPartiallyActiveInfoPopupText(carAlarmState.getActiveSensorsCount(), carAlarmState.getTotalSensorsCount()),
                        )
                    else -> null
                }
            )
        )
    }

    /**
     * Queues navigation to the park damage leaf page, passing true.
     */
    private fun openParkingDamageLeafPage() {
        commandQueue.send(Command.Navigation.LeafPage.ParkDamage(true))
    }

    /**
     * NOT_ACTIVE_SELECTED and ACTIVE count as on. If the system is armed and the sensor is
     * NOT_ACTIVE_SELECTED, the row shows an inactive value and an info popup instead of a toggle.
     * Otherwise tapping while on sends reversedCommand, and tapping while off sends command.
     */
    private fun getControlConfig (
        carAlarmState: CarAlarmState,
        titleText: String,
        command: CommandRequestIdentifier,
        reversedCommand: CommandRequestIdentifier,
        interiorStatus: ActiveSelectionState,
        isIndented: Boolean,
        isDisabled: Boolean = false
    ): AdditionalControlConfig {
        val isActive = interiorStatus in listOf(ActiveSelectionState.NOT_ACTIVE_SELECTED, ActiveSelectionState.ACTIVE)
        val value: String?
        val action: AdditionalControlConfig.Action
        if (carAlarmState.systemArmed == ArmedState.ARMED && interiorStatus == ActiveSelectionState.NOT_ACTIVE_SELECTED) {
            value = viewMapper.getSensorConfigInactiveValue()
            action = AdditionalControlConfig.Action.Info(
                viewMapper.getSensorInactiveInfoPopupTitle(),
                viewMapper.getSensorInactiveInfoPopupText()
            )
        } else {
            value = null
            action = AdditionalControlConfig.Action.Toggle(
                {
                    if (isActive) {
                        executeToggleCommand(reversedCommand)
                    } else {
                        executeToggleCommand(command)
                    }
                },
                isActive
            )
        }
        // Checks whether this toggle's own select/deselect pair is running. That drives the
        // loading spinner rather than the disabled flag.
        val commandRunning = areCommandsRunning(listOf(command, reversedCommand))

        // Because && binds tighter than ||, a running related command disables this toggle only
        // when it is not one of its own pair. Example: a tow command runs, so the interior toggle
        // is disabled and the tow toggle shows loading instead.
        return AdditionalControlConfig(
            title = titleText,
            value = value,
            isDisabled = isDisabled || interiorStatus == ActiveSelectionState.UNKNOWN || blockingState != null || isCarUnlocked || areCommandsRunning(
                getRelatedCommands()
            ) && !commandRunning,
            action = action,
            isLoading = commandRunning,
            isIndented = isIndented
        )
    }

    /**
     * Combines two service checks: the first must not be activated and the second must be. The
     * result selects the single collision/towing toggle, its title, its error texts and the flag
     * passed into the view state.
     */
    fun isCarWithOneCollisionAndTowingToggle() = !ServiceIdChecker.isServiceActivated(*intArrayOf(723)) && ServiceIdChecker.isServiceActivated(*intArrayOf(554))

    /**
     * Sends the vehicle command that matches the identifier. Identifiers other than the six toggle
     * ones are ignored, and nothing is sent without a VIN.
     */
    fun executeToggleCommand(commandIdentifier: CommandRequestIdentifier) {
        val vin = getVehicleNumber()
        if (vin != null) {
            when (commandIdentifier) {
                CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW -> sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.TheftAlarmSelectTow(
                            vin = vin
                        )
                    )
                )
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW -> sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.TheftAlarmDeselectTow(
                            vin = vin
                        )
                    )
                )
                CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR -> sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.TheftAlarmSelectInterior(
                            vin = vin
                        )
                    )
                )
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR -> sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.TheftAlarmDeselectInterior(
                            vin = vin
                        )
                    )
                )
                CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION ->
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmSelectDamageDetection(
                                vin = vin
                            )
                        )
                    )
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION ->
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmDeselectDamageDetection(
                                vin = vin
                            )
                        )
                    )
                else -> Unit
            }
        }
    }

    /**
     * Resolves the status's long text resource through the view mapper.
     */
    private fun getStatusLinePrimaryText(carAlarmState: CarAlarmState.Status): String {
        return viewMapper.getString(carAlarmState.longTextStringRes)
    }

    /**
     * On FAILED, the mapper gets the error and the default failure text, so it can choose between
     * them. Each of the other base errors has a fixed text. The when covers each BaseCommandError
     * without an else branch.
     */
    private fun getTowingCollisionToggleErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToTowingCollisionToggleErrorFailure()
            )
            BaseCommandError.TIMEOUT -> viewMapper.mapToTowingCollisionToggleErrorTimeout()
            BaseCommandError.REJECTED -> viewMapper.mapToTowingCollisionToggleErrorReject()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToTowingCollisionToggleErrorOverwritten()
        }

    /**
     * Same mapping as above, with the texts for the tow-only toggle.
     */
    private fun getTowingToggleErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToTowingToggleErrorFailure()
            )
            BaseCommandError.TIMEOUT -> viewMapper.mapToTowingToggleErrorTimeout()
            BaseCommandError.REJECTED -> viewMapper.mapToTowingToggleErrorReject()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToTowingToggleErrorOverwritten()
        }

    /**
     * Same mapping, with the texts for the collision toggle.
     */
    private fun getCollisionToggleErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToCollisionToggleErrorFailure()
                )
            BaseCommandError.TIMEOUT -> viewMapper.mapToCollisionToggleErrorTimeout()
            BaseCommandError.REJECTED -> viewMapper.mapToCollisionToggleErrorReject()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToCollisionToggleErrorOverwritten()
        }

    /**
     * Same mapping, with the texts for the interior toggle.
     */
    private fun getInteriorToggleErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToInteriorToggleErrorFailure()
                )
            BaseCommandError.TIMEOUT -> viewMapper.mapToInteriorToggleErrorTimeout()
            BaseCommandError.REJECTED -> viewMapper.mapToInteriorToggleErrorReject()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToInteriorToggleErrorOverwritten()
        }

    /**
     * Same mapping, with the texts for the stop-alarm action.
     */
    private fun getStopAlarmErrorMessage(vagCommandError: VagCommandError): String =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToStopAlarmErrorFailure()
                )
            BaseCommandError.TIMEOUT -> viewMapper.mapToStopAlarmErrorTimeout()
            BaseCommandError.REJECTED -> viewMapper.mapToStopAlarmErrorReject()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToStopAlarmErrorOverwritten()
        }

    /**
     * Two newlines put a blank line between the status-specific paragraph and the common
     * paragraph.
     */
    private fun getCompletelyActiveInfoPopupText(): String {
        val builder = StringBuilder()
        builder.append(viewMapper.getCompletelyActiveInfoPopupText())
        builder.newLine()
        builder.newLine()
        builder.append(viewMapper.getCommonInfoPopupText())
        return builder.toString()
    }

    /**
     * Zero active sensors selects a dedicated text. Any other count formats active against total,
     * for example "1 of 3" via the mapper, before the common paragraph.
     */
    private fun getPartiallyActiveInfoPopupText(activeSensorCount: Int, totalSensorCount: Int): String {
        val builder = StringBuilder()
        if (activeSensorCount == 0) {
            builder.append(viewMapper.getPartiallyActiveNoSensorsActiveInfoPopupText())
        } else {
            builder.append(viewMapper.getPartiallyActiveSomeSensorsActiveInfoPopupText(activeSensorCount, totalSensorCount))
        }
        builder.newLine()
        builder.newLine()
        builder.append(viewMapper.getCommonInfoPopupText())
        return builder.toString()
    }

    fun getActiveSensorsPopupTitle(): String = viewMapper.getActiveSensorsInfoPopupTitle()

    /**
     * Entries come in a fixed order: the top text, then interior, tow-away and collision
     * subtitle/text pairs, then the bottom text. The top and bottom entries carry no real
     * subtitle.
     */
    fun getActiveSensorsPopupText(): ArrayList<Pair<String, String>> {
        val sensorInfoPopupTexts = ArrayList<Pair<String, String>>()
        sensorInfoPopupTexts.add(Pair("", viewMapper.getActiveSensorsInfoPopupTextOnTop()))
        sensorInfoPopupTexts.add(
            Pair(
                viewMapper.getActiveSensorsInfoPopupInteriorMonitoringSubtitle(),
                viewMapper.getActiveSensorsInfoPopupInteriorMonitoringText()
            )
        )
        sensorInfoPopupTexts.add(
            Pair(
                viewMapper.getActiveSensorsInfoPopupTowAwayDetectionSubtitle(),
                viewMapper.getActiveSensorsInfoPopupTowAwayDetectionText()
            )
        )
        sensorInfoPopupTexts.add(
            Pair(
                viewMapper.getActiveSensorsInfoPopupCollisionDetectionSubtitle(),
                viewMapper.getActiveSensorsInfoPopupCollisionDetectionText()
            )
        )
        sensorInfoPopupTexts.add(Pair("", viewMapper.getActiveSensorsInfoPopupTextOnBottom()))

        return sensorInfoPopupTexts
    }

    companion object {
        const val UNKNOWN_TIMESTAMP = -1L
        /**
         * A time equal to this value is treated as "no events" by the title, value and warning
         * checks above.
         */
        const val NO_EVENTS_TIMESTAMP = 0L
    }
}

/*
 * Drives the windows page: each vehicle status update passes through the base view model and then
 * to the current control, either the open/close windows control or the roller-blind control. The
 * update is then turned into top-view images, action-button visibility and state, a status line
 * and a WindowsViewState. The current control also supplies the action bar and handles button
 * taps, so switching tabs changes where these calls go and then re-runs a status update. Commands
 * are sent either as preset open, ventilate or close commands or as one move command with a
 * position for each part, and their errors are mapped to texts by command kind.
 */
package com.ixtatia.mycar.screen.leafpage.window

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindControl
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getLatestWindowsUpdateTime
import com.ixtatia.mycar.shared.extension.hasOpenDoor
import com.ixtatia.mycar.shared.extension.hasUnlockedDoors
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

class WindowsViewModel(
    private val viewMapper: WindowsViewMapper,
    vehicleInfoChecker: VehicleInfoChecker,
    featureVisibilityChecker: FeatureVisibilityChecker,
    prefs: WindowPreferences,
    myCarProvider: MyCarProvider,
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Positions for the move command, where 0 is fully open and 100 fully closed, as used by the
     * uniform and roller-blind senders below.
     */
    companion object {
        const val OPEN_POS = 0
        const val VENTILATE_POS = 90
        const val CLOSED_POS = 100
    }

    val topViewState = TopViewLiveData(getVehicleNumber())
    val viewState = MutableLiveData(WindowsViewState())
    val showControlUniformlyPopUp = MutableLiveEvent<Unit>()

    /**
     * Both controls get this view model, so they can call back into it, and windowsControl is
     * still used for the overall-state calculation while the roller-blind tab is shown.
     */
    val windowsControl = WindowsOpenCloseControl(
        featureVisibilityChecker,
        vehicleInfoChecker,
        this,
        viewMapper,
        prefs
    )

    val windowsRollerBlindsControl = WindowsRollerBlindControl(
        featureVisibilityChecker,
        viewMapper,
        this,
    )

    /**
     * Target for the action-bar, button-tap and status-update calls; only switchWindowsTab changes
     * it, and it starts on the windows control.
     */
    var currentWindowsControl: WindowsControl = windowsControl

    /**
     * True until the first status update ends, so a page opened while windows are moving still
     * sets the selected button once.
     */
    private var firstLeafpageUpdate = true

    /**
     * Command kinds whose progress and errors belong to this page; getCommandErrorText maps each
     * of these four.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return listOf(
            CommandRequestIdentifier.WINDOWS_CLOSE,
            CommandRequestIdentifier.WINDOWS_VENTILATE,
            CommandRequestIdentifier.WINDOWS_OPEN,
            CommandRequestIdentifier.WINDOWS_MOVE
        )
    }

    /**
     * Any other identifier yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.WINDOWS_CLOSE -> getCloseCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.WINDOWS_OPEN -> getOpenCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.WINDOWS_VENTILATE -> getVentilateCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.WINDOWS_MOVE -> viewMapper.mapToGenericCommandError()
            else -> ""
        }
    }

    override fun getActionBarConfig(): ActionBarConfig {
        return currentWindowsControl.getActionBarConfig()
    }

    /**
     * The base handling runs first, then the current tab's control reacts to the same tap.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        currentWindowsControl.onActionButtonSelected(config)
    }

    // Window commands are blocked while a door is open or the car is unlocked
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        // A blocking state from the base class wins; only when it has none are the doors checked,
        // and an open door takes precedence over unlocked doors.
        return super.checkBlockingState(status) ?: when {
            status.hasOpenDoor() -> BlockingState.DOOR_OPEN
            status.hasUnlockedDoors() -> BlockingState.CAR_UNLOCKED
            else -> null
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        currentWindowsControl.onVehicleStatusUpdate(status)

        val frontLeftMap = status.windows.frontLeft.map()
        val frontRightMap = status.windows.frontRight.map()

        val rearLeftMap = status.windows.rearLeft.map()
        val rearRightMap = status.windows.rearRight.map()
        // True when the flip window reports a valid status; it hides the windows action button and
        // decides whether the top view draws the flip window's own state.
        val flipMap = status.windows.flipWindowStatus.isValid()
        // The overall state always comes from windowsControl, even on the roller-blind tab, so a
        // RUNNING state blocks the button there too.
        val overallState: WindowsOverallState? = windowsControl.getWindowsOverallStateForCommand(
            status.windows.overallState.map(),
            frontLeftMap,
            frontRightMap
        )

        // On the windows tab the button shows only if the windows service is activated, the
        // overall state is not INVALID and there is no valid flip status; the roller-blind tab
        // always shows it.
        if (currentWindowsControl is WindowsOpenCloseControl) {
            actionButtonVisibility.value = ServiceIdChecker.isWindowsActivated() &&
                overallState != WindowsOverallState.INVALID && !flipMap
        } else {
            actionButtonVisibility.value = true
        }

        // While windows move, the button is forced to BLOCKING and command state is ignored for
        // it; the selected config is set only on the first update.
        if (overallState == WindowsOverallState.RUNNING) {
            if (firstLeafpageUpdate) {
                setSelectedActionButtonConfig(getSelectedConfig())
            }
            ignoreCommandStateForActionButton = true
            setActionButtonState(State.BLOCKING)
        } else {
            ignoreCommandStateForActionButton = false
            // A LOADING state is kept, so a command still in flight is not shown as finished.
            if (actionButtonState.value != State.LOADING)
                setActionButtonState(State.ENABLED)
            setSelectedActionButtonConfig(getSelectedConfig())
        }
        refreshTopViewImage(
            frontLeftMap,
            frontRightMap,
            rearLeftMap,
            rearRightMap,
            if (flipMap) status.windows.flipWindowStatus.mapOpenState() else null
        )
        // The status line is replaced only when no command runs and nothing blocks, so command or
        // blocking messages stay visible.
        if (!isCommandRunning && blockingState == null) {
            setupStatusLine(currentWindowsControl.getStatusLineConfig(status.getLatestWindowsUpdateTime()))
        }
        firstLeafpageUpdate = false
        viewState.value = currentWindowsControl.getViewState(status)
    }

    private fun refreshTopViewImage(
        frontLeftMap: WindowState,
        frontRightMap: WindowState,
        rearLeftMap: WindowState,
        rearRightMap: WindowState,
        flipMap: OpenStatus?
    ) {
        // A missing flip status is drawn as CLOSED.
        topViewState.setValue(VehicleConfig(
            frontLeftWindowState = TopViewImageMapper.mapWindowsState(frontLeftMap),
            frontRightWindowState = TopViewImageMapper.mapWindowsState(frontRightMap),
            rearLeftWindowState = TopViewImageMapper.mapWindowsState(rearLeftMap),
            rearRightWindowState = TopViewImageMapper.mapWindowsState(rearRightMap),
            flipWindowState = TopViewImageMapper.mapOpenState(flipMap ?: OpenStatus.CLOSED),
            orientation = VehicleConfig.Orientation.VERTICAL
        ))
    }

    private fun getSelectedConfig(): ActionButtonConfig? {
        return currentWindowsControl.getSelectedConfig()
    }

    /**
     * Every position is nullable and defaults to null, so callers name only the parts to move;
     * when there is no vehicle number, nothing is sent and null is returned.
     */
    fun sendMoveWindowCommand(
        frontLeftPosition: Int? = null,
        frontRightPosition: Int? = null,
        rearBlindPosition: Int? = null,
        rearLeftPosition: Int? = null,
        rearLeftBlindPosition: Int? = null,
        rearRightPosition: Int? = null,
        rearRightBlindPosition: Int? = null
    ): Unit? = getVehicleNumber()?.let {
        sendMyCarCommand(
            VehicleApiCarCommandRequests(
                VehicleCommand.WindowsMove(
                    it,
                    frontLeftPosition,
                    frontRightPosition,
                    rearBlindPosition,
                    rearLeftPosition,
                    rearLeftBlindPosition,
                    rearRightPosition,
                    rearRightBlindPosition
                )
            )
        )
    }

    /**
     * The preset commands hand only the command class to the base sendCommand, unlike the move
     * command, which is built here.
     */
    fun sendOpenWindowsCommand() {
        sendCommand(VehicleCommand.WindowsOpen::class.java)
    }

    fun sendVentilateWindowsCommand() {
        sendCommand(VehicleCommand.WindowsVentilate::class.java)
    }

    fun sendCloseWindowsCommand() {
        sendCommand(VehicleCommand.WindowsClose::class.java)
    }

    /**
     * FAILED tries an error text taken from the command error and falls back to the generic
     * closing failure text; the other three cases map to fixed texts, and opening and ventilation
     * follow the same pattern.
     */
    private fun getCloseCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToClosingWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToClosingWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToClosingWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToClosingWarningTimeout()
        }
    }

    private fun getOpenCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToOpeningWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToOpeningWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    private fun getVentilateCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToVentilationWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToVentilationWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToVentilationWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToVentilationWarningTimeout()
        }
    }

    /**
     * For example, closed = true sends 100 for front left, front right (both positional), rear
     * left and rear right, and leaves every blind position null.
     */
    fun sendMoveWindowsToUniform(closed: Boolean) {
        val position = if (closed) CLOSED_POS else OPEN_POS
        sendMoveWindowCommand(
            position,
            position,
            rearLeftPosition = position,
            rearRightPosition = position
        )
    }

    /**
     * Sets LOADING before sending so the button shows progress at once; all three blinds go to 100
     * and no window moves.
     */
    fun sendCloseWindowsRollerBlindsCommand() {
        actionButtonState.value = State.LOADING
        sendMoveWindowCommand(
            rearBlindPosition = CLOSED_POS,
            rearLeftBlindPosition = CLOSED_POS,
            rearRightBlindPosition = CLOSED_POS
        )
    }

    /**
     * Same as the close variant, but every blind is set to 0.
     */
    fun sendOpenWindowsRollerBlindsCommand() {
        actionButtonState.value = State.LOADING
        sendMoveWindowCommand(
            rearBlindPosition = OPEN_POS,
            rearLeftBlindPosition = OPEN_POS,
            rearRightBlindPosition = OPEN_POS
        )
    }

    /**
     * Only the open/close control has a uniform mode; the roller-blind control is not affected.
     */
    fun setWindowControlUniformly(controlUniformly: Boolean) {
        windowsControl.setWindowControlUniformly(controlUniformly)
    }

    /**
     * Forcing a button refresh and re-running the status update makes the new control rebuild the
     * action bar, status line and view state at once, instead of waiting for the next vehicle
     * update.
     */
    fun switchWindowsTab(windowsTab: WindowsTab) {
        currentWindowsControl = if (WindowsTab.WINDOWS == windowsTab) windowsControl else windowsRollerBlindsControl
        actionButtonForceRefresh.sendEvent(Unit)
        triggerVehicleStatusUpdate()
    }

    enum class WindowsTab {
        WINDOWS,
        ROLLER_BLINDS,
    }
}

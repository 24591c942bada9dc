/*
 * Drives the sunroof leaf page by turning each vehicle status update into action-button state, a
 * status line, a view state and a top-view image, and by sending sunroof and roller blind
 * commands. Tab-specific behaviour goes to one of two controls, a sliding sunroof control and a
 * roller blinds control, and currentSunroofControl holds the active one. Both controls are given
 * this view model so they can call its send methods. Switching tabs swaps the active control,
 * forces an action-button refresh and asks for a new status update, which redraws the page through
 * the new control. Command failures are turned into warning text per command id through the view
 * mapper.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsControl
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsOverallState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.mycar.shared.extension.hasOpenDoor
import com.ixtatia.mycar.shared.extension.hasUnlockedDoors
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

class SunroofViewModel(
    private val viewMapper: SunroofViewMapper,
    vehicleInfoChecker: VehicleInfoChecker,
    featureVisibilityChecker: FeatureVisibilityChecker,
    sunroofPreferences: SunroofPreferences,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Roller blind state taken from the latest status. It stays null until the first update and is
     * passed to the controls to pick the selected config and the status line.
     */
    private var rollerBlindOverallState: SunroofRollerBlindsOverallState? = null

    /**
     * The vehicle number is read once, when the view model is built.
     */
    val topViewState: TopViewLiveData = TopViewLiveData(getVehicleNumber())

    val viewState: MutableLiveData<SunroofViewState> = MutableLiveData(SunroofViewState())

    /**
     * Stays INVALID until the first status update replaces it.
     */
    private var sunroofStatus: SunroofState = SunroofState.INVALID
    /**
     * True only during the first onVehicleStatusUpdate. This lets a RUNNING status still set the
     * selected button config on that first pass.
     */
    private var firstLeafpageUpdate = true

    /**
     * Both controls share the mapper, checkers and preferences, and receive this view model so
     * they can send commands through it.
     */
    val slidingSunroofControl: SlidingSunroofControl = SlidingSunroofControl(viewMapper, vehicleInfoChecker, featureVisibilityChecker, sunroofPreferences, this)
    val rollerBlindsControl = SunroofRollerBlindsControl(viewMapper, featureVisibilityChecker, sunroofPreferences, this)

    /**
     * Starts on the sliding control; only switchSunroofTab changes it.
     */
    var currentSunroofControl: SunroofControl = slidingSunroofControl

    /**
     * The base class handles the selection first, then the active control sees the same config.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        currentSunroofControl.onActionButtonSelected(config)
    }

    /**
     * Sliding sunroof and every roller blind identifier are listed together, so the set does not
     * depend on which tab is active.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return listOf(
            CommandRequestIdentifier.SUNROOF_CLOSE,
            CommandRequestIdentifier.SUNROOF_OPEN,
            CommandRequestIdentifier.SUNROOF_LIFT,
            CommandRequestIdentifier.SUNROOF_MOVE,
            CommandRequestIdentifier.ROLLER_BLIND_CLOSE,
            CommandRequestIdentifier.ROLLER_BLINDS_CLOSE,
            CommandRequestIdentifier.ROLLER_BLIND_OPEN,
            CommandRequestIdentifier.ROLLER_BLINDS_OPEN,
            CommandRequestIdentifier.FRONT_ROLLER_BLIND_CLOSE,
            CommandRequestIdentifier.FRONT_ROLLER_BLIND_OPEN,
            CommandRequestIdentifier.REAR_ROLLER_BLIND_CLOSE,
            CommandRequestIdentifier.REAR_ROLLER_BLIND_OPEN
        )
    }

    /**
     * Only the four sliding sunroof ids get a message; any roller blind id falls to the else
     * branch and yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.SUNROOF_CLOSE -> getCloseCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.SUNROOF_OPEN -> getOpenCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.SUNROOF_LIFT -> getLiftCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.SUNROOF_MOVE -> getMoveCommandWarningMessage(vagCommandError)
            else -> ""
        }
    }

    override fun getActionBarConfig(): ActionBarConfig {
        return currentSunroofControl.getActionBarConfig()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        sunroofStatus = status.windows.sunroof.status.mapToSunroofStatus()
        rollerBlindOverallState = status.windows.sunroof.mapToRollerBlindsOverallState()
        // While the roof moves, the button is blocked and command state is ignored. After the
        // first update, a RUNNING status leaves the selected config unchanged.
        if (sunroofStatus == SunroofState.RUNNING) {
            if (firstLeafpageUpdate) {
                setSelectedActionButtonConfig(currentSunroofControl.getSelectedConfig(sunroofStatus, rollerBlindOverallState))
            }
            ignoreCommandStateForActionButton = true
            setActionButtonState(State.BLOCKING)
        } else {
            ignoreCommandStateForActionButton = false
            // A LOADING button is not reset to ENABLED, so a command sent through
            // sendSunroofOpenCommand or sendRollerBlindCommand keeps its loading state until the
            // status leaves LOADING.
            if (actionButtonState.value != State.LOADING) {
                setActionButtonState(State.ENABLED)
            }
            setSelectedActionButtonConfig(currentSunroofControl.getSelectedConfig(sunroofStatus, rollerBlindOverallState))
        }
        // The status line is replaced only when no command is running and nothing blocks the page.
        if (!isCommandRunning && blockingState == null) {
            setupStatusLine(
                if (sunroofStatus in listOf(SunroofState.OPENED, SunroofState.VENTILATE, SunroofState.RUNNING)) {
                    slidingSunroofControl.getStatusLineConfig(status.getLatestSunroofUpdateTime(), sunroofStatus, rollerBlindOverallState)
                } else {
                    currentSunroofControl.getStatusLineConfig(status.getLatestSunroofUpdateTime(), sunroofStatus, rollerBlindOverallState)
                }
            )
        }
        // Cleared after the first pass, whatever the status was.
        firstLeafpageUpdate = false

        // The control receives the status before its view state is read in the same pass.
        currentSunroofControl.onVehicleStatusUpdate(status)

        viewState.value = currentSunroofControl.getViewState(status)
        topViewState.setValue(VehicleConfig(sunroofState = TopViewImageMapper.mapSunroofState(sunroofStatus)))

    }

    /**
     * The base check wins if it finds anything. Only when it returns null are the doors checked,
     * and an open door takes precedence over unlocked doors, so a car with an open and unlocked
     * door yields DOOR_OPEN.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        var actualBlockingState = super.checkBlockingState(status)
        if (actualBlockingState == null) {
            actualBlockingState = when {
                status.hasOpenDoor() -> BlockingState.DOOR_OPEN
                status.hasUnlockedDoors() -> BlockingState.CAR_UNLOCKED
                else -> null
            }
        }
        return actualBlockingState
    }

    /**
     * With max-position control, a SunroofMove carrying only sunroofPosition is sent and the
     * button is set to LOADING by hand. Nothing is sent if there is no vehicle number. Without it,
     * a plain SunroofOpen is sent by class.
     */
    fun sendSunroofOpenCommand(isMaxSunroofPositionControlEnabled: Boolean, sunroofPosition: Int) {
        if (isMaxSunroofPositionControlEnabled) {
            getVehicleNumber()?.let {
                actionButtonState.value = State.LOADING
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.SunroofMove(it, null, null, sunroofPosition)
                    )
                )
            }
        } else {
            sendCommand(VehicleCommand.SunroofOpen::class.java)
        }
    }

    fun sendSunroofCloseCommand() {
        sendCommand(VehicleCommand.SunroofClose::class.java)
    }

    fun sendSunroofLiftCommand() {
        sendCommand(VehicleCommand.SunroofLift::class.java)
    }

    /**
     * The position goes in the second SunroofMove argument for the front blind and the third for
     * the rear. FRONT_AND_REAR sends both moves in one request under the same identifier. NONE
     * sends nothing. LOADING is set only for uniform control.
     */
    fun sendRollerBlindCommand(
        commandRequestIdentifier: CommandRequestIdentifier,
        shouldControlRollerBlindsUniformly: Boolean,
        rollerBlindPosition: Int,
        availableRollerBlinds: SunroofControl.AvailableRollerBlinds
    ) {
        // Without a vehicle number, no state changes and no command is sent.
        getVehicleNumber()?.let {
            if (shouldControlRollerBlindsUniformly) {
                actionButtonState.value = State.LOADING
            }

            when (availableRollerBlinds) {
                SunroofControl.AvailableRollerBlinds.FRONT -> {
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.SunroofMove(it, rollerBlindPosition, null, null),
                            commandRequestIdentifier
                        )
                    )
                }
                SunroofControl.AvailableRollerBlinds.REAR -> {
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.SunroofMove(it, null, rollerBlindPosition, null),
                            commandRequestIdentifier
                        )
                    )
                }
                SunroofControl.AvailableRollerBlinds.FRONT_AND_REAR -> {
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            listOf(
                                VehicleCommand.SunroofMove(it, rollerBlindPosition, null, null),
                                VehicleCommand.SunroofMove(it, null, rollerBlindPosition, null)
                            ),
                            commandRequestIdentifier
                        )
                    )
                }
                SunroofControl.AvailableRollerBlinds.NONE -> Unit
            }
        }
    }

    /**
     * For FAILED, mapToAcpErrorTextIfPossible gets the error and the generic opening text as a
     * fallback.
     */
    private fun getOpenCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToOpeningWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToOpeningWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    /**
     * Lift failures reuse the opening texts, so a failed lift reads like a failed open.
     */
    private fun getLiftCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToOpeningWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToOpeningWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    /**
     * Same shape as the open case, but with the closing texts.
     */
    private fun getCloseCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToClosingWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToClosingWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToClosingWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToClosingWarningTimeout()
        }
    }

    /**
     * Move failures use the opening texts. Here FAILED goes straight to the generic text without
     * the ACP mapping.
     */
    private fun getMoveCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToOpeningWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToOpeningWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    /**
     * Any tab other than SLIDING_SUNROOF selects the roller blinds control. The refresh event and
     * the status update re-render the button and view state from the new control.
     */
    fun switchSunroofTab(tabEnum: SunroofTab) {
        currentSunroofControl = if (SunroofTab.SLIDING_SUNROOF == tabEnum) {
            slidingSunroofControl
        } else {
            rollerBlindsControl
        }
        actionButtonForceRefresh.sendEvent(Unit)
        triggerVehicleStatusUpdate()
    }

    /**
     * This and the next two methods always forward to the sliding control, whichever tab is
     * active.
     */
    fun onMaxOpenPositionValueChanged(position:Int) {
        slidingSunroofControl.onMaxOpenPositionValueChanged(position)
    }

    fun resetTemporaryMaxSunroofPositionValueIndex() {
        slidingSunroofControl.resetTemporaryMaxSunroofPositionValueIndex()
    }

    fun getCurrentMaxSunroofPositionValueIndex() :Int {
        return slidingSunroofControl.getCurrentMaxSunroofPositionValueIndex()
    }

    companion object {
        const val MAX_OPEN_POSITION_IN_PERCENT: Int = 100
        const val MIN_OPEN_POSITION_IN_PERCENT: Int = 10
        const val DEFAULT_SUNROOF_MAX_OPEN_POSITION_IN_PERCENT: Int = 100
        const val OPEN_POSITION_OFFSET: Int = 100
        const val POSITION_ROLLER_BLINDS_CLOSED = 0
        const val POSITION_ROLLER_BLINDS_OPEN = 100
    }

    /**
     * Passed to switchSunroofTab to choose the active control.
     */
    enum class SunroofTab {
        SLIDING_SUNROOF,
        ROLLER_BLINDS
    }
}

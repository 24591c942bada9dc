/*
 * Runs the checklist shown before an automated valet parking drop-off and starts the drop-off
 * drive. Each vehicle status update is mapped to ten component states. These become per-check view
 * configs, a status line and the enabled state of a single action button. Tapping the button does
 * four things: it shows a progress dialog, starts an eight-minute timeout, sends the activate
 * command with the current booking ID, and polls drive status every five seconds. Precondition
 * error IDs from the poll are kept in a map and published as a set. The activate command's success
 * or error callback stops polling and timers and hides the dialogs, then either navigates to the
 * drop-off page or publishes a resolvable or unresolvable error state.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.AutomaticValetParkingDriveType
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.TirePressureComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpUnResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getPreconditionErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestRooftopUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestWindowsUpdateTime
import com.ixtatia.mycar.shared.extension.mapToAVPVehicleAccessStatusState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * The booking ID is read from avpBookingHelper only at the moment the activate command is sent.
 * avpRepository is used here only for drive status polling.
 */
class AVPOffBoardChecksViewModel(
    private val viewMapper: AVPOffBoardChecksViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val avpBookingHelper: AVPBookingHelper,
    internal val avpRepository: AvpApi,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), KoinComponent, ViewModelScope {

    companion object {
        /**
         * The timer fires after 8 * 60 * 1000 = 480,000 ms and only dismisses the progress dialog.
         */
        private const val DROP_OFF_ACTIVATION_SECONDS = 8L
        private const val DROP_OFF_ACTIVATION_TIMEOUT_IN_MILLIS = DROP_OFF_ACTIVATION_SECONDS * 60 * 1000
        /**
         * The pause follows every drive status request, whether the request succeeded or failed.
         */
        private const val POLLING_DELAY_IN_MS = 5_000L
    }

    /**
     * Kept so that dismissDialogs can cancel polling. It stays null until the first button tap
     * that has a vehicle number.
     */
    private var driveStatusJob: Job? = null
    private var dropOffActivateTimer: TimerTask? = null
    private var dropOffTimer: Timer? = null
    /**
     * Written only through updatePreReqViewStatus. handlePreConditionError reads it to decide
     * whether a known but changed error set is posted again.
     */
    var isPreConditionViewVisible = false

    /**
     * Kept so that onCarCommandStarted can redraw the status line without waiting for a new
     * vehicle status.
     */
    private var statusUpdateTime: Long? = null

    /**
     * Created once, so the same instance is listed in getActionBarConfig and selected again on
     * every status update.
     */
    private val prepareDropOffConfig = ActionButtonConfig(viewMapper.mapToPrepareDropOff())
    /**
     * Keyed by precondition error ID. Entries are added but never removed. An ID that no longer
     * appears in the poll only has its isWarning flag cleared.
     */
    private var preConditionConfigList: HashMap<String, OffBoardCheckViewConfig> = hashMapOf()

    val dropOffActivateViewState = MutableLiveData<AVPDriveTypeViewState>()
    val viewAcpErrorState = MutableLiveData<AvpErrorViewState>()
    /**
     * Set to true once, after the activate command succeeds, to close the checklist screen.
     */
    val dismissOffBoardChecks = MutableLiveData<Boolean>(false)

    val viewState = MutableLiveData(AVPOffBoardChecksViewState())
    /**
     * Null after dismissPreReqDialog. Otherwise it holds a fresh set copied from the values of
     * preConditionConfigList.
     */
    var preConditionErrorViewState: MutableLiveData<Set<OffBoardCheckViewConfig>?> = MutableLiveData()
    /**
     * All ten components start invalid, so until the first status update every check resolves to
     * no config.
     */
    var offBoardChecksState: AVPOffBoardChecksState = AVPOffBoardChecksState(
        VehicleLockComponent.INVALID,
        SunroofComponent.INVALID,
        RooftopComponent.INVALID,
        OverallWindowsComponent.INVALID,
        OverallDoorsComponent.INVALID,
        HoodComponent.INVALID,
        TrunksComponent.INVALID,
        IgnitionComponent.INVALID,
        ParkingBrakeComponent.INVALID,
        TirePressureComponent.INVALID
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // The mapping extension builds a new state object on every update. The previous
        // offBoardChecksState is replaced, not merged.
        val currentState = updateLatestVehicleState(status)
        // The class check result is written onto the trunk component's type before that type is
        // passed to getOffBoardCheckViewConfig below.
        currentState.trunksComponent.getType().isVehicleVClass = vehicleInfoChecker.isVehicleOfClass("447")
        offBoardChecksState = currentState
        // Each field is built from the config held by the previous view state. Once a check has a
        // config, that object keeps its label and only its isWarning flag is changed.
        viewState.value = AVPOffBoardChecksViewState(
            getOffBoardCheckViewConfig(currentState.vehicleLockComponent.getType(), viewState.value?.vehicleLockStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.windowsComponent.getType(), viewState.value?.windowStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.sunroofComponent.getType(), viewState.value?.sunroofStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.rooftopComponent.getType(), viewState.value?.rooftopStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.doorComponent.getType(), viewState.value?.doorsStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.hoodComponent.getType(), viewState.value?.hoodStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.trunksComponent.getType(), viewState.value?.trunkStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.ignitionComponent.getType(), viewState.value?.ignitionStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.parkingBrakeComponent.getType(), viewState.value?.parkBrakeStatus),
            getOffBoardCheckViewConfig(offBoardChecksState.tirePressureComponent.getType(), viewState.value?.tirePressureStatus))
        statusUpdateTime = getStatusUpdateTime(status)
        setLeafPageStatus(offBoardChecksState, statusUpdateTime)
        // The button stays disabled on every status update for as long as the activate command is
        // still running.
        handleButtonState(areCommandsRunning(getRelatedCommands()))
        setSelectedActionButtonConfig(prepareDropOffConfig)
    }

    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return listOf(CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE)
    }

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(listOf(prepareDropOffConfig), ButtonType.SINGLE_TAP)
    }

    /**
     * The progress dialog, the timeout and the polling all start before any result arrives. They
     * start even when sendAvpActivateCommand sends nothing because the vehicle number or booking
     * ID is null.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        updateProgressDialog(AVPDriveTypeViewState.SHOW_DIALOG)
        startDropOffActivationTimer()
        sendAvpActivateCommand()
        handleButtonState(true)
        getDriveStatus()
    }

    /**
     * Only the activate command redraws the status line here, using the stored state and update
     * time.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            setLeafPageStatus(offBoardChecksState, statusUpdateTime)
        }
    }

    override fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        // On success, polling and both dialogs are stopped before the screen is closed and
        // navigation to the drop-off page is queued.
        if (commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            dismissDialogs()
            dismissOffBoardChecks.postValue(true)
            commandQueue.send(Command.Navigation.LeafPage.AvpDropOff())
        }
    }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        // Other commands fall through to the base class only, and viewAcpErrorState is left
        // unchanged.
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            dismissDialogs()
            val rawCode = carCommandRequests.error?.vehicleCommandError
            // A resolvable code takes priority. The unresolvable lookup runs only when no error in
            // the list matches a resolvable code.
            val resolvableError = getResolvableError(rawCode)
            if (resolvableError != null) {
                // This assigns the value directly rather than posting it, so this callback has to
                // run on the main thread.
                viewAcpErrorState.value = AvpErrorViewState(
                    Status.FAILED_RETRY_POSSIBLE_USER,
                    resolvableError,
                    viewMapper.getResolvableErrorTitle(),
                    viewMapper.getResolvableErrorIcon()
                )
            } else {
                viewAcpErrorState.value = AvpErrorViewState(
                    Status.FAILED,
                    getUnResolvableError(carCommandRequests.error?.vehicleCommandError),
                    viewMapper.getUnResolvableErrorTitle(),
                    viewMapper.getUnResolvableErrorIcon()
                )
            }
        }
    }
    /**
     * Errors are checked in list order, and the first one whose raw code matches any resolvable
     * code supplies the text. A null list, an empty list or no match gives null.
     */
    private fun getResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int? {
        if (vehicleCommandError != null) {
            vehicleCommandError.forEach { error ->
                if (AvpResolvableErrorCodes.values().any { it.errorCode.equals(error.rawErrorCode) }) {
                    return error.rawErrorCode.getResolvableErrorCodeText()
                }
            }
        }
        return null
    }
    /**
     * Uses the same first-match rule as getResolvableError. A null list, an empty list or no
     * matching unresolvable code gives the mapper's default message, so the result is never null.
     */
    private fun getUnResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int {
        if (vehicleCommandError != null) {
            vehicleCommandError.forEach { error ->
                if (AvpUnResolvableErrorCodes.values().any { it.errorCode.equals(error.rawErrorCode) }) {
                    return error.rawErrorCode.getUnResolvableErrorCodeText()
                }
            }

        }
        return viewMapper.getUnResolvableErrorDefaultMessgae()

    }

    /**
     * Navigation back to the valet parking page happens only for the unresolvable FAILED state.
     * The retry state FAILED_RETRY_POSSIBLE_USER, or no error at all, does nothing here.
     */
    fun navigateToLeafPage() {
        viewAcpErrorState.value?.let { viewState ->
            if (viewState.driveStatus == Status.FAILED) {
                commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
            }
        }
    }

    fun updatePreReqViewStatus(isVisible: Boolean) {
        isPreConditionViewVisible = isVisible
    }

    /**
     * Stops polling and both timers, hides the progress dialog and clears the precondition list.
     * The entries in preConditionConfigList are kept.
     */
    private fun dismissDialogs() {
        driveStatusJob?.cancel()
        cancelDropOffTimeout()
        updateProgressDialog(AVPDriveTypeViewState.DISMISS_DIALOG)
        dismissPreReqDialog()
    }

    /**
     * Uses postValue, so this can be called from any thread. The new state is delivered to
     * observers on the main thread.
     */
    private fun handleButtonState(isCommandRunning: Boolean) {
        if (isCommandRunning) actionButtonState.postValue(
            State.DISABLED
        ) else actionButtonState.postValue(State.ENABLED)
    }

    private fun sendAvpActivateCommand() {
        // Without a vehicle number or a booking ID, no command is sent and nothing is reported.
        getVehicleNumber()?.let {
            MBLoggerKit.d("## sendMyCarCommand AutomaticValetParkingActivate")
            avpBookingHelper.bookingId?.let { bookingId ->
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.AutomaticValetParkingActivate(
                            vin = it,
                            driveType = AutomaticValetParkingDriveType.DROP_OFF,
                            bookingId = bookingId
                        ),
                        CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE
                    )
                )
            }
        }
    }

    private fun startDropOffActivationTimer() {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // When the timeout runs out, only the progress dialog is hidden and the timer is
                // stopped. The polling job keeps running until dismissDialogs cancels it.
                updateProgressDialog(AVPDriveTypeViewState.DISMISS_DIALOG)
                timer.cancel()
            }
        }
        // Each call creates a new Timer. The task and the timer are both kept, so cancelling
        // also ends the timer's thread.
        timer.schedule(task, DROP_OFF_ACTIVATION_TIMEOUT_IN_MILLIS)
        dropOffActivateTimer = task
        dropOffTimer = timer
    }


    /**
     * The primary text comes from the string resource of the overall status. The secondary text is
     * the formatted last-checked time, which may be null.
     */
    private fun setLeafPageStatus(vehicleAccessState: AVPOffBoardChecksState, timeStamp: Long?) {

        viewMapper.getString(vehicleAccessState.status.longTextStringRes).let {
            setupStatusLine(
                StatusLineConfig(
                    textPrimary = it,
                    textSecondary = viewMapper.formatLastCheckedString(
                        timeStamp
                    )
                )
            )
        }

    }

    private fun updateLatestVehicleState(
        status: VehicleStatus
    ): AVPOffBoardChecksState {
        return status.mapToAVPVehicleAccessStatusState()
    }

    /**
     * If the component is invalid, the field is null. An existing config is reused with its flag
     * updated. A new config is created only when there is a warning. For example, windows with no
     * prior config and no warning give null. On a later warning they get a new labelled config,
     * and when that warning clears the same config stays with isWarning false.
     */
    private fun <T> getOffBoardCheckViewConfig(
        component: CarComponent<T>,
        viewConfig: OffBoardCheckViewConfig?
    ): OffBoardCheckViewConfig? {
        val componentStatus = getComponentStatus(component)
        if (!isComponentInvalid(component)) {
            if (viewConfig != null) {
                viewConfig.isWarning = componentStatus
                return viewConfig
            } else if (componentStatus) {
                return OffBoardCheckViewConfig(
                    label = getComponentStatusLabel(component),
                    isWarning = componentStatus
                )
            }
        }
        return null
    }

    /**
     * The parking brake check counts as invalid whenever the basic remote services check fails,
     * whatever the component itself reports.
     */
    private fun <T> isComponentInvalid(component: CarComponent<T>): Boolean =
        when (component) {
            is ParkingBrakeComponent -> !parkingBrakeEnabled() || component.isInvalid()
            else -> component.isInvalid()
        }

    /**
     * The vehicle lock warns only on its warning state. Every other component also warns when it
     * has no value. A door component with no value therefore counts as a warning, but a lock with
     * no value does not.
     */
    private fun <T> getComponentStatus(component: CarComponent<T>): Boolean {
        return if (component is VehicleLockComponent) {
            component.isWarning()
        } else {
            component.isWarning() || component.isNoValue()
        }
    }

    /**
     * All ten component types used in onVehicleStatusUpdate have a branch, so the empty label is
     * reached only for any other CarComponent.
     */
    private fun <T> getComponentStatusLabel(component: CarComponent<T>): String {
        return when (component) {
            is VehicleLockComponent -> viewMapper.mapToVehicleLockStatusLabel()
            is SunroofComponent -> viewMapper.mapToSunroofStatusLabel()
            is RooftopComponent -> viewMapper.mapToRooftopStatusLabel()
            is OverallWindowsComponent -> viewMapper.mapToWindowsStatusLabel()
            is OverallDoorsComponent -> viewMapper.mapToDoorsStatusLabel()
            is HoodComponent -> viewMapper.mapToEngineHoodStatusLabel()
            is TrunksComponent -> viewMapper.mapToTrunkStatusLabel()
            is IgnitionComponent -> viewMapper.mapToIgnitionStatusLabel()
            is ParkingBrakeComponent -> viewMapper.mapToParkingBrakeStatusLabel()
            is TirePressureComponent -> viewMapper.mapToTirePressureStatusLabel()
            else -> ""
        }
    }

    private fun parkingBrakeEnabled(): Boolean = ServiceIdChecker.checkBasicRemoteServices()

    /**
     * Both the task and its Timer are cancelled. Calling this when no timer was started does
     * nothing.
     */
    private fun cancelDropOffTimeout() {
        dropOffActivateTimer?.cancel()
        dropOffTimer?.cancel()
    }

    /**
     * The status line time is built from the door, window, sunroof, rooftop and tire pressure
     * update times only.
     */
    private fun getStatusUpdateTime(status: VehicleStatus): Long? {
        return TimeUtils.LatestUpdate.from(
            status.getLatestDoorUpdateTime(),
            status.getLatestWindowsUpdateTime(),
            status.getLatestSunroofUpdateTime(),
            status.getLatestRooftopUpdateTime(),
            status.getLatestTirePressureUpdateTime()
        )
    }

    private fun updateProgressDialog(viewState: AVPDriveTypeViewState) {
        dropOffActivateViewState.postValue(viewState)
    }

    // Polls the drive status until the job is cancelled.
    private fun getDriveStatus() {
        // Without a vehicle number, no polling job is started and driveStatusJob keeps its
        // previous value.
        getVehicleNumber()?.let { vin ->
            driveStatusJob = launch {
                // Int.MAX_VALUE rounds at five seconds each amount to roughly 340 years, so in
                // practice the loop ends only when the job is cancelled during a request or during
                // delay.
                repeat(Int.MAX_VALUE) {
                    val result = resultOf { avpRepository.getDriveStatus(vin) }
                    when (result) {
                        is OnError -> MBLoggerKit.e("Avp drive status Api failed " + result.exception)
                        is OnSuccess -> result.get()?.let { handleResponse(it) }
                        else -> Unit
                    }
                    delay(POLLING_DELAY_IN_MS)
                }
            }
        }
    }
    /**
     * Every successful poll result goes through precondition handling only.
     */
    fun handleResponse(result: DriveStatus){
        handlePreConditionError(result)
    }


    /**
     * Posting null clears the displayed list, and the visibility flag is reset so that the next
     * changed error set is not forced out.
     */
    private fun dismissPreReqDialog() {
        preConditionErrorViewState.postValue(null)
        updatePreReqViewStatus(false)
    }

    /**
     * The set is posted when some ID is not yet in the map, or when the map already holds every ID
     * but the warned IDs differ while the view is visible. For example, with A warned, a poll of
     * [B] posts A off and B on. A later poll of [A] posts only if the view is visible. A null
     * errorIds posts nothing.
     */
    private fun handlePreConditionError(result: DriveStatus) {
        result.errorIds?.let { errorList ->
            if (!isErrorContains(errorList) || (isErrorNotSame(errorList) && isPreConditionViewVisible)) {
                resetErrorStatus()
                errorList.forEach { errorId ->
                    preConditionConfigList[errorId]?.let { errorConfig -> errorConfig.isWarning = true } ?: addPreReqErrorConfig(
                        errorId
                    )
                }
                preConditionErrorViewState.postValue(preConditionConfigList.values.toMutableSet())
            }
        }
    }

    /**
     * A null ID, or an ID with no precondition text, leaves the map unchanged.
     */
    private fun addPreReqErrorConfig(errorCode: String?) {
        errorCode?.also { error ->
            error.getPreconditionErrorCodeText()?.also {
                val errorText = OffBoardCheckViewConfig(
                    label = viewMapper.getString(it),
                    isWarning = true,
                    errorCode = error
                )
                preConditionConfigList[error] = errorText
            }
        }
    }

    private fun resetErrorStatus() {
        // The flags are cleared in place on the stored configs. The map returned by mapValues is
        // discarded.
        preConditionConfigList.mapValues { errorConfig -> errorConfig.value.isWarning = false }
    }

    /**
     * An empty list is always contained. With an empty list, posting depends only on the warned
     * set and the visibility flag.
     */
    private fun isErrorContains(
        errorList: List<String>
    ): Boolean {
        return preConditionConfigList.keys.containsAll(errorList)
    }

    private fun isErrorNotSame(
        errorList: List<String>
    ): Boolean {
        // The reported IDs are compared with the IDs currently marked as warning.
        return errorList.toSet() != preConditionConfigList.filterValues { it.isWarning }.keys
    }

    /**
     * Returns an empty string for every command error. The user-facing error text for the activate
     * command is built in onCommandError.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String = ""
}

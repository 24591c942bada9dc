/*
 * Sends the user's accept-drive choice through MyCarProvider, then polls through an
 * AvpDropOffDriveStatusPoller in a coroutine kept in driveStatusJob. handleResponse turns each
 * drive status into navigation or an error view state. The view observes avpStartDriveInProgress,
 * viewState and dismissDropOff, and commands go out through commandQueue. cancelAvpDrive runs the
 * same request with startDrive false, and polling stops on the drop-off drive, on a failure and in
 * onCleared.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drop-off of automated valet parking once the vehicle is activated: the user starts the drive
 * (or cancels the drop-off) through the back end, then the drive status is polled until the
 * vehicle drives off, which opens the drive screen, or until it fails, which shows the error.
 */
class AvpDropOffViewModel(
    private val viewMapper: AvpDropOffViewMapper,
    private val avpBookingHelper: AVPBookingHelper,
    private val myCarProvider: MyCarProvider,
    val avpRepository: AvpApi
) : BaseButtonActionDialogViewModel(myCarProvider), ViewModelScope {

    /** True while the start or cancel request runs and until the vehicle is seen driving. */
    val avpStartDriveInProgress = MutableLiveData(false)
    /**
     * Set only on a failed drive; navigateToLeafPage reads its driveStatus to choose the page to
     * return to.
     */
    val viewState = MutableLiveData<AvpErrorViewState>()
    /**
     * Turns true when this page should close: after a cancelled drop-off and once the drop-off
     * drive is seen.
     */
    val dismissDropOff = MutableLiveData(false)

    private val startDropOffConfig = ActionButtonConfig(viewMapper.dropOffStartButtonText())
    /**
     * Starts as the creation time of this view model and is refreshed only by
     * updateLeafPageStatus(true); it is shown as the status line's last-checked time.
     */
    private var latestUpdateTime: Long = TimeUtils.Current.getTimeInMilliseconds()
    /**
     * At most one poll runs, because pollDriveStatus cancels the previous job before it stores a
     * new one.
     */
    private var driveStatusJob: Job? = null

    override fun getActionBarConfig() = ActionBarConfig(listOf(startDropOffConfig), ButtonType.SINGLE_TAP)

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = emptyList()

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        viewMapper.mapToCommandErrorText()

    fun updateUi() {
        updateLeafPageStatus()
        setSelectedActionButtonConfig(startDropOffConfig)
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        // The start button is the only config on this action bar; any other config is passed to
        // the base class and nothing more.
        if (config == startDropOffConfig) acceptAvpDrive(startDrive = true)
    }

    fun cancelAvpDrive() = acceptAvpDrive(startDrive = false)

    /**
     * Without a vehicle or a booking nothing is sent. A started drive is followed by polling; a
     * cancelled one closes this page and returns to the parking page.
     */
    private fun acceptAvpDrive(startDrive: Boolean) {
        // Both returns come before the progress flag is set, so a missing vehicle or booking
        // leaves the UI unchanged.
        val vin = getVehicleNumber() ?: return
        val bookingId = avpBookingHelper.bookingId ?: return
        avpStartDriveInProgress.value = true
        myCarProvider.acceptAvpDrive(vin, bookingId, startDrive)
            .onComplete {
                if (startDrive) {
                    // The progress flag stays true here; stopPolling clears it once handleResponse
                    // sees the drop-off drive or a failure.
                    pollDriveStatus(vin)
                } else {
                    avpStartDriveInProgress.value = false
                    dismissDropOff.value = true
                    commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
                }
            }
            .onFailure {
                // A failed request clears the progress flag and shows the command error text as a
                // pop-up; no polling starts.
                MBLoggerKit.e("Avp accept drive failed: $it")
                avpStartDriveInProgress.value = false
                commandQueue.send(Command.PopUp.Error(text = viewMapper.mapToCommandErrorText()))
            }
    }

    private fun pollDriveStatus(vin: String) {
        driveStatusJob?.cancel()
        // poll gets the launched coroutine's own CoroutineScope, so cancelling driveStatusJob also
        // cancels the work that poll starts in that scope.
        driveStatusJob = launch { AvpDropOffDriveStatusPoller(vin, this@AvpDropOffViewModel).poll(this) }
    }

    fun handleResponse(result: DriveStatus?) {
        // A null result, or any status not listed, falls into else and changes nothing, so polling
        // goes on.
        when (result?.driveStatus) {
            // A drive in progress of another drive type is ignored; only a DROP_OFF drive stops
            // polling, closes this page and opens the drive screen.
            Status.DRIVE_IN_PROGRESS, Status.OPERATOR_DRIVE_IN_PROGRESS -> if (result.driveType == DriveType.DROP_OFF) {
                stopPolling()
                dismissDropOff.value = true
                commandQueue.send(Command.Navigation.LeafPage.AvpDropOffDrive())
            }
            Status.FAILED_RETRY_POSSIBLE_USER -> {
                stopPolling()
                // The text comes from the first error id. A null or empty id list, or a null text
                // for that id, falls back to the default resolvable message.
                viewState.value = AvpErrorViewState(
                    Status.FAILED_RETRY_POSSIBLE_USER,
                    result.errorIds?.firstOrNull()?.let { it.getResolvableErrorCodeText() }
                        ?: viewMapper.getResolvableErrorDefaultMessage(),
                    viewMapper.getResolvableErrorTitle(),
                    viewMapper.getResolvableErrorIcon()
                )
            }
            Status.FAILED, Status.FAILED_RETRY_POSSIBLE_OPERATOR -> {
                stopPolling()
                // FAILED is stored as FAILED_RETRY_POSSIBLE_OPERATOR, so both cases show the
                // unresolvable texts and lead back to the parking page.
                viewState.value = AvpErrorViewState(
                    Status.FAILED_RETRY_POSSIBLE_OPERATOR,
                    result.errorIds?.firstOrNull()?.let { it.getUnResolvableErrorCodeText() }
                        ?: viewMapper.getUnResolvableErrorDefaultMessage(),
                    viewMapper.getUnResolvableErrorTitle(),
                    viewMapper.getUnResolvableErrorIcon()
                )
            }
            else -> Unit
        }
    }

    fun navigateToLeafPage() {
        // Only a failure the user can resolve leads to the off-board checks; any other state,
        // including no state at all, returns to the parking page.
        if (viewState.value?.driveStatus == Status.FAILED_RETRY_POSSIBLE_USER) {
            commandQueue.send(Command.Navigation.LeafPage.AvpOffBoardChecks())
        } else {
            commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
        }
    }

    fun updateLeafPageStatus(isLatestUpdate: Boolean = false) {
        // With the default false the status line is redrawn with the stored time; true stamps the
        // current time first.
        if (isLatestUpdate) latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
        setupStatusLine(
            StatusLineConfig(viewMapper.getStatusLine(), viewMapper.formatLastCheckedString(latestUpdateTime))
        )
    }

    private fun stopPolling() {
        driveStatusJob?.cancel()
        // Every caller has just received a final status, so the progress shown since the start
        // request ends here too.
        avpStartDriveInProgress.value = false
    }

    override fun onCleared() {
        // Cancels the poll when the view model is cleared, so no status is handled after that.
        driveStatusJob?.cancel()
        super.onCleared()
    }
}

/*
 * Reading driveStatus starts a five-second poll of AvpApi.getDriveStatus. handleResponse turns
 * each answer into the ETA countdown, the completion dialog states or an error view state. The
 * countdown runs in a CountDownTimer kept beside the poll job, and stopPolling ends both: on
 * completion, on failure and in onCleared. The status line shows when the last successful answer
 * came in.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AvpErrorViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pick-up drive of automated valet parking: polls the drive status while the vehicle drives back
 * to its user, counts down to its arrival, tells when the pick-up is complete, and shows a failed
 * drive's error. The page has no action button.
 */
class AvpPickUpDriveViewModel(
    myCarProvider: MyCarProvider,
    private val avpRepository: AvpApi,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val viewMapper: AvpPickUpDriveViewMapper,
    private val avpBookingHelper: AVPBookingHelper
) : BaseButtonActionDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Turns true only in navigateToLeafPage, together with the navigation to the parking page.
     */
    val dismissDropOff = MutableLiveData(false)
    /** Milliseconds from the first estimated arrival until the arrival; drives the animation. */
    val pickUpDuration = MutableLiveData(0L)
    /**
     * On completion SHOW_DIALOG is set first, then SHOW_PICKUP_COMPLETE_DIALOG in a posted
     * message.
     */
    val pickUpViewState = MutableLiveData<AVPDriveTypeViewState?>()
    val pickUpEta = MutableLiveData<String>()
    val viewState = MutableLiveData<AvpErrorViewState>()

    private var driveStatusJob: Job? = null
    private var arrivalTimer: CountDownTimer? = null
    /**
     * The last estimate handled; a repeat of it is skipped, so the countdown is not restarted on
     * every poll.
     */
    private var oldEstimatedTimeOfArrival: String? = null
    private var latestUpdateTime: Long = TimeUtils.Current.getTimeInMilliseconds()

    init {
        // Hides the action button, to match the empty action bar.
        actionButtonVisibility.value = false
    }

    /**
     * The polling job of the drive status; the first read starts it (with a selected vehicle).
     */
    val driveStatus: Job?
        get() = driveStatusJob ?: getVehicleNumber()?.let { vin ->
            launch {
                // The getter starts the loop only when no job is stored yet; with no vehicle it
                // returns null and starts nothing, so a later read tries again. Int.MAX_VALUE
                // rounds of five seconds last about 340 years, so in practice the loop ends only
                // when the job is cancelled.
                repeat(Int.MAX_VALUE) {
                    // The status line is redrawn before each request, so it shows the time of the
                    // previous successful answer.
                    updateLeafPageStatus()
                    // An error is only logged and the loop goes on; only a success moves
                    // latestUpdateTime, and a null body is dropped.
                    when (val response = resultOf { avpRepository.getDriveStatus(vin) }) {
                        is OnError -> MBLoggerKit.e("Avp pick-up drive status Api failed ${response.exception}")
                        is OnSuccess -> {
                            latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
                            response.get()?.let { handleResponse(it) }
                        }
                        else -> Unit
                    }
                    delay(POLLING_DELAY_IN_MS)
                }
            }.also { driveStatusJob = it }
        }

    override fun getActionBarConfig() = ActionBarConfig(emptyList())

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = emptyList()

    /**
     * No commands are related to this page, so an empty text is returned.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String = ""

    fun handleResponse(result: DriveStatus) {
        when (result.driveStatus) {
            // During the drive each poll passes its estimate on; handleEstimatedArrivalTime skips
            // null and repeated values.
            Status.DRIVE_IN_PROGRESS, Status.OPERATOR_DRIVE_IN_PROGRESS -> handleEstimatedArrivalTime(result.estimatedTimeOfArrival)
            Status.READY, Status.COMPLETED -> {
                stopPolling()
                // The booking helper is told that no pick-up is available before the dialog states
                // are set.
                avpBookingHelper.setIsPickUpAvailable(false)
                pickUpViewState.value = AVPDriveTypeViewState.SHOW_DIALOG
                // The completion's texts go into the dialog's view, which exists once its showing,
                // queued on the main thread, has run: they are queued after it.
                Handler(Looper.getMainLooper()).post { pickUpViewState.value = AVPDriveTypeViewState.SHOW_PICKUP_COMPLETE_DIALOG }
            }
            Status.FAILED_RETRY_POSSIBLE_USER -> {
                stopPolling()
                // The text comes from the first error id, or the default resolvable message when
                // there is no id or no text for it.
                viewState.value = AvpErrorViewState(
                    Status.FAILED_RETRY_POSSIBLE_USER,
                    result.errorIds?.firstOrNull()?.let { it.getResolvableErrorCodeText() }
                        ?: viewMapper.resolvableErrorDefaultMessage,
                    viewMapper.resolvableErrorTitle,
                    viewMapper.resolvableErrorIcon
                )
            }
            // FAILED shares the operator case and is stored as FAILED_RETRY_POSSIBLE_OPERATOR,
            // with the unresolvable texts.
            Status.FAILED, Status.FAILED_RETRY_POSSIBLE_OPERATOR -> {
                stopPolling()
                viewState.value = AvpErrorViewState(
                    Status.FAILED_RETRY_POSSIBLE_OPERATOR,
                    result.errorIds?.firstOrNull()?.let { it.getUnResolvableErrorCodeText() }
                        ?: viewMapper.unResolvableErrorDefaultMessage,
                    viewMapper.unResolvableErrorTitle,
                    viewMapper.unResolvableErrorIcon
                )
            }
            else -> Unit
        }
    }

    fun navigateToLeafPage() {
        // Every failure kind returns to the parking page here; the close flag is set before the
        // navigation command is sent.
        dismissDropOff.value = true
        commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
    }

    private fun updateLeafPageStatus() {
        setupStatusLine(StatusLineConfig(viewMapper.statusLine, viewMapper.formatLastCheckedString(latestUpdateTime)))
    }

    /**
     * A new estimate restarts the countdown; the first one also sets the animation's duration.
     */
    private fun handleEstimatedArrivalTime(estimatedTimeOfArrival: String?) {
        // The estimate is stored before the time check, so an estimate already in the past shows
        // the hyphen once, and later polls with the same estimate do nothing.
        if (estimatedTimeOfArrival == null || estimatedTimeOfArrival == oldEstimatedTimeOfArrival) return
        oldEstimatedTimeOfArrival = estimatedTimeOfArrival
        // Example: an estimate 90 s ahead gives remaining = 90000 ms. The first such value sets
        // pickUpDuration to 90000, and the timer then ticks once a second.
        val remaining = parkingPaymentHelper.getAvpEstimatedTime(estimatedTimeOfArrival) - TimeUtils.Current.getTimeInMilliseconds()
        // Any running countdown is cancelled first, even when the new estimate is in the past, so
        // only the newest estimate counts down.
        arrivalTimer?.cancel()
        if (remaining <= 0) {
            pickUpEta.value = SHOW_HYPHEN_WHEN_TIME_INVALID
            return
        }
        // pickUpDuration keeps the first positive remaining time; later estimates change only the
        // countdown.
        if (pickUpDuration.value == 0L) pickUpDuration.value = remaining
        arrivalTimer = object : CountDownTimer(remaining, COUNTDOWN_INTERVAL_IN_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // The text is formatted from the milliseconds left at each tick and delivered
                // through postValue.
                pickUpEta.postValue(parkingPaymentHelper.getEstimatedTimeOfArrival(millisUntilFinished))
            }

            override fun onFinish() {
                // When the countdown ends, the ETA shows the hyphen, as it does for an estimate in
                // the past.
                pickUpEta.postValue(SHOW_HYPHEN_WHEN_TIME_INVALID)
            }
        }.start()
    }

    private fun stopPolling() {
        // driveStatusJob keeps the cancelled job, so a later read of driveStatus returns it and
        // starts no new poll.
        driveStatusJob?.cancel()
        arrivalTimer?.cancel()
    }

    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }

    companion object {
        /**
         * Polling interval, the countdown's one-second tick, and the text shown whenever no valid
         * time is left.
         */
        private const val POLLING_DELAY_IN_MS = 5_000L
        private const val COUNTDOWN_INTERVAL_IN_MS = 1_000L
        private const val SHOW_HYPHEN_WHEN_TIME_INVALID = "-"
    }
}

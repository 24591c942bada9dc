/*
 * Drives the automated valet drop-off screen by polling the vehicle's drive status for its VIN and
 * turning each answer into one of three outcomes: an ETA countdown, navigation to pick-up, or an
 * error view state. The polling coroutine and the countdown timer are the shared state; error
 * outcomes, the pick-up transition and onCleared all cancel both. The status line is redrawn
 * before every request and gets a new timestamp only after a successful response. getDriveStatus
 * must be called to start anything, and navigateToLeafPage reads the viewState left by the error
 * handlers.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.os.CountDownTimer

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
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AvpDropOffDriveViewModel constructor(
    myCarProvider: MyCarProvider,
    val avpRepository: AvpApi,
    private val viewMapper: AvpDropOffDriveViewMapper,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper
) :
    BaseDialogViewModel(
        myCarProvider
    ),
    ViewModelScope {

    /**
     * At most one countdown runs at a time; updateTimer cancels the previous one before storing a
     * new one.
     */
    private var dropOffProgressTimer: CountDownTimer? = null
    private var driveStatusJob: Job? = null
    val dismissDropOff = MutableLiveData(false)
    val etaString = MutableLiveData<String>()

    val viewState = MutableLiveData<AvpErrorViewState>()
    /**
     * Holds the last ETA string received, so repeated polls that return the same ETA leave the
     * running countdown untouched.
     */
    private var oldEstimatedTimeOfArrival: String = ""
    /**
     * Set at construction, so the "last checked" text shows that moment until the first successful
     * poll.
     */
    private var latestUpdateTime: Long = TimeUtils.Current.getTimeInMilliseconds()

    fun updateUi() {
        // Refreshes the status line without changing the last update time
        updateLeafPageStatus()
    }

    fun getDriveStatus() {
        // Polls the drive status of the vehicle every POLLING_DELAY_IN_MS and updates the UI
        val vin = getVehicleNumber()
        // Without a VIN no polling starts and the screen shows no status line.
        vin?.let {
            driveStatusJob = launch {
                // In practice the loop runs until cancelled, and delay is the suspension point
                // where cancellation takes effect.
                repeat(Int.MAX_VALUE) {
                    updateLeafPageStatus()
                    when (
                        val response =
                            resultOf { avpRepository.getDriveStatus(vin) }
                    ) {
                        is OnError -> MBLoggerKit.e("Avp drive status Api failed ${response.exception}")
                        is OnSuccess -> {
                            response.get()?.let { handleResponse(it) }
                            // Runs even after handleResponse has cancelled this job, because no
                            // suspension happens in between; the loop then stops at delay.
                            updateLeafPageStatus(true)
                        }
                        else -> Unit
                    }
                    // The wait starts after each request completes, so polls are spaced five
                    // seconds plus the request time.
                    delay(POLLING_DELAY_IN_MS)
                }
            }
        }
    }

    fun navigateToLeafPage() {
        // Only a user-resolvable failure leads to the off-board checks; any other or absent state
        // returns to the main valet page.
        if (viewState.value?.driveStatus == Status.FAILED_RETRY_POSSIBLE_USER) {
            commandQueue.send(
                Command.Navigation.LeafPage.AvpOffBoardChecks()
            )
        } else {
            commandQueue.send(
                Command.Navigation.LeafPage.AutomatedValetParking()
            )
        }
    }

    fun handleResponse(result: DriveStatus) {
        when (result.driveStatus) {
            Status.DRIVE_IN_PROGRESS -> handleEstimatedArrivalTime(result.estimatedTimeOfArrival)
            // READY matters only for a pick-up drive; READY for any other drive type is ignored
            // and polling continues.
            Status.READY -> if (result.driveType == DriveType.PICK_UP) {
                avpBookingHelper.setDriveStatusInfo(result)
                navigateToPickUpScreen()
            }
            Status.FAILED_RETRY_POSSIBLE_USER -> updateResolvableError(result.errorIds)
            // Both statuses produce a view state marked FAILED_RETRY_POSSIBLE_OPERATOR, so
            // navigateToLeafPage sends these cases to the main valet page.
            Status.FAILED, Status.FAILED_RETRY_POSSIBLE_OPERATOR -> updateUnResolvableError(result.errorIds)
            else -> { // Do nothing
            }
        }
    }

    private fun getResolvableErrorText(errorIds: List<String>?): Int {
        // Only the first error id is looked up; a null or empty list, or an id without text, falls
        // back to the default message.
        errorIds?.firstOrNull()?.let {
            it.getResolvableErrorCodeText()?.let { resId ->
                return resId
            }
        }
        return viewMapper.getResolvableErrorDefaultMessage()
    }

    private fun updateResolvableError(errorIds: List<String>?) {
        // Both the countdown and polling stop, so a later poll cannot replace the error state.
        dropOffProgressTimer?.cancel()
        driveStatusJob?.cancel()
        viewState.value = AvpErrorViewState(
            Status.FAILED_RETRY_POSSIBLE_USER,
            getResolvableErrorText(errorIds),
            viewMapper.getResolvableErrorTitle(),
            viewMapper.getResolvableErrorIcon()
        )
    }

    private fun getUnResolvableErrorText(errorIds: List<String>?): Int {

        errorIds?.firstOrNull()?.let {
            return it.getUnResolvableErrorCodeText()
        }
        return viewMapper.getUnResolvableErrorDefaultMessage()
    }

    private fun updateUnResolvableError(errorIds: List<String>?) {
        dropOffProgressTimer?.cancel()
        driveStatusJob?.cancel()
        viewState.value = AvpErrorViewState(
            Status.FAILED_RETRY_POSSIBLE_OPERATOR,
            getUnResolvableErrorText(errorIds),
            viewMapper.getUnResolvableErrorTitle(),
            viewMapper.getUnResolvableErrorIcon()
        )
    }

    /**
     * Only the success path passes true; failed requests keep the previous "last checked" time.
     */
    private fun updateLeafPageStatus(isLatestUpdate: Boolean = false) {
        if (isLatestUpdate) {
            latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
        }
        setupStatusLine(
            StatusLineConfig(
                viewMapper.getStatusLine(),
                viewMapper.formatLastCheckedString(latestUpdateTime)
            )
        )
    }

    private fun handleEstimatedArrivalTime(estimatedTimeOfArrival: String?) {
        estimatedTimeOfArrival?.let {
            if (it != oldEstimatedTimeOfArrival) {
                // Stops the previous timer and restarts it with the updated estimated time
                oldEstimatedTimeOfArrival = it
                // The remaining duration is the parsed arrival time minus now; an arrival 90,000
                // ms ahead gives a 90-second countdown, while a past arrival gives a non-positive
                // value and shows a hyphen.
                updateTimer(
                    parkingPaymentHelper.getAvpEstimatedTime(it) - TimeUtils.Current.getTimeInMilliseconds()
                )
            }
        }
    }

    private fun navigateToPickUpScreen() {
        // Polling stops first so no further response can act after the screen is dismissed.
        driveStatusJob?.cancel()
        dismissDropOff.value = true
        dropOffProgressTimer?.cancel()
        // The flag is set before navigating so the valet page can offer pick-up.
        avpBookingHelper.setIsPickUpAvailable(true)
        commandQueue.send(
            Command.Navigation.LeafPage.AutomatedValetParking()
        )
    }

    private fun updateTimer(estimatedTimeOfArrival: Long) {
        // CountDownTimer needs a positive duration to count anything.
        if (estimatedTimeOfArrival > 0) {
            dropOffProgressTimer?.cancel()
            val eta = createCountDownTimer(estimatedTimeOfArrival)
            eta.start()
            dropOffProgressTimer = eta
        } else {
            dropOffProgressTimer?.cancel()
            // postValue lets this run from the polling coroutine as well as the main thread.
            etaString.postValue(SHOW_HYPHEN_WHEN_TIME_INVALID)
        }
    }

    /*
    Creates and returns a count down timer with the estimated countdown time duration
     */
    private fun createCountDownTimer(timeInMillis: Long) =
        object : CountDownTimer(timeInMillis, 1) {
            override fun onTick(millisUpdated: Long) {
                etaString.postValue(
                    parkingPaymentHelper.getEstimatedTimeOfArrival(
                        millisUpdated
                    )
                )
            }

            override fun onFinish() {
                // Once the countdown reaches zero, the hyphen replaces the last formatted time.
                etaString.postValue(SHOW_HYPHEN_WHEN_TIME_INVALID)
            }
        }

    override fun onCleared() {
        // Both are stopped here so no timer tick or poll touches LiveData after the ViewModel is
        // gone.
        dropOffProgressTimer?.cancel()
        driveStatusJob?.cancel()
        super.onCleared()
    }

    companion object {
        private const val POLLING_DELAY_IN_MS = 5_000L
        private const val SHOW_HYPHEN_WHEN_TIME_INVALID = "-"
    }
}

/*
 * Drives the automated valet parking leaf page. At construction it checks whether the parking
 * service is active and whether a pick-up is already pending; otherwise it fetches the user's
 * transactions and their reservation statuses, then publishes the resulting booking state through
 * viewState and the status line. The transaction response is flattened into transactionList as
 * header, booking and placeholder items, while flags for current and upcoming bookings pick the
 * status title. The pick-up flow sends an activate command and polls the drive status in a
 * cancellable job, routing each result to navigation, dialog dismissal, a resolvable error or
 * precondition warnings. Command failures from onCarEventReceived stop polling and publish an
 * error state, and avpBookingHelper carries the booking id, end time and drive status between
 * these steps.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.business.model.command.AutomaticValetParkingDriveType
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveType
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingItem
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState.BOOKING_AVAILABLE
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState.LOADING_TRANSACTION
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState.NO_TRANSACTION
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState.PARKING_INACTIVE
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState.PICKUP
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status.FAILED
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status.FAILED_RETRY_POSSIBLE_USER
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.convertTo
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.OffBoardCheckViewConfig
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpUnResolvableErrorCodes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getPreconditionErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.getUnResolvableErrorCodeText
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactionResponse
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.domain.AvpBookingStatus
import com.ixtatia.ris.enterprise.mymap.domain.AvpBookingStatus.AVAILABLE
import com.ixtatia.ris.enterprise.mymap.domain.AvpBookingStatus.CHECKED_OUT
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The unqualified launch calls below run on this ViewModelScope, and the init block starts loading
 * right away, so every constructor dependency must be usable at construction.
 */
class AutomatedValetParkingViewModel(
    private val viewMapper: AutomatedValetParkingViewMapper,
    private val parkingApi: ParkingApi,
    private val avpRepository: AvpApi,
    val parkingPaymentHelper: ParkingPaymentHelper,
    val avpBookingHelper: AVPBookingHelper,
    private val myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Set while transactionList is built: it becomes true once an AVAILABLE current booking,
     * checked in start-time order, lies inside its drop-off window, and getBookingStatusTitle
     * reads it.
     */
    var isCurrentTransAvailable = false
    /**
     * Becomes true once an upcoming booking's value from getTimeDifference exceeds
     * FIFTEEN_MINUTES, and stays true for the rest of that build.
     */
    var isUpcomingTransAvailable = false
    /**
     * Only read in this class; when neither flag above is set, it picks between the
     * future-reservation and no-upcoming titles.
     */
    var isSelectedBookingValid = false
    /**
     * Written through updatePreReqViewStatus; while true, handlePreConditionError also rebuilds
     * the warnings when the reported codes differ from the flagged ones.
     */
    @VisibleForTesting
    var isPreConditionViewVisible = false
    /**
     * The polling job from getPickUpStatus, cancelled on a drop-off status, a drive in progress, a
     * resolvable drive failure or a command error.
     */
    private var driveStatusJob: Job? = null
    /**
     * Set from the activate command's outcome in onCarEventReceived; handleResponse acts on
     * pick-up drive statuses only while it is true.
     */
    @VisibleForTesting
    var isAcpCommandSuccess = false

    /**
     * Source of the "last checked" secondary text, refreshed whenever a response or error arrives.
     */
    private var latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()

    /**
     * Holds the booking state and the drop-off button text; onVehicleStatusUpdate reads its
     * bookingState back.
     */
    val viewState: MutableLiveData<AutomatedValetParkingViewState> = MutableLiveData()
    val pickUpViewState: MutableLiveData<AVPDriveTypeViewState> = MutableLiveData()
    /**
     * First is the parked location, second the arrival time derived from
     * avpBookingHelper.bookingEndTime.
     */
    val pickUpStateDetails: MutableLiveData<Pair<String?, String?>> = MutableLiveData()
    val pickUpErrorState: MutableLiveData<AvpErrorViewState> = MutableLiveData()
    /**
     * Set true only when the pick-up drive is reported in progress.
     */
    val dismissPickUp: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set true only by navigateToLeafPage, just before it reloads the reservations.
     */
    val hidePickUp: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Rebuilt from scratch by getAllBookingTransactions, in the order current, upcoming, past,
     * each section opened by a header item.
     */
    val transactionList = mutableListOf<AVPBookingItem>()
    /**
     * Error from a failed activate command: FAILED marks an unresolvable error,
     * FAILED_RETRY_POSSIBLE_USER a matched resolvable code.
     */
    val viewAcpErrorState: MutableLiveData<AvpErrorViewState> = MutableLiveData()
    /**
     * Posted with the full set of precondition configs, or null when the precondition dialog is
     * dismissed.
     */
    var preConditionErrorViewState: MutableLiveData<Set<OffBoardCheckViewConfig>> =
        MutableLiveData()
    /**
     * Keyed by precondition error code; entries persist across polls and only their isWarning flag
     * is reset, so a code once seen stays listed.
     */
    private var preConditionConfigList: HashMap<String, OffBoardCheckViewConfig> = HashMap()

    init {
        getReservationDetails()
    }

    /**
     * Redraws the status line on every vehicle update, using LOADING_TRANSACTION until a booking
     * state has been set.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val avpBookingState = viewState.value?.bookingState ?: LOADING_TRANSACTION
        setLeafPageStatus(avpBookingState)
    }

    /**
     * Picks the first state: PARKING_INACTIVE without the parking service, PICKUP straight away
     * when avpBookingHelper flags a pending pick-up, and otherwise a transaction fetch.
     */
    private fun getReservationDetails() {
        if (isParkingServiceActivated()) {
            if (avpBookingHelper.getIsPickUpAvailable()) {
                onBookingStatusUpdate(PICKUP)
                // Cleared after use so a later reload fetches transactions instead of showing
                // PICKUP again.
                avpBookingHelper.setIsPickUpAvailable(false)
            } else {
                getAvpTransactionDetails()
            }
        } else {
            onBookingStatusUpdate(PARKING_INACTIVE)
        }
    }

    private fun isParkingServiceActivated() = ServiceIdChecker.isParkingActivated()

    /**
     * The user is fetched first because the transaction request needs its ciamId; with no selected
     * car or a null finOrVin, nothing further happens and the current state is kept.
     */
    private fun getAvpTransactionDetails() {
        UserTask().fetchUser()
            .onComplete {
                myCarProvider.selectedCar?.finOrVin?.let { finOrVin ->
                    onBookingStatusUpdate(LOADING_TRANSACTION)
                    launch {
                        // Success moves on to the response, an error shows NO_TRANSACTION, and a
                        // cancellation only prints its stack trace and leaves the loading state in
                        // place.
                        when (val result = resultOf { parkingApi.getAvpTransactionDetails(finOrVin, it.user.ciamId) }) {
                            is OnSuccess -> handleAVPResponse(result.get())
                            is OnError -> handleAVPError()
                            is OnCancelException -> result.exception.printStackTrace()
                        }
                    }
                }
            }.onFailure {
                // Only logged; the state set before this call stays as it was.
                MBLoggerKit.e("Fetch User details failed: $it")
            }
    }

    /**
     * Empty past, current and upcoming lists give NO_TRANSACTION. Otherwise the non-null external
     * booking ids of the current transactions are checked for reservation status, and a null
     * current list skips that check with an empty status list.
     */
    private fun handleAVPResponse(transactionResponse: AVPTransactionResponse) {
        refreshLastUpdateTime()
        if (isNoTransactionAvailable(transactionResponse)) {
            onBookingStatusUpdate(NO_TRANSACTION)
        } else {
            transactionResponse.currentTransactions?.mapNotNull { it.externalBookingId }?.let {
                fetchReservationStatus(it, transactionResponse)
            } ?: handleReservationStatusResponse(emptyList(), transactionResponse)
        }
    }

    private fun handleAVPError() {
        refreshLastUpdateTime()
        onBookingStatusUpdate(NO_TRANSACTION)
    }

    /**
     * PARKING_INACTIVE hides the status line; every other state shows a title, a secondary text
     * and a warning flag, all derived from the state.
     */
    fun setLeafPageStatus(bookingState: AVPBookingState) {
        when (bookingState) {
            PARKING_INACTIVE -> hideStatusLine()
            else -> {
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = getTitleForStatusLine(bookingState),
                        textSecondary = getInfoForStatusLine(bookingState),
                        isWarning = getStatusWarning(bookingState)
                    )
                )
            }
        }
    }

    /**
     * The infix and does not short-circuit, so all three lists are read; the result is true only
     * when each one is null or empty.
     */
    private fun isNoTransactionAvailable(avpTransactionResponse: AVPTransactionResponse) =
        avpTransactionResponse.pastTransactions.isNullOrEmpty() and
                avpTransactionResponse.currentTransactions.isNullOrEmpty() and
                avpTransactionResponse.upcomingTransactions.isNullOrEmpty()

    /**
     * Every state change passes through here, which keeps viewState and the status line in step.
     */
    private fun onBookingStatusUpdate(bookingState: AVPBookingState) {
        viewState.value = AutomatedValetParkingViewState(
            bookingState, prepareDropOffText = getDropOffButtonText(bookingState)
        )
        setLeafPageStatus(bookingState)

    }

    /**
     * These when blocks are exhaustive over AVPBookingState, so a new state must be mapped here
     * and in the status-line mappers below.
     */
    private fun getDropOffButtonText(avpBookingState: AVPBookingState) = when (avpBookingState) {
        NO_TRANSACTION -> viewMapper.mapGoToMapButtonText()
        PICKUP -> viewMapper.mapPickupCarButtonText()
        LOADING_TRANSACTION, PARKING_INACTIVE, BOOKING_AVAILABLE -> viewMapper.mapDropOffButtonText()
    }

    private fun getTitleForStatusLine(avpBookingState: AVPBookingState) = when (avpBookingState) {
        NO_TRANSACTION -> viewMapper.mapNoBookingStatusTitle()
        LOADING_TRANSACTION -> viewMapper.mapLoadingBookingStatusTitle()
        BOOKING_AVAILABLE -> getBookingStatusTitle()
        PICKUP -> getPickUpStatusLine()
        PARKING_INACTIVE -> EMPTY_STRING
    }

    /**
     * Shows the ready title only when the stored drive status is a pick-up in READY; any other
     * status, or none, gives the failed title.
     */
    private fun getPickUpStatusLine() = if (isPickupReady()) {
        viewMapper.mapPickupCarStatusTitle()
    } else {
        viewMapper.mapPickupFailedStatusTitle()
    }

    private fun getInfoForStatusLine(avpBookingState: AVPBookingState) = when (avpBookingState) {
        LOADING_TRANSACTION -> viewMapper.mapLoadingBookingStatusSubTitle()
        // These states show when data was last refreshed, formatted from latestUpdateTime.
        PICKUP, NO_TRANSACTION, BOOKING_AVAILABLE -> viewMapper.formatLastCheckedString(
            latestUpdateTime
        )
        PARKING_INACTIVE -> EMPTY_STRING
    }

    /**
     * Only a PICKUP that is not ready is drawn as a warning.
     */
    private fun getStatusWarning(avpBookingState: AVPBookingState) = when (avpBookingState) {
        PICKUP -> !isPickupReady()
        else -> false
    }

    /**
     * Any usable current or upcoming booking shows the drop-off title; otherwise
     * isSelectedBookingValid chooses the text.
     */
    private fun getBookingStatusTitle() = if (!isCurrentTransAvailable && !isUpcomingTransAvailable) {
        if (isSelectedBookingValid) {
            viewMapper.mapFutureReservationStatusTitle()
        } else {
            viewMapper.mapNoUpcomingTransactionInfo()
        }
    } else {
        viewMapper.mapDropOffStatusTitle()
    }

    /**
     * The list and both flags are reset before refilling so nothing from an earlier response
     * carries over; the call order fixes the section order.
     */
    private fun getAllBookingTransactions(transactionResponse: AVPTransactionResponse) {
        transactionList.clear()
        isCurrentTransAvailable = false
        isUpcomingTransAvailable = false
        getCurrentBookings(transactionResponse)
        getUpComingBookings(transactionResponse)
        getPastBookings(transactionResponse)
    }

    /**
     * Sorts the response's current list in place by startTime, a string, so the order is lexical.
     * AVAILABLE bookings are then listed first and the rest after, each group keeping the sorted
     * order: sorted [A available, B checked out, C available] is listed as A, C, B.
     */
    private fun getCurrentBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapCurrentBookingsTitle())
        if (transactionResponse.currentTransactions.isNullOrEmpty()) {
            addNoBookingItem(viewMapper.mapNoCurrentTransactionInfo())
        } else {
            transactionResponse.currentTransactions?.run {
                if (size > 1) {
                    sortBy { it.startTime }
                }
                val (availTransactions, otherTransactions) = partition {
                    it.bookingStatus == AVAILABLE
                }
                availTransactions.forEach {
                    // Only AVAILABLE bookings can set isCurrentTransAvailable.
                    findValidCurrentBooking(it)
                    addBookingItem(it)
                }
                otherTransactions.forEach {
                    addBookingItem(it)
                }
            }
        }
    }

    /**
     * Upcoming bookings are sorted the same way and each is listed; the lead-time check runs only
     * until one booking passes it.
     */
    private fun getUpComingBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapUpcomingBookingsTitle())
        if (transactionResponse.upcomingTransactions.isNullOrEmpty().not()) {
            transactionResponse.upcomingTransactions?.run {
                if (size > 1) {
                    sortBy { it.startTime }
                }
                forEach {
                    findValidUpcomingBooking(it)
                    addBookingItem(it)
                }
            }
        } else {
            addNoBookingItem(viewMapper.mapNoUpcomingTransactionInfo())
        }
    }

    /**
     * Past bookings are listed in start order and set no flags.
     */
    private fun getPastBookings(transactionResponse: AVPTransactionResponse) {
        addBookingHeaderItem(viewMapper.mapPastBookingsTitle())
        if (transactionResponse.pastTransactions.isNullOrEmpty().not()) {
            transactionResponse.pastTransactions?.run {
                if (size > 1) {
                    sortBy { it.startTime }
                }
                forEach {
                    addBookingItem(it)
                }
            }
        } else {
            addNoBookingItem(viewMapper.mapNoPastTransactionInfo())
        }
    }

    /**
     * Once a booking has qualified, later ones are still listed but no longer tested.
     */
    private fun findValidUpcomingBooking(data: AVPTransactions) {
        if (!isUpcomingTransAvailable) {
            isUpcomingTransAvailable = checkUpcomingTransaction(data.startTime)
        }
    }

    /**
     * Every AVAILABLE booking examined up to and including the first one inside its window is
     * marked preselected. With A outside its window, B inside and C after them, A and B are marked
     * and C is not.
     */
    private fun findValidCurrentBooking(data: AVPTransactions) {
        if (!isCurrentTransAvailable) {
            isCurrentTransAvailable = isDropOffValid(data.startTime, data.endTime)
            data.isReservationPreSelected = true
        }
    }

    /**
     * Wraps the transaction itself, so status changes made to it later in this class show up in
     * the list item.
     */
    private fun addBookingItem(item: AVPTransactions) {
        transactionList.add(
            AVPBookingItem.BookingContentItem(
                item
            )
        )
    }

    private fun addNoBookingItem(noBookingInfo: String) {
        transactionList.add(
            AVPBookingItem.NoBookingItem(
                noBookingInfo
            )
        )
    }

    private fun addBookingHeaderItem(headerTitle: String) {
        transactionList.add(
            AVPBookingItem.BookingHeaderItem(
                headerTitle
            )
        )
    }

    /**
     * True only when the value exceeds FIFTEEN_MINUTES, which is 15 * 60 * 1000 = 900000; a value
     * equal to that does not count as upcoming.
     */
    private fun checkUpcomingTransaction(date: String): Boolean {
        val secondsToBookingStart = parkingPaymentHelper.getTimeDifference(date)

        return secondsToBookingStart > FIFTEEN_MINUTES
    }


    /**
     * Both bounds are inclusive against getCurrentTimeInMillis: a booking from 10:00 to 12:00 is
     * valid at exactly 10:00 and at exactly 12:00.
     */
    fun isDropOffValid(arrivalTime: String, departureTime: String): Boolean {
        val bookingStartTime = parkingPaymentHelper.getAvpArrivalTime(arrivalTime)
        val bookingEndTime = parkingPaymentHelper.getAvpDepartureTime(departureTime)
        val currentTime = parkingPaymentHelper.getCurrentTimeInMillis()

        return bookingStartTime <= currentTime && bookingEndTime >= currentTime
    }

    /**
     * Acts only after an unresolvable activate failure: it hides the pick-up view and reloads
     * reservations, and otherwise does nothing.
     */
    fun navigateToLeafPage() {
        if (viewAcpErrorState.value?.driveStatus == FAILED) {
            hidePickUp.value = true
            updateReservation()
        }
    }

    /**
     * Needs both a vehicle number and avpBookingHelper.bookingId; if either is null no command is
     * sent, though the polling started alongside it still runs.
     */
    private fun sendAVPActivatePickUpCommand() {
        getVehicleNumber()?.let { vin ->
            MBLoggerKit.d("## sendMyCarCommand AutomaticValetParkingActivate")
            avpBookingHelper.bookingId?.let {
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.AutomaticValetParkingActivate(
                            vin,
                            AutomaticValetParkingDriveType.PICK_UP, it
                        ),
                        CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE
                    )
                )
            }
        }
    }

    fun onContinueClicked() {
        commandQueue.send(
            Command.Navigation.LeafPage.AvpOffBoardChecks()
        )
    }

    /**
     * Stores the chosen booking so the pick-up command and the arrival time use it later.
     */
    fun updateBookingInfo(bookingId: String?, bookingEndTime: String?) {
        avpBookingHelper.bookingId = bookingId
        avpBookingHelper.bookingEndTime = bookingEndTime
    }


    /**
     * Reacts only to the activate command. Success enables drive-status handling; an error stops
     * polling, closes both dialogs and publishes an error, which is resolvable when any reported
     * raw code matches AvpResolvableErrorCodes.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.AUTOMATIC_VALET_PARKING_ACTIVATE) {
            if (carCommandRequests.state == CarCommandState.SUCCESS) {
                isAcpCommandSuccess = true
            } else if (carCommandRequests.state == CarCommandState.ERROR) {
                isAcpCommandSuccess = false
                driveStatusJob?.cancel()
                refreshLastUpdateTime()
                dismissPickupDialog()
                dismissPreReqDialog()
                // Null means no reported code is resolvable, so the unresolvable lookup, or its
                // default message, supplies the text.
                val resolvableError = getResolvableError(carCommandRequests.error?.vehicleCommandError)
                if (resolvableError == null) {
                    viewAcpErrorState.value = AvpErrorViewState(
                        driveStatus = FAILED,
                        errorText = getUnResolvableError(
                            carCommandRequests.error?.vehicleCommandError
                        ),
                        errorTitle = viewMapper.getUnResolvableErrorTitle(),
                        errorAlertIcon = viewMapper.getUnResolvableErrorIcon()
                    )
                } else {
                    viewAcpErrorState.value = AvpErrorViewState(
                        driveStatus = FAILED_RETRY_POSSIBLE_USER,
                        errorText = resolvableError,
                        errorTitle = viewMapper.getResolvableErrorTitle(),
                        errorAlertIcon = viewMapper.getResolvableErrorIcon()
                    )
                }
            }
        }
    }

    /**
     * Returns the text for the first error whose raw code equals a resolvable code, compared
     * case-sensitively; returns null when the list is null or nothing matches.
     */
    private fun getResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int? {
        vehicleCommandError?.forEach {
            if (AvpResolvableErrorCodes.values().any { error ->
                    error.errorCode.equals(it.rawErrorCode, false)
                })
                return it.rawErrorCode.getResolvableErrorCodeText()
        }
        return null
    }

    /**
     * Same case-sensitive lookup against the unresolvable codes, falling back to the default
     * message instead of null.
     */
    private fun getUnResolvableError(vehicleCommandError: List<VehicleCommandError>?): Int {
        vehicleCommandError?.forEach {
            if (AvpUnResolvableErrorCodes.values().any { error ->
                    error.errorCode.equals(it.rawErrorCode, false)
                })
                return it.rawErrorCode.getUnResolvableErrorCodeText()
        }
        return viewMapper.getUnResolvableErrorDefaultMessage()
    }

    /**
     * Without a vehicle number no job starts. Each round requests the drive status, logs failures,
     * handles a non-null success and then waits; the Int range only bounds the loop.
     */
    fun getPickUpStatus() {
        getVehicleNumber()?.let { vin ->
            // Polls the drive status until the job is cancelled
            driveStatusJob = launch {
                (0 until Int.MAX_VALUE).forEach { _ ->
                    when (val result = resultOf { avpRepository.getDriveStatus(vin) }) {
                        is OnError -> MBLoggerKit.e("Avp drive status Api failed ${result.exception}")
                        is OnSuccess -> result.get()?.let { handleResponse(it) }
                        else -> Unit
                    }
                    // POLLING_DELAY_IN_MS is 5 * 1000 = 5000 ms, and this cancellable delay is
                    // where a cancel takes effect between requests.
                    delay(POLLING_DELAY_IN_MS)
                }
            }
        }
    }

    /**
     * On confirmation, the dialog opens, the command is sent and polling starts at once, before
     * the command result arrives; handleResponse skips drive statuses until isAcpCommandSuccess is
     * set.
     */
    fun showPickUpVehiclePopUp() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapPickUpConfirmationTitle(),
                text = viewMapper.mapPickUpConfirmationMessage(),
                btnNegativeText = viewMapper.mapCancelButtonText(),
                btnPositiveText = viewMapper.mapPickUpConfirmButtonText(),
                onPositiveDismiss = {
                    pickUpViewState.value = AVPDriveTypeViewState.SHOW_DIALOG
                    sendAVPActivatePickUpCommand()
                    getPickUpStatus()
                })
        )
    }

    /**
     * Does nothing when no drive status is stored; postValue delivers the pair on the main thread
     * later.
     */
    fun updatePickUpScreenDetails() {
        avpBookingHelper.getDriveStatusInfo()?.let { driveStatus ->
            val parkedLocation = driveStatus.parkedLocation
            val arrivalTime = parkingPaymentHelper.getArrivalTime(avpBookingHelper.bookingEndTime)
            pickUpStateDetails.postValue(Pair(parkedLocation, arrivalTime))
        }
    }

    /**
     * A drop-off status stops polling, and statuses without an estimated arrival time only refresh
     * the timestamp. Otherwise the precondition warnings are updated first; then, once the command
     * has succeeded, DRIVE_IN_PROGRESS stops polling and navigates to the pick-up drive, a
     * resolvable failure shows its error, and any other status closes the pick-up dialog.
     */
    @VisibleForTesting
    fun handleResponse(result: DriveStatus) {
        refreshLastUpdateTime()
        if (result.driveType == DriveType.DROP_OFF) {
            driveStatusJob?.cancel()
        } else if (result.estimatedTimeOfArrival != null) {
            handlePreConditionError(result)
            if (isAcpCommandSuccess) {
                when (result.driveStatus) {
                    Status.DRIVE_IN_PROGRESS -> {
                        driveStatusJob?.cancel()
                        commandQueue.send(
                            Command.Navigation.LeafPage.AvpPickUpDrive()
                        )
                        pickUpViewState.value = AVPDriveTypeViewState.DISMISS_DIALOG
                        dismissPickUp.value = true
                    }
                    Status.FAILED_RETRY_POSSIBLE_USER -> {
                        updateResolvableError(result.errorIds)
                    }
                    else -> {
                        pickUpViewState.value = AVPDriveTypeViewState.DISMISS_DIALOG
                    }
                }
            }
        }
    }

    /**
     * Uses only the first error id; a null or empty list gives the default resolvable message.
     */
    private fun getResolvableErrorCodeText(errorIds: List<String>?): Int {
        return errorIds?.firstOrNull()?.let { it.getResolvableErrorCodeText() }
            ?: viewMapper.getResolvableErrorDefaultMessage()
    }

    /**
     * Polling stops before the error is published so later responses cannot replace it.
     */
    private fun updateResolvableError(errorIds: List<String>?) {
        driveStatusJob?.cancel()
        dismissPickupDialog()
        pickUpErrorState.value = AvpErrorViewState(
            driveStatus = FAILED_RETRY_POSSIBLE_USER,
            errorText = getResolvableErrorCodeText(errorIds),
            errorTitle = viewMapper.getResolvableErrorTitle(),
            errorAlertIcon = viewMapper.getResolvableErrorIcon()
        )
    }

    /**
     * Without errorIds nothing changes. On a rebuild, known codes are flagged again and unknown
     * codes are added only when they have a precondition text, so an unknown code with no text is
     * never stored and triggers a rebuild and post on every poll.
     */
    private fun handlePreConditionError(result: DriveStatus) {
        result.errorIds?.let {
            // The block is rebuilt when a reported code has no entry yet, or when the reported
            // codes differ from the flagged ones while the precondition view is open. For example,
            // with A and B flagged and [A] reported while the view is visible, every warning is
            // cleared, A is flagged again, and B stays listed without a warning.
            if (!isErrorContains(it) || (isErrorNotSame(it) && isPreConditionViewVisible)) {
                resetErrorStatus()
                it.forEach { errorCode ->
                    preConditionConfigList[errorCode]?.let { config ->
                        config.isWarning = true
                    } ?: addPreReqErrorConfig(errorCode)
                }
                // The set is a copy, but the configs in it are the same objects that later polls
                // change.
                preConditionErrorViewState.postValue(preConditionConfigList.values.toMutableSet())
            }
        }
    }

    /**
     * Codes with no precondition text resource are skipped.
     */
    private fun addPreReqErrorConfig(errorCode: String) {
        errorCode.getPreconditionErrorCodeText()?.let {
            preConditionConfigList[errorCode] = OffBoardCheckViewConfig(
                label = viewMapper.getString(it), isWarning = true, errorCode = errorCode
            )
        }
    }

    /**
     * True for an empty list, so errorIds = [] causes a rebuild only while the view is visible and
     * some code is flagged.
     */
    private fun isErrorContains(errorList: List<String>): Boolean {
        return preConditionConfigList.keys.containsAll(errorList)
    }

    /**
     * Compares against the flagged codes only, ignoring order and duplicates in the reported list.
     */
    private fun isErrorNotSame(errorList: List<String>): Boolean {
        return errorList.toSet() != preConditionConfigList.filterValues { it.isWarning }.keys
    }

    /**
     * mapValues is used only for its side effect of clearing every isWarning flag; the returned
     * map is discarded and all entries stay.
     */
    private fun resetErrorStatus() {
        preConditionConfigList.mapValues {
            it.value.isWarning = false
        }
    }

    private fun dismissPickupDialog() {
        pickUpViewState.value = AVPDriveTypeViewState.DISMISS_DIALOG
    }

    /**
     * Posting null lets observers clear the precondition view, and resetting visibility stops the
     * next poll from rebuilding just because the view was open.
     */
    private fun dismissPreReqDialog() {
        preConditionErrorViewState.postValue(null)
        updatePreReqViewStatus(false)
    }

    /**
     * Without a vehicle number the chain stops and the state stays LOADING_TRANSACTION. A failed
     * status request is treated as an empty list, so the bookings are still shown.
     */
    private fun fetchReservationStatus(
        bookingIds: List<String>,
        transactionResponse: AVPTransactionResponse
    ) {
        getVehicleNumber()?.let { vin ->
            myCarProvider.fetchReservationStatus(vin, bookingIds)
                .onComplete { reservationStatusList ->
                    handleReservationStatusResponse(reservationStatusList, transactionResponse)
                }
                .onFailure {
                    MBLoggerKit.e("Avp Reservation status API failed ")
                    handleReservationStatusResponse(emptyList(), transactionResponse)
                }
        }
    }

    /**
     * A pick-up reservation shows PICKUP. Otherwise the list is built before BOOKING_AVAILABLE is
     * set, because the status title reads the flags that building the list has just set.
     */
    private fun handleReservationStatusResponse(
        reservationStatusList: List<AvpReservationStatus>,
        transactionResponse: AVPTransactionResponse
    ) {
        refreshLastUpdateTime()
        if (isPickUpAvailable(reservationStatusList, transactionResponse)) {
            onBookingStatusUpdate(PICKUP)
        } else {
            getAllBookingTransactions(transactionResponse)
            onBookingStatusUpdate(BOOKING_AVAILABLE)
        }
    }

    /**
     * Walks the statuses in order and returns at the first pick-up in READY or FAILED. Matches to
     * the two other cases before it mark their current transaction CHECKED_OUT or FAILED and also
     * overwrite the stored drive status and booking id. So with [checked-out X, ready Y, failed
     * drop-off Z], X is updated, Y becomes the active booking, and Z is never looked at.
     */
    private fun isPickUpAvailable(
        reservationStatusList: List<AvpReservationStatus>,
        transactionResponse: AVPTransactionResponse
    ): Boolean {
        reservationStatusList.forEach { reservationStatusResponse ->
            when {
                isPickUp(reservationStatusResponse) -> {
                    updateReservationDetails(reservationStatusResponse, transactionResponse)
                    return true
                }
                isDropOffCheckout(reservationStatusResponse) -> {
                    updateBookingDetails(reservationStatusResponse, transactionResponse, CHECKED_OUT)
                }
                isDropOffFailed(reservationStatusResponse) -> {
                    updateBookingDetails(reservationStatusResponse, transactionResponse, AvpBookingStatus.FAILED)
                }
            }
        }
        return false
    }

    /**
     * A failed pick-up still counts, so the page can show the failed status line.
     */
    private fun isPickUp(response: AvpReservationStatus): Boolean = response.driveType == ApiDriveType.PICK_UP &&
            (response.driveStatus == ApiDriveStatus.READY || response.driveStatus == ApiDriveStatus.FAILED)

    private fun isDropOffCheckout(response: AvpReservationStatus): Boolean =
        (response.driveType == ApiDriveType.PICK_UP && response.driveStatus == ApiDriveStatus.CHECKED_OUT)

    private fun isDropOffFailed(response: AvpReservationStatus): Boolean =
        response.driveType == ApiDriveType.DROP_OFF && response.driveStatus == ApiDriveStatus.FAILED

    private fun refreshLastUpdateTime() {
        latestUpdateTime = TimeUtils.Current.getTimeInMilliseconds()
    }

    /**
     * Also copies the matching current transaction's endTime for the arrival time on the pick-up
     * screen; if none matches, the previous end time is kept.
     */
    private fun updateReservationDetails(
        status: AvpReservationStatus,
        transactionResponse: AVPTransactionResponse
    ) {
        updateBookingDetails(status)
        transactionResponse.currentTransactions?.forEach {
            if (status.reservationId == it.externalBookingId) {
                avpBookingHelper.bookingEndTime = it.endTime
            }
        }
    }

    /**
     * Overwriting bookingStatus removes the transaction from the AVAILABLE group when
     * getCurrentBookings partitions the list.
     */
    private fun updateBookingDetails(
        status: AvpReservationStatus,
        transactionResponse: AVPTransactionResponse,
        avpBookingStatus: AvpBookingStatus
    ) {
        updateBookingDetails(status)
        transactionResponse.currentTransactions?.forEach {
            if (status.reservationId == it.externalBookingId) {
                it.bookingStatus = avpBookingStatus
            }
        }
    }

    /**
     * Converts the API status to the screen model and makes this reservation the active booking
     * id.
     */
    private fun updateBookingDetails(status: AvpReservationStatus) {
        avpBookingHelper.setDriveStatusInfo(status.convertTo())
        avpBookingHelper.bookingId = status.reservationId
    }

    fun updatePreReqViewStatus(isVisible: Boolean) {
        isPreConditionViewVisible = isVisible
    }

    /**
     * False when no drive status is stored; only a pick-up in READY counts as ready.
     */
    fun isPickupReady() = avpBookingHelper.getDriveStatusInfo()?.let { driveStatus ->
        when {
            driveStatus.driveType == DriveType.PICK_UP && driveStatus.driveStatus == Status.READY -> true
            driveStatus.driveType == DriveType.PICK_UP && driveStatus.driveStatus == Status.FAILED -> false
            else -> false
        }
    } ?: false

    /**
     * Shows loading first, then repeats the same decision made at construction.
     */
    fun updateReservation() {
        onBookingStatusUpdate(LOADING_TRANSACTION)
        getReservationDetails()
    }

    companion object {
        /**
         * Compared with the result of getTimeDifference in checkUpcomingTransaction.
         */
        private const val FIFTEEN_MINUTES = 15 * 60 * 1000
        private const val PICK_UP_ACTIVATION_SECONDS = 5L
        /**
         * 5 * 1000 = 5000, the wait between drive-status requests.
         */
        private const val POLLING_DELAY_IN_MS = PICK_UP_ACTIVATION_SECONDS * 1000
        private const val EMPTY_STRING = ""
    }
}

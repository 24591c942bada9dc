/*
 * Holds the screen state for booking a parking spot: the arrival and departure times, the price
 * quote, and the address, restriction, terms and cancellation texts. updateView must run first
 * because it stores the parkingPoint that every later step reads; it then fills the texts and asks
 * for a first quote. Each accepted date-picker change updates the times, recomputes the duration
 * and requests a new quote. requestBooking uses the quote cached by the last successful quote
 * response together with the same times. Quote and booking calls both fetch the user first and
 * then run as coroutines, with results delivered through LiveData and one-shot events.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.text.SpannableString
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingErrorCodeHandler
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingEnabled
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Date
import kotlinx.coroutines.launch

/**
 * ViewModel for creating a booking for a parking spot.
 */
class BookingViewModel(
        private val repository: ParkingApi,
        private val viewMapper: BookingViewMapper,
        private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel(), ViewModelScope {

    /**
     * Millisecond constants are Int values; the largest, six days, is 518,400,000 and fits in Int.
     * The two cancellation strings are compared as exact text, so only "0" and "-1" mark a booking
     * as not cancellable.
     */
    companion object {
        private const val FIFTEEN_MINUTES_TO_MILLISECONDS = 15 * 60 * 1000 // 15 min to millisecond
        private const val ONE_HOUR_TO_MILLISECONDS = 60 * 60 * 1000 // 1 hour to millisecond
        private const val ONE_MINUTE_TO_MILLISECONDS = 60 * 1000 // 1 min to millisecond
        private const val ONE_DAY_TO_MILLISECONDS = 86400000 // 1 day to millisecond
        private const val SIX_DAYS_TO_MILLISECONDS = 86400000 * 6 // 6 days to millisecond
        private const val ZERO = 0
        private const val ONE_SECOND_TO_MILLISECONDS = 1000
        private const val BOOKING_NOT_CANCELLABLE_VALUE_IS_NEGATIVE = "-1"
        private const val BOOKING_NOT_CANCELLABLE_VALUE_IS_ZERO = "0"
        private const val COMMA_SEPARATOR = ", "
        private const val BOOKING_TAG = "Parking - PriceQuote"
    }

    /**
     * Set only by updateView. validateDataAndGetBookingQuote checks isInitialized first, but
     * requestBooking reads it directly, so requestBooking needs updateView to have run or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var parkingPoint: ParkingPoint
    /**
     * getParkingQuote sets loading true and success and no-price false. handlePriceQuote clears
     * loading, then sets success on a price or no-price plus a placeholder price on an error.
     */
    val isQuoteLoading = MutableLiveData(false)
    val isQuoteSuccess = MutableLiveData(false)
    val isNoPriceValue = MutableLiveData(false)
    val price = MutableLiveData<String>()

    // Whether the booking is requested as automated valet parking
    var isAvpBooking = false

    val address = MutableLiveData<String>()
    val spotName = MutableLiveData<String>()
    val restrictionText = MutableLiveData<String>()
    val cancellationText = MutableLiveData<String>()
    val termsText = MutableLiveData<SpannableString>()

    val departureTimeClicked = MutableLiveEvent<Date>()
    val arrivalTimeClicked = MutableLiveEvent<Date>()
    /**
     * Initializers run top to bottom, so arrivalTime must come before departureTime and both
     * before parkingDuration, which reads them. Example: created at 10:00 gives arrival 10:15,
     * departure 11:15 and a 60-minute duration.
     */
    val arrivalTime = NonNullableLiveData(getDefaultArrivalTime())
    val departureTime = NonNullableLiveData(getDefaultDepartureTime())
    val arrivalTimeText = NonNullableLiveData(getFormattedDate(arrivalTime.value))
    val departureTimeText = NonNullableLiveData(getFormattedDate(departureTime.value))
    val parkingDuration = MutableLiveData(getDefaultDuration())
    val selectedTimeError = MutableLiveEvent<String>()
    // A property maintained to validate the incorrect time and date value.
    var maxDurationBookingAllowed = Date(getCurrentTime() + SIX_DAYS_TO_MILLISECONDS)
    /**
     * Null until a quote succeeds; requestBooking launches the booking call only when it is
     * non-null.
     */
    private var quote: ParkingQuote? = null

    /**
     * Progressbar display/hide check.
     * */
    val bookingProgress = MutableLiveData(false)

    /**
     * Isbooking cancellable live data. Has TRUE value is booking is not cancellable,
     * False otherwise.
     * */
    val isBookingNotCancellable = MutableLiveData(false)

    // Events for booking success/failure
    val bookingFailed = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val createQuoteFailed = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val bookingSucceed = MutableLiveEvent<Unit>()
    val openLinkInBrowser = MutableLiveEvent<String>()

    // Avp switch visibility check
    val showAvpSwitch = MutableLiveData(false)

    // Update the view details of spot details and send quote request
    fun updateView(parkingPoint: ParkingPoint) {
        // Stored before the helper calls below, since each of them reads parkingPoint.
        this.parkingPoint = parkingPoint
        address.value = parkingPoint.address?.shortText
        spotName.value = parkingPoint.name
        // The AVP switch is shown only when the feature flag is on and the off-street point
        // reports AVP support.
        showAvpSwitch.value = featureVisibilityCheckerAbstraction.isAutomatedValetParkingEnabled()
                && parkingPoint.offStreetPoint?.isAvpSupported == true
        updateReservationRestrictionText()
        updateTermsAndConditionsText()
        updateCancellationText()
        validateDataAndGetBookingQuote()
    }

    private fun updateReservationRestrictionText() {
        parkingPoint.offStreetPoint?.let { offStreetPoint ->
            offStreetPoint.bookingProvidersDetails?.let {
                it.restrictionDays?.let {
                    // Counted in days from now. For example, 3 gives now + 259,200,000 ms. Without
                    // restrictionDays, the six-day default stays.
                    maxDurationBookingAllowed = Date(getCurrentTime() + (it.toLong() * ONE_DAY_TO_MILLISECONDS))
                }
            }
        }
        parkingPoint.offStreetPoint?.let { offSt ->
            offSt.bookingProvidersDetails?.restrictionText?.let {
                // This text also serves as the error message when a picked time passes
                // maxDurationBookingAllowed.
                restrictionText.value = it
            }
        }
    }

    private fun updateTermsAndConditionsText() {
        parkingPoint.offStreetPoint?.let { offStreetPoint ->
            offStreetPoint.bookingProviderName?.let { bookingProviderName ->
                offStreetPoint.bookingProvidersDetails?.linkToC?.let {
                    // Set only when both a provider name and a terms link exist. The mapper's
                    // callback argument is forwarded as an openLinkInBrowser event.
                    termsText.value =
                            viewMapper.getTermsAndConditionText(bookingProviderName) {
                                openLinkInBrowser.sendEvent(it)
                            }
                }
            }
        }
    }

    private fun updateCancellationText() {
        // Becomes null when there is no off-street point or notice. isBookingNotCancellable is
        // only ever set to true here, never back to false.
        cancellationText.value = parkingPoint.offStreetPoint?.let {
            it.bookingProvidersDetails?.cancellationNotice?.let { noticeTime ->
                when (noticeTime) {
                    BOOKING_NOT_CANCELLABLE_VALUE_IS_ZERO, BOOKING_NOT_CANCELLABLE_VALUE_IS_NEGATIVE -> {
                        isBookingNotCancellable.value = true
                        viewMapper.getNonCancellationText()
                    }
                    else -> {
                        viewMapper.getCancellationText(noticeTime)
                    }
                }
            }
        }
    }

    /**
     * Picker id 1 is the arrival picker; any other id is treated as departure.
     */
    fun dateTimePickerUpdated(pickedDate: Date, pickerId: Int) {
        // Picker id 1 is the arrival picker, any other id the departure picker
        if (pickerId == 1) {
            handleArrivalDatePicked(pickedDate)
        } else
            handleDepartureDatePicked(pickedDate)
        // The duration is recomputed even when the pick was rejected, which leaves the times and
        // so the duration unchanged. Example: 10:15 to 11:45 gives 90 minutes with minutes shown.
        parkingDuration.value = viewMapper.getParkingDuration(getBookingDuration().toInt(), isMinutesNotAvailable(getBookingDuration().toInt()))
    }

    private fun handleArrivalDatePicked(pickedDate: Date) {
        when {
            // An arrival earlier than now is rejected. One later than the limit is rejected with
            // the restriction text when present, otherwise with the generic arrival message.
            pickedDate.time < getCurrentTime() -> selectedTimeError.sendEvent(viewMapper.getArrivalErrorMessage())
            pickedDate.time > (maxDurationBookingAllowed.time) -> selectedTimeError.sendEvent(restrictionText.value ?: viewMapper.getArrivalErrorMessage())
            else -> {
                updateArrivalTime(pickedDate)
                // A new arrival always resets departure to one hour later, whatever departure was
                // before. Example: arrival 14:00 gives departure 15:00, and then a new quote is
                // requested.
                updateDepartureTime(pickedDate, true)
                validateDataAndGetBookingQuote()
            }
        }
    }

    private fun handleDepartureDatePicked(pickedDate: Date) {
        when {
            // Departure is compared with the current arrival, not with now. A departure equal to
            // arrival passes and yields a 0-minute duration.
            pickedDate < arrivalTime.value -> selectedTimeError.sendEvent(viewMapper.getDepartureErrorMessage())
            pickedDate.time > (maxDurationBookingAllowed.time) -> selectedTimeError.sendEvent(restrictionText.value ?: viewMapper.getDepartureErrorMessage())
            else -> {
                updateDepartureTime(pickedDate, false)
                validateDataAndGetBookingQuote()
            }
        }
    }

    private fun updateArrivalTime(pickedDate: Date) {
        arrivalTime.value = pickedDate
        arrivalTimeText.value = getFormattedDate(arrivalTime.value)
    }

    private fun updateDepartureTime(pickedDate: Date, addOneHour: Boolean) {
        if (addOneHour) {
            // Adding 1 hour as default value while increasing the arrival time
            val updatedPickedDate = pickedDate.time + ONE_HOUR_TO_MILLISECONDS
            departureTime.value = Date(updatedPickedDate)
        } else {
            departureTime.value = pickedDate
        }
        departureTimeText.value = getFormattedDate(departureTime.value)
    }

    fun onDepartureDateTimeClicked() {
        departureTimeClicked.sendEvent(departureTime.value)
    }

    fun onArrivalDateTimeClicked() {
        arrivalTimeClicked.sendEvent(arrivalTime.value)
    }

    fun getCurrentDate(): Date {
        return Date()
    }

    /**
     * Times on the current day are shown as the mapper's today label, a comma and the time. Any
     * other day uses the full date-time format, with DateUtils.isToday deciding by the device's
     * local day.
     */
    private fun getFormattedDate(date: Date): String {
        return if (DateUtils.isToday(date.time)) {
            val time = viewMapper.getParkingTime(date.time)
            "${viewMapper.getParkingTimeToday()}$COMMA_SEPARATOR$time"
        } else {
            viewMapper.getParkingDateTime(date.time)
        }
    }

    /**
     * Validation and maxDurationBookingAllowed take now through getCurrentDate, while the default
     * arrival reads System.currentTimeMillis directly.
     */
    private fun getCurrentTime(): Long {
        return getCurrentDate().time
    }

    private fun getDefaultArrivalTime(): Date {
        val time = System.currentTimeMillis() + FIFTEEN_MINUTES_TO_MILLISECONDS
        return Date(time)
    }

    private fun getDefaultDepartureTime(): Date {
        val time = arrivalTime.value.time + ONE_HOUR_TO_MILLISECONDS
        return Date(time)
    }

    private fun getDefaultDuration(): String {
        return viewMapper.getParkingDuration(getBookingDuration().toInt(), isMinutesNotAvailable(getBookingDuration().toInt()))
    }

    /**
     * Whole minutes with integer division truncating, so a 59,999 ms gap counts as 0.
     */
    private fun getBookingDuration(): Long {
        return (departureTime.value.time - arrivalTime.value.time) / ONE_MINUTE_TO_MILLISECONDS
    }

    fun validateDataAndGetBookingQuote() {

        // Without parkingPoint nothing happens. When either the identifier or the selected VIN is
        // null, the let chain yields null and the error is logged.
        if (this::parkingPoint.isInitialized) {

            parkingPoint.identifier?.let { spotId ->
                MBCarKit.selectedFinOrVin()?.let { vin ->
                    getParkingQuote(spotId, vin)
                }
            } ?: MBLoggerKit.e("Invalid Spot Id", BOOKING_TAG)
        }
    }

    private fun getParkingQuote(spotId: String, vin: String) {
        // The flags change only after the user is fetched. The coroutine reads arrivalTime and
        // departureTime when it runs, so it uses the latest picked values. A failed user fetch
        // only logs and leaves the flags as they were.
        UserTask()
                .fetchUser()
                .onComplete { user ->
                    isQuoteLoading.value = true
                    isQuoteSuccess.value = false
                    isNoPriceValue.value = false
                    launch {
                        val result = repository.createOffStreetQuote(spotId, arrivalTime.value,
                                departureTime.value, isAvpBooking, vin, user.user.ciamId)
                        handlePriceQuote(result)
                    }
                }
                .onFailure {
                    MBLoggerKit.e("Fetch User details failed: $it")
                }

    }

    private fun handlePriceQuote(result: Result<ParkingQuote>) {
        // Loading is cleared for every result. In the fallthrough branch, success and no-price
        // stay false and price keeps its previous value.
        isQuoteLoading.value = false
        when (result) {
            is OnError -> handleQuoteError(result.exception)
            is OnSuccess -> {
                // Cached for requestBooking, which sends this quote object with the booking.
                quote = result.get()
                price.value = quote?.priceText
                isQuoteSuccess.value = true
                isNoPriceValue.value = false
            }
            else -> {
            }// Do nothing
        }
    }

    private fun handleQuoteError(error: Throwable) {
        MBLoggerKit.e("Quote request failed $error", BOOKING_TAG)
        isQuoteSuccess.value = false
        price.value = viewMapper.getPlaceHolderValue()
        isNoPriceValue.value = true
        // The error is mapped by ParkingErrorCodeHandler into an error type and optional message
        // for the view.
        createQuoteFailed.sendEvent(ParkingErrorCodeHandler().getBookingPrerequisiteError(error))
    }

    fun requestBooking() {
        // Uses the same let chain as the quote request: a missing identifier or VIN logs "Invalid
        // request" and sends no event.
        parkingPoint.identifier?.let { spotId ->
            MBCarKit.selectedFinOrVin()?.let { vin ->
                requestBooking(spotId, vin)
            }
        } ?: MBLoggerKit.e("Invalid request", BOOKING_TAG)
    }

    private fun requestBooking(spotId: String, vin: String) {
        UserTask()
                .fetchUser()
                .onComplete { user ->
                    bookingProgress.value = true
                    quote?.let {
                        launch {
                            // The booking call's outcome goes to handleBookingResponse. The
                            // tracking event follows it on every outcome, success or failure.
                            val result = resultOf {
                                repository.requestBooking(isAvpBooking, it, spotId, arrivalTime.value,
                                        departureTime.value, vin, user.user.ciamId)
                            }
                            handleBookingResponse(result)
                            MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingReservationTapped)
                        }
                    }
                }
                .onFailure {
                    MBLoggerKit.e("Fetch User details failed: $it")
                    // Unlike the quote path, a failed user fetch here is also reported to the view
                    // as bookingFailed.
                    handleError(Exception("Fetch User details failed: $it"))
                }

    }

    private fun handleBookingResponse(result: Result<Unit>) {
        // Progress is hidden before branching. A cancellation only logs and sends no event to the
        // view.
        bookingProgress.value = false
        when (result) {
            is OnError -> {
                handleError(result.exception)
                MBLoggerKit.e("Booking request failed $result", BOOKING_TAG)
            }
            is OnCancelException -> {
                MBLoggerKit.e("Booking request Cancelled $result", BOOKING_TAG)
            }
            is OnSuccess -> bookingSucceed.sendEvent(Unit)
        }
    }

    /**
     * Uses the same error mapping as quote failures but emits on bookingFailed.
     */
    private fun handleError(errorCodes: Throwable) {
        val errorCodeHandler = ParkingErrorCodeHandler()
        bookingFailed.sendEvent(errorCodeHandler.getBookingPrerequisiteError(errorCodes))
    }


    /**
     * True for whole hours, including zero. Examples: 120 gives true and 90 gives false.
     */
    private fun isMinutesNotAvailable(minutes: Int): Boolean {
        return minutes.rem(60) == ZERO
    }
}

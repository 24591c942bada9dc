/*
 * Drives the detail bottom sheet for one selected parking point, on-street or off-street, and the
 * booking, start-parking and stop-parking actions offered on it. updateParkingSummary fills the
 * LiveData fields and the recycler list from the inherited parkingPoint, then looks for an ongoing
 * paid session, either from the point's own paymentDuration or by asking ParkingApi. Each user
 * action reads the VIN or FIN, fetches the user through UserTask, and launches a coroutine that
 * calls the repository. Results reach the fragment as one-shot events that it shows as dialogs.
 * ParkingMapManager is shared state: this class resets, creates and selects its markers and
 * polylines to mirror an active session.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingErrorCodeHandler
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import kotlinx.coroutines.launch

/**
 * ViewModel handling [StreetParkingDetailFragment] logic.
 *
 */
class StreetParkingDetailViewModel(
    sendToCarRepository: SendToCarRepository,
    routeRepository: RouteRepository,
    screenStateHandler: MapScreenStateHandler,
    private val navigator: MapNavigator,
    private val streetParkingViewMapper: ParkingDetailsViewMapper,
    private val parkingMapManager: ParkingMapManager,
    internal val appPreferences: AppPreferences,
    private val spotHelper: SpotAvailabilityHelper,
    private val parkingDetailHelper: ParkingDetailHelper,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    internal val parkingRepository: ParkingApi,
    private val vehicleDataProvider: VehicleDataProvider
) : ParkingDetailViewModel(
    streetParkingViewMapper,
    sendToCarRepository,
    routeRepository,
    navigator,
    parkingMapManager,
    screenStateHandler,
    featureVisibilityCheckerAbstraction
), ParkingPaymentCallback, ViewModelScope {

    /**
     * Constants and properties.
     */
    private var fromPoiSearch = false
    /**
     * Records whether the point's polyline or marker already existed in the map manager before
     * updateDetailOfOngoingParking recreated it, which decides whether it becomes the current
     * selection or the ongoing toast object.
     */
    private var isActiveParkingBannerPoiVisible = false
    /**
     * Holds the off-street openNow flag, which can be null when the point has no offStreetPoint;
     * on-street points always store false here through getParkingStatus.
     */
    private val isOpen = MutableLiveData<Boolean>()
    /**
     * Carries the link passed to onTermsClicked, null included, as a one-shot event.
     */
    val openLinkInBrowser = MutableLiveEvent<String?>()
    /**
     * Non-nullable so updateParkingSummary can branch on its value as a plain Boolean.
     */
    val isOnStreet = NonNullableLiveData(false)
    val availableParkingText = MutableLiveData<String>()
    val availabilityBarDrawable = MutableLiveData<Drawable>(null)
    val availabilityCustomBarDrawable = MutableLiveData<Drawable>(null)
    val isOpenAllDay = MutableLiveData(false)
    /**
     * Starts true and is updated only for off-street points, from the helper's vacancy string.
     */
    val isAvailabilityUnknown = MutableLiveData(true)
    val isFreeSlotsAvailable = MutableLiveData(false)
    val spotAvailabilityColor = MutableLiveData<Int>()
    val spotProbabilityText = MutableLiveData<String>()
    val spotProbabilityColor = MutableLiveData<Int>()
    val drawablePadding = MutableLiveData<Int>()
    val bookingPrerequisiteSuccessDialog = MutableLiveEvent<ParkingPoint>()
    /**
     * Pair of error type and optional message built by ParkingErrorCodeHandler; handleError sends
     * it for booking, payable-time and start-parking failures alike.
     */
    val bookingPrerequisiteErrorDialog = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    val stopPaymentSuccessDialog = MutableLiveEvent<StreetParkingPayment>()
    val stopPaymentErrorDialog = MutableLiveEvent<Pair<BookingErrorType, String?>>()
    /**
     * Carries the maxParkingDuration of a newly started session, which may be null.
     */
    val startParkingSuccessDialog = MutableLiveEvent<Int?>()
    /**
     * Sent when the payable-time check says payment is not possible now, pairing the returned
     * times with the payment item that triggered the check.
     */
    val showParkingPayableTimeDialog = MutableLiveEvent<Pair<ParkingGaragePayableTime, ParkingPaymentItem>>()
    /**
     * Rebuilt in full on each updateParkingSummary: the mapper's detail items followed by at most
     * one footer item.
     */
    val parkingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()
    var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED
    /**
     * Returns the fragment's simple class name, so the screen is tagged by the fragment type
     * rather than by this ViewModel.
     */
    override fun getScreenTag(): String = SCREEN_TAG

    /**
     * Companion object.
     */
    companion object {
        val SCREEN_TAG: String = StreetParkingDetailFragment::class.java.simpleName
    }

    /**
     * The super call runs first; everything below reads the inherited parkingPoint, directly or
     * through getParkingStatus and checkOnGoingParkingStatus.
     */
    override fun updateParkingSummary(parkingPoint: ParkingPoint) {
        super.updateParkingSummary(parkingPoint)
        // postValue queues the title change, while every other field here is set synchronously
        // with value.
        title.postValue(parkingPoint.name)
        // Must be set before the branch, because the off-street text and colour below read isOpen.
        isOpen.value = getParkingStatus()
        isOnStreet.value = parkingPoint.type == ParkingSpotsType.ONSTREET
        // On-street texts and colours come from the onStreetPoint probability, which the mapper
        // may receive as null.
        if (isOnStreet.value) {
            spotProbabilityText.value =
                streetParkingViewMapper.getSpotProbabilityText(parkingPoint.onStreetPoint?.probability)
            spotProbabilityColor.value = streetParkingViewMapper.getSpotProbabilityTextColor(
                parkingPoint.onStreetPoint?.probability
            )
            drawablePadding.value = streetParkingViewMapper.getDrawablePadding()
            spotAvailabilityColor.value = streetParkingViewMapper.getOnStreetSpotAvailabilityColor()
        } else {
            // When openNow is null the probability text keeps its previous value, yet the colour
            // below still gets the closed variant, because null == true is false.
            if (isOpen.value != null) {
                spotProbabilityText.value =
                    streetParkingViewMapper.getOffStreetProbabilityText(
                        isOpen.value == true
                    )
            }
            spotProbabilityColor.value =
                streetParkingViewMapper.getOffStreetOpenStatusTextColor(
                    isOpen.value == true
                )
            drawablePadding.value = streetParkingViewMapper.getOffStreetDrawablePadding()
            // Each off-street helper call receives its own parkingPoint.convertTo() result.
            availabilityBarDrawable.value =
                streetParkingViewMapper.getOffStreetAvailabilityDrawable(
                    spotHelper, parkingPoint.convertTo()
                )
            availabilityCustomBarDrawable.value =
                streetParkingViewMapper.getOffStreetAvailabilityCustomDrawable(
                    spotHelper, parkingPoint.convertTo()
                )
            // For example, a vacancy of "Unknown" gives true and "12" gives false.
            isAvailabilityUnknown.value =
                checkVacancyText(spotHelper.getOffStreetParkingVacancy(parkingPoint.convertTo()))

            isFreeSlotsAvailable.value =
                streetParkingViewMapper.getOffStreetFreeSlots(spotHelper, parkingPoint.convertTo())

            // Can store null when offStreetPoint is missing, replacing the false initial value.
            isOpenAllDay.value = parkingPoint.offStreetPoint?.openAllDay
        }

        parkingMapManager.showAllNonSelectedMarkers()

        // Clearing first means items from a previously shown point never mix with the new ones.
        parkingPointDetails.clearAndDispatch()
        val detailItems = streetParkingViewMapper.getParkingDetailsItem(
            parkingDetailHelper,
            parkingPoint,
            spotHelper,
            featureVisibilityCheckerAbstraction,
            this
        )
        // listOfNotNull drops a null footer, leaving the detail items alone in the list.
        val footerItems =
            listOfNotNull(streetParkingViewMapper.getParkingFooterItem(parkingDetailHelper, parkingPoint))

        // Both lists are spread into one, so a single addAll dispatch follows the clear.
        parkingPointDetails.addAllAndDispatch(listOf(*detailItems.toTypedArray(), *footerItems.toTypedArray()))
        // Runs after the list is rebuilt; its handlers fetch the payment item through
        // parkingDetailHelper.getParkingPaymentItem and change that item's LiveData.
        checkOnGoingParkingStatus()
    }

    /**
     * Checking of off street parking is currently open or closed.
     */
    private fun getParkingStatus(): Boolean? {
        // Returns openNow only for OFFSTREET points; any other type gives false, and a missing
        // offStreetPoint gives null.
        return if (parkingPoint.type == ParkingSpotsType.OFFSTREET) {
            parkingPoint.offStreetPoint?.openNow
        } else {
            false
        }
    }

    /**
     * Changing Spot Availability Text QuickInfo color according to the off street spot availability.
     */
    private fun getAvailabilityTextColor(parkingPoint: ParkingPoint) {
        // Sets the quick-info availability colour from the mapper's off-street colour for the
        // converted point.
        spotAvailabilityColor.value =
            streetParkingViewMapper.getOffStreetSpotColor(spotHelper, parkingPoint.convertTo())
    }

    /**
     * Checking of vacancy of off street parking is currently unknown.
     */
    private fun checkVacancyText(vacancy: String): Boolean {
        // Compares ignoring case.
        return vacancy.equals("unknown", true)
    }

    /**
     * Handling booking for off street parking.
     */
    override fun onBookingClicked(parkingPoint: ParkingPoint, bookingItem: BookingItem) {
        // Without a VIN or FIN no prerequisite check runs. bookingPrerequisiteInProgress is set
        // true only once the VIN and the point identifier are known.
        val vin = vehicleDataProvider.vinOrFin.value ?: return
        // The user fetch completes asynchronously, and the identifier check happens inside its
        // callback, so a point without an identifier returns silently with no progress shown.
        UserTask().fetchUser().onComplete { user ->
            val identifier = parkingPoint.identifier ?: return@onComplete
            // The spinner is cleared once the repository call returns, before the result is
            // matched, so it turns off on success, error and cancellation alike.
            bookingItem.bookingPrerequisiteInProgress.value = true
            launch {
                val result = resultOf {
                    parkingRepository.checkBookingPreRequesites(
                        vin,
                        identifier,
                        user.user.ciamId
                    )
                }
                bookingItem.bookingPrerequisiteInProgress.value = false
                when (result) {
                    is OnSuccess -> handleResponse(
                        parkingPoint.apply {
                            // Mutates the passed point in place, copying isAvpSupported from the
                            // response into offStreetPoint before the point is sent as the success
                            // event; nothing is copied when offStreetPoint is null.
                            offStreetPoint?.isAvpSupported = result.get().isAvpSupported
                        }
                    )
                    is OnError -> handleError(result.exception)
                    is OnCancelException -> result.exception.printStackTrace()
                }
                // Tracked after every outcome, errors and cancellation included.
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingPreRequisiteTapped)
            }
        }
    }

    override fun onParkingPaymentClicked(paymentItem: ParkingPaymentItem) {
        // A null isParkingActive counts as inactive, so the tap goes to the payable-time check
        // rather than to stopping.
        if (paymentItem.isParkingActive.value == true) {
            stopStreetParking(paymentItem)
        } else {
            checkParkingPayableTime(paymentItem)
        }
    }

    /**
     * Runs in order: VIN, user, spot identifier, spinner on, getOnStreetPayableTime; only a
     * successful reply can lead on to starting.
     */
    private fun checkParkingPayableTime(paymentItem: ParkingPaymentItem) {
        val vin = vehicleDataProvider.vinOrFin.value ?: return
        UserTask().fetchUser().onComplete { user ->
            val spotIdentifier = parkingPoint.identifier ?: return@onComplete
            paymentItem.isParkingProgress.value = true
            launch {
                val result =
                    resultOf { parkingRepository.getOnStreetPayableTime(spotIdentifier, vin, user.user.ciamId) }
                // Payable-time errors show the error dialog. Parking is not started.
                paymentItem.isParkingProgress.value = false
                when (result) {
                    is OnSuccess -> onParkingPayableTimeResponse(result.get(), paymentItem)
                    is OnError -> handleError(result.exception)
                    is OnCancelException -> result.exception.printStackTrace()
                }
            }
        }
    }

    internal fun onParkingPayableTimeResponse(
        garagePayableTime: ParkingGaragePayableTime,
        paymentItem: ParkingPaymentItem
    ) {
        // payableNow true starts parking at once; otherwise only the dialog event is sent and
        // nothing is started.
        if (garagePayableTime.payableNow) {
            startStreetParking(paymentItem)
        } else {
            showParkingPayableTimeDialog(garagePayableTime, paymentItem)
        }
    }

    private fun showParkingPayableTimeDialog(
        garagePayableTime: ParkingGaragePayableTime,
        paymentItem: ParkingPaymentItem
    ) {
        showParkingPayableTimeDialog.sendEvent(Pair(garagePayableTime, paymentItem))
    }

    override fun onTermsClicked(link: String?) {
        openLinkInBrowser.sendEvent(link)
    }

    /**
     * Unlike the booking and payable-time paths, the repository already returns a Result here,
     * which goes straight to onStartParkingResponse; that method clears the spinner and branches.
     */
    fun startStreetParking(paymentItem: ParkingPaymentItem) {
        val vin = vehicleDataProvider.vinOrFin.value ?: return
        UserTask().fetchUser().onComplete { user ->
            val spotIdentifier = parkingPoint.identifier ?: return@onComplete
            paymentItem.isParkingProgress.value = true
            launch {
                onStartParkingResponse(
                    parkingRepository.startOnstreetParking(spotIdentifier, vin, user.user.ciamId),
                    paymentItem
                )
                // Tracked after the response has been handled, whatever its outcome.
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingStartPaymentTapped)
            }
        }
    }

    /**
     * Stopping uses only the VIN and the user id; the point's identifier is not checked, so this
     * path has no early return beyond a missing VIN.
     */
    private fun stopStreetParking(paymentItem: ParkingPaymentItem) {
        val vin = vehicleDataProvider.vinOrFin.value ?: return
        UserTask().fetchUser().onComplete { user ->
            paymentItem.isParkingProgress.value = true
            launch {
                onStopParkingResponse(parkingRepository.stopOnstreetParking(vin, user.user.ciamId), paymentItem)
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingStopPaymentTapped)
            }
        }
    }

    /**
     * Handling success cases of off street booking.
     */
    internal fun handleResponse(response: ParkingPoint) {
        // The success event carries the point, including any isAvpSupported value copied in by
        // onBookingClicked.
        bookingPrerequisiteSuccessDialog.sendEvent(response)
    }

    /**
     * Handling failure cases of off street booking.
     */
    internal fun handleError(errorCodes: Throwable) {
        // A new handler is built for each error and maps the throwable to the error type and
        // message pair.
        val parkingErrorCodeHandler = ParkingErrorCodeHandler()
        bookingPrerequisiteErrorDialog.sendEvent(
            parkingErrorCodeHandler.getBookingPrerequisiteError(errorCodes)
        )
    }

    /**
     * Checking Ongoing parking ticket api.
     */
    private fun checkOnGoingParkingStatus() {
        // A non-null paymentDuration means the point arrived with a known active session, so no
        // repository query is made and fromPoiSearch is false.
        val paymentDuration = parkingPoint.paymentDuration
        if (paymentDuration != null) {
            fromPoiSearch = false
            updateDetailOfOngoingParking(paymentDuration)
        } else {
            fromPoiSearch = true
            // The query runs only when payment is allowed both on the point and by the feature
            // check, for on-street or for off-street.
            if (checkPaymentAllowed()) {
                val vin = vehicleDataProvider.vinOrFin.value ?: return
                launch {
                    val result = resultOf {
                        // Takes the user id from AppPreferences rather than fetching it through
                        // UserTask as the action handlers do.
                        parkingRepository.checkOnGoingParkingStatus(vin, appPreferences.getUserCiamPreference())
                    }
                    // Failures are only printed; no dialog is shown for this background check.
                    when (result) {
                        is OnSuccess -> handleOnGoingParkingResponse(result.get())
                        is OnError -> result.exception.printStackTrace()
                        is OnCancelException -> result.exception.printStackTrace()
                    }
                }
            }
        }
    }

    private fun updateDetailOfOngoingParking(sessionDuration: String) {
        // The apply runs only when the helper returns a payment item; it marks that item active
        // and shows the duration text built from sessionDuration.
        val parkingPaymentItem = parkingDetailHelper.getParkingPaymentItem()?.apply {
            isParkingActive.value = true
            duration.value = streetParkingViewMapper.getParkingDurationText(sessionDuration)
        }
        // With stopPayment set, opening the detail stops the session at once and no marker or
        // polyline handling happens.
        if (parkingPoint.stopPayment) {
            parkingPaymentItem?.let { stopStreetParking(it) }
        } else if (parkingPoint.type == ParkingSpotsType.ONSTREET) {
            // Checked before createOnStreetParkingPolyline, so it reports whether the polyline
            // existed beforehand.
            isActiveParkingBannerPoiVisible = parkingMapManager.parkingPolylines.containsKey(parkingPoint.identifier)
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.createOnStreetParkingPolyline(listOf(parkingPoint))
            // An existing polyline becomes the current on-street selection; otherwise the one
            // found after creation becomes the ongoing toast polyline and is centred and
            // highlighted, and nothing is highlighted if the lookup returns null.
            if (isActiveParkingBannerPoiVisible) {
                parkingMapManager.currentOnStreetSelectedMarker =
                    parkingMapManager.parkingPolylines[parkingPoint.identifier]
            } else {
                parkingMapManager.onGoingToastPolyline = parkingMapManager.parkingPolylines[parkingPoint.identifier]
                parkingMapManager.onGoingToastPolyline?.let {
                    it.centrePolylineOnMapAndHighlight()
                    it.isSelected = true
                }
            }
        } else if (parkingPoint.type == ParkingSpotsType.OFFSTREET) {
            // Checked before createOffStreetParkingMarker, so it reports whether the marker
            // existed beforehand.
            isActiveParkingBannerPoiVisible =
                parkingMapManager.parkingPoiMarkers.containsKey(parkingPoint.identifier)
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.createOffStreetParkingMarker(listOf(parkingPoint))
            // An existing marker becomes the current off-street selection; otherwise the looked-up
            // marker becomes the ongoing toast marker and is highlighted and centred.
            if (isActiveParkingBannerPoiVisible) {
                parkingMapManager.currentOffStreetSelectedMarker =
                    parkingMapManager.parkingPoiMarkers[parkingPoint.identifier]
            } else {
                parkingMapManager.onGoingToastMarker = parkingMapManager.parkingPoiMarkers[parkingPoint.identifier]
                parkingMapManager.onGoingToastMarker?.let {
                    it.highlightAndCenterSpot()
                    it.isSelected = true
                }
            }
            // Runs on both branches whenever a marker exists for the identifier.
            parkingMapManager.parkingPoiMarkers[parkingPoint.identifier]?.updateCurrentOffStreetSelectedMarker()
        }
    }

    private fun checkPaymentAllowed(): Boolean {
        // For example, an onStreetPoint with isPaymentAllowed true but the on-street feature off,
        // and no offStreetPoint, gives false.
        return (parkingPoint.onStreetPoint?.isPaymentAllowed == true &&
            featureVisibilityCheckerAbstraction.isOnStreetPaymentAllowed()) ||
            (parkingPoint.offStreetPoint?.isPaymentAllowed == true &&
                featureVisibilityCheckerAbstraction.isOffStreetPaymentAllowed())
    }

    internal fun handleOnGoingParkingResponse(activeOnStreetBooking: StreetParkingPayment) {
        parkingDetailHelper.getParkingPaymentItem()?.let {
            // Active only when the session's spotId equals this point's identifier; a session at
            // another spot marks the item inactive, yet the duration is still set from that
            // session's start time.
            it.isParkingActive.value = activeOnStreetBooking.spotId == parkingPoint.identifier
            it.duration.value =
                streetParkingViewMapper.getParkingDurationText(activeOnStreetBooking.startTime)
        }
    }

    /**
     * The spinner is cleared before branching, so every outcome ends it.
     */
    internal fun onStartParkingResponse(result: Result<StreetParkingPayment>, paymentItem: ParkingPaymentItem) {
        paymentItem.isParkingProgress.value = false
        when (result) {
            is OnError -> handleError(result.exception)
            is OnCancelException -> result.exception.printStackTrace()
            is OnSuccess -> handleStartParkingSuccess(result.get(), paymentItem)
        }
    }

    internal fun onStopParkingResponse(result: Result<StreetParkingPayment>, paymentItem: ParkingPaymentItem) {
        paymentItem.isParkingProgress.value = false
        when (result) {
            is OnError -> handleStopParkingError(result.exception)
            is OnCancelException -> result.exception.printStackTrace()
            is OnSuccess -> handleStopParkingSuccess(result.get(), paymentItem)
        }
    }

    private fun handleStartParkingSuccess(onStreetPayment: StreetParkingPayment, paymentItem: ParkingPaymentItem) {
        // The dialog event receives the session's maxParkingDuration, which may be null.
        startParkingSuccessDialog.sendEvent(onStreetPayment.maxParkingDuration)
        paymentItem.duration.value = streetParkingViewMapper.getParkingDurationText(onStreetPayment.startTime)
        paymentItem.isParkingActive.value = true
        // Sets startPayment on the shared parkingPoint after the payment item is marked active.
        parkingPoint.startPayment = true
    }

    /**
     * Only isParkingActive is reset; the duration text keeps its last value.
     */
    private fun handleStopParkingSuccess(onStreetPayment: StreetParkingPayment, paymentItem: ParkingPaymentItem) {
        stopPaymentSuccessDialog.sendEvent(onStreetPayment)
        paymentItem.isParkingActive.value = false
    }

    /**
     * Sends on its own event so stop failures get a separate dialog, though the pair is built by
     * the same handler method as booking errors.
     */
    private fun handleStopParkingError(errorCodes: Throwable) {
        val parkingErrorCodeHandler = ParkingErrorCodeHandler()
        stopPaymentErrorDialog.sendEvent(
            parkingErrorCodeHandler.getBookingPrerequisiteError(errorCodes)
        )
    }

    /**
     * Remove parking polyline from the map.
     */
    fun removeAllStreetMarkers() {
        // The ongoing toast marker is always removed; all street markers are removed only when the
        // navigator reports no current fragment tag.
        parkingMapManager.removeOnGoingToastMarker()
        if (navigator.getTagForCurrentFragment() == null) {
            parkingMapManager.removeAllStreetMarkers()
        }
    }

    /**
     * Delegates to the mapper with the converted point and the spot helper.
     */
    fun getParkingVacancyPercentage(): Int =
        streetParkingViewMapper.getParkingVacancyPercentage(spotHelper, parkingPoint.convertTo())
}

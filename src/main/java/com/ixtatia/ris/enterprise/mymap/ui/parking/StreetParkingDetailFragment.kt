/*
 * Shows the detail of one street parking point inside the map's bottom slide panel and turns the
 * view model's events into dialogs, navigation, sharing and browser links. The ParkingPoint comes
 * in through the fragment arguments and is handed to StreetParkingDetailViewModel, which is bound
 * to the layout through data binding. Setup runs in a fixed order: onCreateView tags the root view
 * for the panel, onViewCreated sets the expand state and subscribes to the view model's LiveData,
 * and onStart adds a layout listener that onStop removes. A route-displayed observer on the map
 * outlives the view and is removed only in onRemove.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingLicensePlateErrorDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPayableTimeDialog
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.StartParkingSuccessDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.MessageFormat

class StreetParkingDetailFragment : Fragment(), SearchInThisAreaHandler.OnSearchInThisAreaButtonClickListener,
        OnRemoveFragmentEvent {

    /**
     * Anchor height in pixels for the bottom sheet. It starts at the parking_bottom_sheet_anchor
     * dimension and later follows the list's top edge, and the panel is told only when the value
     * really changes.
     */
    private var currentAnchor = 0f
    /**
     * Created by Koin and scoped to this fragment, so it lives through view re-creation, and every
     * observer below reads from this one instance.
     */
    internal val parkingDetailViewModel: StreetParkingDetailViewModel by viewModel()
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val sendToCarToast: SendToCarToast by inject()
    private val navigator: MapNavigator by inject()
    /**
     * Read once, on first use. It is null when the fragment was not built through newInstance.
     */
    private val parkingPoint: ParkingPoint? by lazy {
        arguments?.getSerializable(ARG_PARKING_POINT) as ParkingPoint?
    }
    private val mapManager: MapManager by inject()

    /**
     * Registered with observeForever, so it is not tied to the view lifecycle.
     * getContentIfNotHandled lets each route-displayed event clear the parking markers at most
     * once.
     */
    private val removeParkingMarkersObserver = Observer<LiveEvent<Unit>> { event ->
        event.getContentIfNotHandled()?.let {
            parkingDetailViewModel.removeAllParkingMarkers()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The view model and lifecycle owner must be set on the binding before the root is
        // returned, so bound LiveData values update while the view exists. The panel tags go on
        // that same root.
        return FragmentParkingDetailBinding.inflate(inflater, container, false).let {
            it.viewModel = parkingDetailViewModel
            it.lifecycleOwner = viewLifecycleOwner
            updateBottomSlidePanel(it.root)
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses getBottomSheetState rather than the tag set in onCreateView, so a point with
        // stopPayment set opens fully expanded.
        view.setBottomSheetExpandState(getBottomSheetState())
        updateUi()

        subscribeToCloseEvent()
        subscribeToShareEvent()
        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
        subscribeToStartRoutingEvent()
        subscribeToMapTransform()
        subscribeToBookingEvents()
        subscribeToBookingTermsEvents()
        subscribeToPaymentEvents()
        subscribeForSuccessfulStartParking()
        subscribeForParkingPayableTime()

        // On every scroll event the shadow view is handed to toggleViewByScroll together with the
        // list, so the shadow follows the list's scroll position.
        view.findViewById<RecyclerView>(R.id.parking_detail_container)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list is looked up again through requireView instead of using the
                // recyclerView argument, so this throws if a scroll event arrives after the view
                // is gone.
                requireView().findViewById<RecyclerView>(R.id.parking_detail_container)?.let {
                    it.toggleViewByScroll(requireView().findViewById(R.id.scroll_shadow))
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        parkingDetailViewModel.onScreenShown()
        // Added on every start, as onStop removes it.
        subscribeToSlidePanel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the selected spot is highlighted and centered again after
        // returning from another screen.
        parkingDetailViewModel.highlightAndCenterSelectedSpot()
    }

    override fun onStop() {
        super.onStop()
        parkingDetailViewModel.onScreenHidden()
        // The listener exists only after onStart, so this guard keeps onStop from touching an
        // unset lateinit field.
        if (this::layoutListener.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.parking_detail_container).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SearchInThisAreaHandler.removeListener(this)
    }

    /**
     * The same anchor value goes into both currentAnchor and the collapse-to-anchor tag, so the
     * layout listener later compares against the value the panel started with. The
     * scrollable-content tag holds the id of the detail list.
     */
    private fun updateBottomSlidePanel(view: View) {
        view.resources.getDimensionPixelSize(R.dimen.parking_bottom_sheet_anchor).toFloat().let {
            currentAnchor = it
            view.setTag(R.id.bottom_sheet_collapse_to_anchor, it)
            view.setTag(R.id.bottom_sheet_expand_state, parkingDetailViewModel.currentScreenState)
            view.setTag(R.id.bottom_sheet_scrollable_content, R.id.parking_detail_container)
        }
    }

    /**
     * stopPayment set to true forces EXPANDED. A null parkingPoint or a false flag falls back to
     * the view model's current screen state.
     */
    private fun getBottomSheetState(): BottomSheetState {
        return if (parkingPoint?.stopPayment == true) {
            BottomSheetState.EXPANDED
        } else {
            parkingDetailViewModel.currentScreenState
        }
    }

    private fun updateUi() {
        // parkingPoint comes only from the arguments newInstance sets. When it is null the summary is
        // left as the view model already has it.
        parkingPoint?.let {
            parkingDetailViewModel.updateParkingSummary(it)
        }
    }

    private fun subscribeToCloseEvent() {
        // The order matters: the sheet is reset first and then expanded. Any value from
        // onCloseEvent triggers this, because it is not wrapped in a handled check.
        parkingDetailViewModel.onCloseEvent.observe(viewLifecycleOwner, Observer {
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
        })
    }

    private fun subscribeToShareEvent() {
        parkingDetailViewModel.onShareEvent.observe(viewLifecycleOwner,
                LiveEventObserver {
                    // The share text is built from the first entry of the link_options string
                    // array, used as a MessageFormat pattern.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        resources.getStringArray(R.array.link_options).first().let {
                            putExtra(Intent.EXTRA_TEXT, formatLocation(it))
                            type = SHARE_TYPE_TEXT
                        }
                    }
                    // The send intent is started directly, with no chooser.
                    startActivity(sendIntent)
                })
    }

    /**
     * In the pattern, {0} takes the my_location string and {1} the current address. With the
     * pattern "{0} {1}", the result is the my_location text, a space, then the address. A null
     * address is printed as "null" by MessageFormat.
     */
    private fun formatLocation(format: String): String =
            MessageFormat.format(format, getString(R.string.my_location), parkingDetailViewModel.address.value)

    private fun subscribeToSendToCarSuccessEvent() {
        parkingDetailViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner,
                Observer {
                    // parentFragmentManager is not used inside the let block. The toast is shown
                    // for every value the observer receives.
                    parentFragmentManager.let {
                        sendToCarToast.successToast.show()
                    }
                })
    }

    private fun subscribeToSendToCarErrorEvent() {
        parkingDetailViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner,
                Observer {
                    parentFragmentManager.let {
                        sendToCarToast.errorToast.show()
                    }
                })
    }

    private fun subscribeToStartRoutingEvent() {
        parkingDetailViewModel.startRoutingToParkingSpotEvent.observe(viewLifecycleOwner,
                Observer<LiveEvent<PoiDetail>> { event ->
                    if (!event.isHandled) {
                        navigator.showRouteFragment(event.getContentIfNotHandled())
                    }
                })
        // observeForever keeps this observer registered past onDestroyView. It is unregistered
        // only in onRemove.
        mapManager.myMap.onRouteDisplayed.observeForever(removeParkingMarkersObserver)
    }

    private fun subscribeToSlidePanel() {
        // The listener is stored as it is added, so onStop unregisters this same listener.
        requireView().findViewById<RecyclerView>(R.id.parking_detail_container).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The anchor is the list's top offset in pixels. If the list cannot be
                        // found, the fallback equals currentAnchor, so the check below does
                        // nothing. For example, if currentAnchor is 480 and the list's top moves
                        // to 520, the panel gets anchor 520 and updates its state. The next layout
                        // pass reads 520 again and changes nothing.
                        val anchor = requireView().findViewById<RecyclerView>(R.id.parking_detail_container)?.top?.toFloat()
                                ?: currentAnchor
                        if (currentAnchor != anchor) {
                            currentAnchor = anchor
                            // The panel view is held in a static field on
                            // MapBottomSlidePanelManager. When it is null the new anchor is stored
                            // but not applied.
                            MapBottomSlidePanelManager.mapBottomSlidePanelView?.let { view ->
                                view.setAnchor(anchor)
                                view.updateCurrentState()
                            }
                        }
                    }
                }.also { layoutListener = it })
    }

    private fun subscribeToMapTransform() {
        // Makes this fragment receive search-in-this-area clicks and user map transforms.
        // onDestroyView removes it again.
        SearchInThisAreaHandler.addListener(this)
    }

    private fun subscribeToBookingTermsEvents() {
        parkingDetailViewModel.openLinkInBrowser.observe(viewLifecycleOwner, Observer {
            // Content that was already handled returns early, so a redelivered event does not open
            // the browser a second time.
            openLinkInBrowser(it.getContentIfNotHandled() ?: return@Observer)
        })
    }

    private fun subscribeForSuccessfulStartParking() {
        parkingDetailViewModel.startParkingSuccessDialog.observe(viewLifecycleOwner,
                Observer {
                    val paymentData = it.getContentIfNotHandled() ?: return@Observer
                    // The success dialog is shown once per event in the child fragment manager,
                    // with no tag.
                    StartParkingSuccessDialogFragment.Builder()
                            .withTitle(getString(R.string.mystar_parking_payment_start_success_title))
                            .withPositiveButton(getString(R.string.okay))
                            .withPaymentParkingData(paymentData)
                            .build()
                            .show(childFragmentManager, null)
                })
    }

    private fun subscribeForParkingPayableTime() {
        parkingDetailViewModel.showParkingPayableTimeDialog.observe(viewLifecycleOwner, Observer {
            val content = it.getContentIfNotHandled() ?: return@Observer
            // The event holds a pair: first is the payable time shown in the dialog, second is the
            // payment item. Only the start button acts, calling startStreetParking with that item.
            // Cancel passes no action.
            val paymentItem = content.second

            ParkingPayableTimeDialog.Builder()
                    .withTitle(getString(R.string.mystar_parking_garage_payable_time_info_popup_title))
                    .withPositiveButton(getString(R.string.mystar_parking_garage_payable_time_info_popup_button_start)) {
                        parkingDetailViewModel.startStreetParking(paymentItem)
                    }
                    .withNegativeButton(getString(R.string.mystar_parking_garage_payable_time_info_popup_button_cancel))
                    .withParkingPayableTime(content.first)
                    .build()
                    .show(childFragmentManager, null)
        })
    }

    private fun subscribeToPaymentEvents() {
        parkingDetailViewModel.stopPaymentSuccessDialog.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                showPaymentInfoDialog(it)
            }
        })

        parkingDetailViewModel.stopPaymentErrorDialog.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Only transaction-not-found and UNKNOWN get a dialog, which shows the error
                // type's own title and message. Every other stop-payment error type is ignored
                // without any feedback.
                when (it.first) {
                    BookingErrorType.ERROR_PARKING_TRANSACTION_NOT_FOUND -> {
                        showTitleAndMessageDialog(it.first.title, it.first.message)
                    }

                    BookingErrorType.UNKNOWN -> {
                        showTitleAndMessageDialog(it.first.title, it.first.message)
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Shown after a payment stops successfully, with the returned payment data passed to the info
     * dialog.
     */
    private fun showPaymentInfoDialog(onStreetPaymentData: StreetParkingPayment) {
        ParkingPaymentInfoDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_parking_successful_stopped))
                .withPositiveButton(getString(R.string.okay))
                .withPaymentParkingData(onStreetPaymentData)
                .build()
                .show(childFragmentManager, null)
    }

    private fun subscribeToBookingEvents() {
        parkingDetailViewModel.bookingPrerequisiteSuccessDialog.observe(viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // Once the booking prerequisites pass, the navigator opens the booking
                        // screen with the event content.
                        navigator.showParkingBookingFragment(it)
                    }
                })

        parkingDetailViewModel.bookingPrerequisiteErrorDialog.observe(viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // The second item of the pair is the link that the missing-information
                        // dialogs open from their positive button.
                        val linkToOneWeb = it.second
                        when (it.first) {
                            // Missing payment information, consent not accepted and an incomplete
                            // billing address all lead to the same dialog, whose button opens
                            // linkToOneWeb in the browser.
                            BookingErrorType.ERROR_NO_PAYMENT_INFORMATION -> {
                                showDialogForMissingInformation(it.first.title, it.first.message) {
                                    openLinkInBrowser(linkToOneWeb)
                                }
                            }
                            BookingErrorType.ERROR_NO_CONSENT_NOT_ACCEPTED -> {
                                showDialogForMissingInformation(it.first.title, it.first.message) {
                                    openLinkInBrowser(linkToOneWeb)
                                }
                            }
                            // Both invalid-license-plate types build the same dialog, using only
                            // the error's title. No click action is passed to either button here.
                            BookingErrorType.ERROR_BOOKING_INVALID_LICENSE_PLATE -> {
                                ParkingLicensePlateErrorDialogFragment.Builder()
                                        .withTitle(getString(it.first.title))
                                        .withPositiveButton(getString(R.string.mymap_poidetail_save_title))
                                        .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                                        .build()
                                        .show(childFragmentManager, null)
                            }
                            BookingErrorType.ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS -> {
                                showTitleAndMessageDialog(it.first.title, it.first.message)
                            }
                            BookingErrorType.ERROR_BILLING_ADDRESS_INCOMPLETE -> {
                                showDialogForMissingInformation(it.first.title, it.first.message) {
                                    openLinkInBrowser(linkToOneWeb)
                                }
                            }
                            BookingErrorType.ERROR_INVALID_LICENSE_PLATE -> {
                                ParkingLicensePlateErrorDialogFragment.Builder()
                                        .withTitle(getString(it.first.title))
                                        .withPositiveButton(getString(R.string.mymap_poidetail_save_title))
                                        .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                                        .build()
                                        .show(childFragmentManager, null)
                            }
                            else -> {
                                // Any error type not listed above shows only its message, with a
                                // single OK button.
                                showMessageDialog(it.first.message)
                            }
                        }
                    }
                })
    }

    /**
     * Only ActivityNotFoundException is caught, and it is logged. That case happens when no
     * installed app can handle the view intent for the parsed Uri.
     */
    internal fun openLinkInBrowser(linkToOneWeb: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkToOneWeb)))
        } catch (e: ActivityNotFoundException) {
            MBLoggerKit.e("No activity found to open link $linkToOneWeb")
        }
    }

    /**
     * When the fragment has no context, nothing is shown. Otherwise the positive button passes
     * that context to clicked.
     */
    internal fun showDialogForMissingInformation(title: Int, message: Int, clicked: (Context) -> Unit) {
        context?.let { ctx ->
            MBDialogFragment.Builder()
                    .withTitle(getString(title))
                    .withMessage(getString(message))
                    .withPositiveButton(getString(R.string.mymap_maneuver_action_head_to)) {
                        clicked(ctx)
                    }
                    .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                    .build()
                    .show(childFragmentManager, null)
        }
    }

    /**
     * Builds a dialog from a string resource id, with no title and a single OK button.
     */
    internal fun showMessageDialog(msg: Int) {
        MBDialogFragment.Builder()
                .withMessage(getString(msg))
                .withPositiveButton(getString(R.string.general_ok))
                .build()
                .show(childFragmentManager, null)
    }

    /**
     * Builds a dialog with a title and a message from resource ids and a single OK button, used
     * for the title-and-message error cases.
     */
    internal fun showTitleAndMessageDialog(title: Int, message: Int) {
        MBDialogFragment.Builder()
                .withTitle(getString(title))
                .withMessage(getString(message))
                .withPositiveButton(getString(R.string.general_ok))
                .build()
                .show(childFragmentManager, null)
    }


    override fun onSearchInThisAreaButtonClicked() {
        // The flag is set before going back, so whatever screen handles the back press can see
        // that a new search was requested.
        SearchInThisAreaHandler.requestNewSearch = true
        navigator.handleBackPressed()
    }

    /**
     * Each user transform of the map marks the parking search bounding box as changed by the user.
     */
    override fun onUserTransformMap() {
        ParkingSearchConfig.userUpdatedBoundingBox()
    }

    companion object {

        /**
         * MIME type of the plain-text share intent.
         */
        const val SHARE_TYPE_TEXT = "text/plain"

        /**
         * The same key is used both to write the point in newInstance and to read it in
         * parkingPoint.
         */
        private const val ARG_PARKING_POINT = "parkingPoint"

        /**
         * parkingPoint is passed through the fragment arguments, so a fragment the system recreates
         * still has it.
         */
        fun newInstance(parkingPoint: ParkingPoint): StreetParkingDetailFragment {
            return StreetParkingDetailFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_PARKING_POINT, parkingPoint) }
            }
        }
    }

    /**
     * This clears the street markers and is the only place where the forever-registered route
     * observer is removed.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        parkingDetailViewModel.removeAllStreetMarkers()
        mapManager.myMap.onRouteDisplayed.removeObserver(removeParkingMarkersObserver)
    }
}

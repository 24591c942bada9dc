/*
 * The dialog fragment lists automated valet parking bookings and drives one prepare-drop-off
 * button from the booking state the view model publishes. onViewCreated builds four child dialogs,
 * wires the button and subscribes to the view model's streams. Each booking state redraws the same
 * layout by switching the spinner, the empty group, the booking list, the drop-off info text and
 * the pick-up panels on or off. A list selection writes bookingId and bookingEndTime and enables
 * or disables the button, and onPrepareDropOffClicked reads them in the BOOKING_AVAILABLE branch.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingAdapter
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.PreConditionErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpActivateDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactions
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The view model comes from Koin through createViewModel, and views are looked up again by id on
 * every update rather than kept in fields.
 */
class AutomatedValetParkingDialog : BaseDialogFragment<AutomatedValetParkingViewModel>() {
    /**
     * Together with bookingId, this holds the selected booking that is valid for drop-off (null
     * while there is none); both are read when drop-off is prepared.
     */
    private var bookingEndTime: String? = null
    /**
     * Shown only from the BOOKING_AVAILABLE branch of onPrepareDropOffClicked; its continue
     * callback is the only path from there to the view model's onContinueClicked.
     */
    private var productLiabilityDialog: ProductLiabilityDialog? = null
    /**
     * Shown and dismissed only by pickUpViewState emissions.
     */
    private var pickUpActivateDialog: PickUpActivateDialog? = null
    /**
     * Shared by the pick-up error and ACP error streams, so whichever stream emitted last decides
     * its text and what its confirm action does.
     */
    internal var driveErrorDialog: DriveErrorDialog? = null
    /**
     * Driven only by preConditionErrorViewState: a non-null value shows it and null dismisses it.
     */
    internal var preConditionErrorDialog: PreConditionErrorDialog? = null
    /**
     * Written only by the booking adapter callback after isDropOffValid passes, and set back to
     * null by disablePrepareDropOffButton.
     */
    private var bookingId: String? = null

    override fun createViewModel(): AutomatedValetParkingViewModel = getViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The child dialogs are created before any observer is registered, because the observers
        // reach them through nullable references and would silently do nothing if they were still
        // null.
        super.onViewCreated(view, savedInstanceState)
        initializeProductLiabilityDialog()
        initializePickUpActivateDialog()
        initDriveErrorDialog()
        initPreConditionErrorDialog()
        // The important-info text starts hidden, and no code in this class makes it visible again.
        view.findViewById<TextView>(R.id.txt_important_info).visibility = GONE
        // The click goes to onPrepareDropOffClicked, which acts on the current booking state
        // rather than on what the button shows.
        view.findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)?.setOnClickListener {
            onPrepareDropOffClicked()
        }
        // The booking-state observer redraws the main layout, and the remaining observers drive
        // the pick-up views and the error dialogs.
        subscribeToBookingState()
        subscribeToPickUpViewState()
        subscribeToPickUpStateDetails()
        subscribeToDismissPickUp()
        subscribeToHidePickUp()
        subscribeToPickUpErrorState()
        subscribeToAcpUpErrorState()
        subscribeToPreConditionError()
    }

    @Suppress("LongMethod")
    private fun initializeProductLiabilityDialog() {
        // The callback first tells the view model, then dismisses the liability dialog, then fades
        // out and dismisses this dialog.
        productLiabilityDialog =
            ProductLiabilityDialog {
                viewModel.onContinueClicked()
                productLiabilityDialog?.dismiss()
                onCloseButtonClicked()
            }
        // Not cancelable, so back press or an outside tap cannot close it; only its callback can,
        // which keeps onContinueClicked from being skipped.
        productLiabilityDialog?.isCancelable = false
    }

    @Suppress("LongMethod")
    private fun initializePickUpActivateDialog() {
        pickUpActivateDialog =
            PickUpActivateDialog()
        // Not cancelable, so only a pickUpViewState emission other than SHOW_DIALOG closes it.
        pickUpActivateDialog?.isCancelable = false
    }

    @Suppress("LongMethod")
    private fun initDriveErrorDialog() {
        driveErrorDialog =
            DriveErrorDialog()
        // Not cancelable, so the user has to use the confirm action set by the error observers.
        driveErrorDialog?.isCancelable = false
    }

    @Suppress("LongMethod")
    private fun initPreConditionErrorDialog() {
        preConditionErrorDialog =
            PreConditionErrorDialog()
        // Not cancelable, so closing it always goes through the confirm action, which reports
        // false to updatePreReqViewStatus.
        preConditionErrorDialog?.isCancelable = false
    }

    private fun subscribeToBookingState() {
        // Every booking state passes prepareDropOffText through, so the button label follows the
        // view model in all five branches.
        viewModel.viewState.observeFilterNotNull(this) {
            when (it.bookingState) {
                AVPBookingState.NO_TRANSACTION -> updateNoBookingUI(it.prepareDropOffText)
                AVPBookingState.LOADING_TRANSACTION -> onTransactionLoading(it.prepareDropOffText)
                AVPBookingState.PARKING_INACTIVE -> showParkingInactiveAlert(it.prepareDropOffText)
                AVPBookingState.BOOKING_AVAILABLE -> updateBookingUI(it.prepareDropOffText)
                AVPBookingState.PICKUP -> updatePickupUI(it.prepareDropOffText)
            }
        }
    }

    private fun subscribeToPickUpViewState() {
        viewModel.pickUpViewState.observeFilterNotNull(this) {
            when (it) {
                // An empty tag is passed, so the dialog cannot be found by tag later; it is
                // reached only through the field.
                AVPDriveTypeViewState.SHOW_DIALOG -> pickUpActivateDialog?.show(
                    parentFragmentManager,
                    null
                )
                else -> {
                    // Any value other than SHOW_DIALOG closes the dialog, and the isAdded check
                    // means nothing is dismissed when it is not showing.
                    if (pickUpActivateDialog?.isAdded == true) {
                        pickUpActivateDialog?.dismiss()
                    }
                }
            }
        }
    }

    private fun subscribeToPickUpStateDetails() {
        viewModel.pickUpStateDetails.observeFilterNotNull(this) {
            // In the pair, first is the parking lot and second is the reservation end time; a null
            // element leaves that text unchanged.
            it.first?.apply { requireView().findViewById<TextView>(R.id.tv_parking_lot)?.text = this }
            it.second?.apply { requireView().findViewById<TextView>(R.id.tv_reservation_end_time)?.text = this }
        }
    }

    private fun subscribeToPickUpErrorState() {
        // The content and confirm action are replaced on every emission, even when the dialog is
        // already showing.
        viewModel.pickUpErrorState.observeFilterNotNull(this) { errorState ->
            driveErrorDialog?.updateDialogIconAndMessage(
                errorState.errorText,
                errorState.errorTitle,
                errorState.errorAlertIcon
            ) {
                // Confirm dismisses the dialog, hides every pick-up view and then asks the view
                // model to update the reservation.
                driveErrorDialog?.dismiss()
                hidePickUpViews()
                viewModel.updateReservation()
            }
            // The dialog is shown only when isAdded is false, so a repeated error refreshes the
            // visible text instead of showing the dialog again.
            if (driveErrorDialog?.isAdded == false) driveErrorDialog?.show(
                parentFragmentManager,
                null
            )
        }
    }

    private fun subscribeToAcpUpErrorState() {
        // This uses the same dialog as the pick-up error, but confirm navigates to the leaf page
        // instead of updating the reservation.
        viewModel.viewAcpErrorState.observeFilterNotNull(this) { errorState ->
            driveErrorDialog?.updateDialogIconAndMessage(
                errorState.errorText,
                errorState.errorTitle,
                errorState.errorAlertIcon
            ) {
                driveErrorDialog?.dismiss()
                viewModel.navigateToLeafPage()
            }
            if (driveErrorDialog?.isAdded == false) driveErrorDialog?.show(
                parentFragmentManager,
                null
            )
        }
    }

    private fun subscribeToDismissPickUp() {
        // Only true fades out and closes the dialog; false and null are ignored.
        viewModel.dismissPickUp.observe(viewLifecycleOwner) { bool ->
            bool?.let { if (it) onCloseButtonClicked() }
        }
    }

    private fun subscribeToHidePickUp() {
        // Only true hides the pick-up views; false and null leave them as they are.
        viewModel.hidePickUp.observe(viewLifecycleOwner) { bool ->
            bool?.let {
                if (it) {
                    hidePickUpViews()
                }
            }
        }
    }

    private fun subscribeToPreConditionError() {
        // A non-null value updates and shows the dialog, while null dismisses it if it is added.
        viewModel.preConditionErrorViewState.observe(viewLifecycleOwner, { preConditionsList ->
            preConditionsList?.let { errorState ->
                preConditionErrorDialog?.updateDialogIconAndMessage(errorState) {
                    preConditionErrorDialog?.dismiss()
                    viewModel.updatePreReqViewStatus(false)
                }
                // updatePreReqViewStatus(true) is sent only when the dialog is first shown, so
                // re-emissions while it is visible only refresh its content.
                if (preConditionErrorDialog?.isAdded != true) {
                    preConditionErrorDialog?.show(parentFragmentManager, null)
                    viewModel.updatePreReqViewStatus(true)
                }
            } ?: run {
                if (preConditionErrorDialog?.isAdded == true) preConditionErrorDialog?.dismiss()
            }
        })
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // The window decor view fades out over a duration read from an integer resource, and the
        // fragment is dismissed only when the fade completes.
        dialog?.window!!.run {
            AnimationUtils.fadeOutView(
                decorView,
                resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)
            ) {
                dismiss()
            }
        }
    }

    /**
     * Building the alert on each call means each PARKING_INACTIVE emission shows a new alert
     * instance.
     */
    private fun buildDialog(): MBDialogFragment {
        val dialogBuilder = MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_inactive_parking_reservation_service_alert_title))
            .withMessage(getString(R.string.mystar_inactive_parking_reservation_service_alert_message))
            .withPositiveButton(getString(R.string.okay)) {
                dialog?.dismiss()
                // After dismissing, OK clears the dialog stack through LeafPageNavigator with the
                // hosting activity.
                LeafPageNavigator.clearDialogStack(activity)
            }
        return dialogBuilder.build()
    }

    /**
     * With no bookings the button stays enabled, and onPrepareDropOffClicked then sends the
     * command to open the AVP detail screen.
     */
    private fun updateNoBookingUI(prepareDropOffText: String) {
        val noBookingLayout: Group = requireView().findViewById(R.id.group_avp_no_bookings)
        noBookingLayout.visibility = VISIBLE
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = GONE
        val prepareDropOffBtn: MBPrimaryButton = requireView().findViewById(R.id.btn_prepare_drop_off)
        prepareDropOffBtn.isEnabled = true
        updateButtonLabel(prepareDropOffText)
        val avpBookingList: RecyclerView = requireView().findViewById(R.id.rv_avp_bookings)
        avpBookingList.visibility = GONE
        val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
        textDropOffInfo.visibility = GONE
    }

    /**
     * While loading, only the spinner is shown; the button label changes but its enabled state is
     * left as it was.
     */
    private fun onTransactionLoading(prepareDropOffText: String) {
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = VISIBLE
        val noBookingLayout: Group = requireView().findViewById(R.id.group_avp_no_bookings)
        noBookingLayout.visibility = GONE
        updateButtonLabel(prepareDropOffText)
        val avpBookingList: RecyclerView = requireView().findViewById(R.id.rv_avp_bookings)
        avpBookingList.visibility = GONE
        val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
        textDropOffInfo.visibility = GONE
    }

    /**
     * The drop-off info text is not touched here, so it keeps whatever visibility the previous
     * state gave it.
     */
    private fun showParkingInactiveAlert(prepareDropOffText: String) {
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = GONE
        val noBookingLayout: Group = requireView().findViewById(R.id.group_avp_no_bookings)
        noBookingLayout.visibility = GONE
        updateButtonLabel(prepareDropOffText)
        val avpBookingList: RecyclerView = requireView().findViewById(R.id.rv_avp_bookings)
        avpBookingList.visibility = GONE
        buildDialog().show(parentFragmentManager, null)
    }

    /**
     * The spinner is hidden, the info text is shown and clickable, and the list is refreshed from
     * the view model's transactions.
     */
    private fun updateBookingUI(prepareDropOffText: String) {
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = GONE
        updateButtonLabel(prepareDropOffText)
        // Drop-off is prepared only for a selected valid booking; the list's selection enables it.
        requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off).isEnabled = bookingId != null
        val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
        textDropOffInfo.visibility = VISIBLE
        // The listener is set again on every redraw, because disablePrepareDropOffButton removes
        // it.
        requireView().findViewById<TextView>(R.id.txt_dropoff_info).setOnClickListener {
            showHowToUseAVPPopUp()
        }
        updateBookingListView()
    }

    /**
     * The vehicle background and parking spot info are shown, and isPickupReady chooses between
     * the ready panel and the aborted panel.
     */
    private fun updatePickupUI(prepareDropOffText: String) {
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = GONE
        val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
        textDropOffInfo.visibility = GONE
        val vehicleBackground = requireView().findViewById<View>(R.id.bg_pickup_car)
        vehicleBackground.visibility = VISIBLE
        val parkingSpotInfo = requireView().findViewById<LinearLayout>(R.id.ll_parking_spot_info)
        parkingSpotInfo.visibility = VISIBLE
        if (viewModel.isPickupReady()) {
            val pickUpAborted = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_aborted)
            pickUpAborted.visibility = GONE
            val pickUpReady = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_ready)
            pickUpReady.visibility = VISIBLE
            val buttonPrepareDropOff = requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)
            // With a ready pick-up the button is enabled, and in PICKUP state a click asks the
            // view model for the pick-up vehicle popup.
            buttonPrepareDropOff.isEnabled = true
        } else {
            val pickUpAborted = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_aborted)
            pickUpAborted.visibility = VISIBLE
            val pickUpReady = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_ready)
            // INVISIBLE rather than GONE keeps the space of the ready panel in the layout.
            pickUpReady.visibility = INVISIBLE
            val buttonPrepareDropOff = requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)
            buttonPrepareDropOff.isEnabled = false
        }
        updateButtonLabel(prepareDropOffText)
        // The details come back through pickUpStateDetails, which fills the parking lot and
        // end-time texts.
        viewModel.updatePickUpScreenDetails()
    }

    private fun showHowToUseAVPPopUp() {
        // The three paragraphs are joined with blank lines, and the OK button is given no action.
        val dialogBuilder = MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_avp_how_to_use_heading_text))
            .withMessage(
                getString(R.string.mystar_avp_how_to_use_paragraph1_text) + "\n\n" +
                    getString(R.string.mystar_avp_how_to_use_paragraph2_text) + "\n\n" +
                    getString(R.string.mystar_avp_how_to_use_paragraph3_text)
            )
            .withPositiveButton(getString(R.string.okay))
        dialogBuilder.build().show(parentFragmentManager, null)
    }

    private fun updateButtonLabel(buttonLabel: String) {
        requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off).text = buttonLabel
    }

    /**
     * The adapter is created once per fragment instance and reused; later calls only attach it,
     * set a new layout manager and resubmit viewModel.transactionList.
     */
    private fun updateBookingListView() {
        val bookingListRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_avp_bookings)
        bookingListRecyclerView.visibility = VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_avp_bookings).let {
            it.layoutManager = LinearLayoutManager(context)
            if (!::avpBookingAdapter.isInitialized) {
                avpBookingAdapter = AVPBookingAdapter(
                    viewModel.parkingPaymentHelper,
                    viewModel.avpBookingHelper,
                    viewLifecycleOwner
                ) { transaction: AVPTransactions, isItemSelected: Boolean ->
                    if (isItemSelected) {
                        if (viewModel.isDropOffValid(transaction.startTime, transaction.endTime)) {
                            bookingId = transaction.externalBookingId
                            bookingEndTime = transaction.endTime
                            enablePrepareDropOffButton()
                        } else {
                            disablePrepareDropOffButton(isItemSelected)
                        }
                    } else {
                        disablePrepareDropOffButton(isItemSelected)
                    }
                    // BOOKING_AVAILABLE is reported to the view model after every selection
                    // change, whichever branch ran.
                    viewModel.setLeafPageStatus(AVPBookingState.BOOKING_AVAILABLE)
                }
                // notifyDataSetChanged runs right after creation, before the adapter is attached
                // to the list.
                avpBookingAdapter.notifyDataSetChanged()
            }
            it.adapter = avpBookingAdapter
            avpBookingAdapter.submitList(viewModel.transactionList)
        }
    }
    private fun enablePrepareDropOffButton() {
        // The flag is set before the views change, so the view model sees an upcoming transaction
        // as soon as a valid booking is selected.
        viewModel.isUpcomingTransAvailable = true
        val prepareDropOffButton = requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)
        prepareDropOffButton.isEnabled = true
        // With no context the button is still enabled, but the info text keeps its old color, text
        // and icon and gets no click listener.
        context?.let { context ->
            val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
            textDropOffInfo.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            textDropOffInfo.text = getString(R.string.mystar_avp_how_to_use_heading_text)
            textDropOffInfo.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_info_blue_14dp),
                null,
                null,
                null
            )
            textDropOffInfo.setOnClickListener {
                showHowToUseAVPPopUp()
            }
        }
    }

    /**
     * The button, bookingId, bookingEndTime and the info click listener are always cleared;
     * itemSelected only chooses the flags and how the info text looks.
     */
    private fun disablePrepareDropOffButton(itemSelected: Boolean) {
        val prepareDropOffButton = requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)
        prepareDropOffButton?.isEnabled = false
        bookingId = null
        bookingEndTime = null
        requireView().findViewById<TextView>(R.id.txt_dropoff_info)?.apply { setOnClickListener(null) }
        if (itemSelected) {
            // An invalid selection sets isUpcomingTransAvailable and isCurrentTransAvailable to
            // false and isSelectedBookingValid to true.
            viewModel.isUpcomingTransAvailable = false
            viewModel.isCurrentTransAvailable = false
            viewModel.isSelectedBookingValid = true
            context?.let { context ->
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).setTextColor(
                    ContextCompat.getColor(context, R.color.mb_grey1)
                )
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).apply {
                    // The format argument is MAX_DURATION, SPACE and the plural hours string
                    // joined, for example "2" followed by a space and that label.
                    text = String.format(
                        getString(
                            R.string.mystar_avp_leaf_future_reservation_additional_info_text,
                            MAX_DURATION.plus(SPACE)
                                .plus(getString(R.string.mycar_common_plural_hours))
                        )
                    )
                }
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_info_darkgrey_16dp),
                    null,
                    null,
                    null
                )
            }
        } else {
            // A deselection sets only isUpcomingTransAvailable and restores the accent-colored
            // how-to-use heading with the blue icon, without its click listener.
            viewModel.isUpcomingTransAvailable = true
            context?.let { context ->
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).setTextColor(
                    ContextCompat.getColor(context, R.color.colorAccent)
                )
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).apply {
                    text = getString(R.string.mystar_avp_how_to_use_heading_text)
                }
                requireView().findViewById<TextView>(R.id.txt_dropoff_info).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_info_blue_14dp),
                    null,
                    null,
                    null
                )
            }
        }
    }

    private fun onPrepareDropOffClicked() {
        // The action comes from the current viewState value, not from what is drawn; a null value
        // or booking state does nothing.
        viewModel.viewState.value?.bookingState?.let { leafPageStatus ->
            when (leafPageStatus) {
                AVPBookingState.BOOKING_AVAILABLE -> {
                    // The button is enabled only while a valid booking is selected, so
                    // bookingId and bookingEndTime are set.
                    viewModel.updateBookingInfo(bookingId, bookingEndTime)
                    productLiabilityDialog?.show(parentFragmentManager, null)
                }
                AVPBookingState.PICKUP -> {
                    viewModel.showPickUpVehiclePopUp()
                }
                AVPBookingState.NO_TRANSACTION -> {
                    viewModel.commandQueue.send(Command.Navigation.HomeTab.OpenAutomatedValetParkingDetail())
                }
                AVPBookingState.LOADING_TRANSACTION, AVPBookingState.PARKING_INACTIVE -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Every pick-up view and the spinner are hidden and the button is disabled; hidePickUp and the
     * pick-up error confirm action use this.
     */
    internal fun hidePickUpViews() {
        val progressBar: MBLoadingSpinner = requireView().findViewById(R.id.load_avp_progress_bar)
        progressBar.visibility = GONE
        val textDropOffInfo = requireView().findViewById<TextView>(R.id.txt_dropoff_info)
        textDropOffInfo.visibility = GONE
        val vehicleBackground = requireView().findViewById<View>(R.id.bg_pickup_car)
        vehicleBackground.visibility = GONE
        val parkingSpotInfo = requireView().findViewById<LinearLayout>(R.id.ll_parking_spot_info)
        parkingSpotInfo.visibility = GONE
        val pickUpAborted = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_aborted)
        pickUpAborted.visibility = GONE
        val pickUpReady = requireView().findViewById<MBElevatedConstraintLayout>(R.id.cl_pickup_ready)
        pickUpReady.visibility = GONE
        val buttonPrepareDropOff = requireView().findViewById<MBPrimaryButton>(R.id.btn_prepare_drop_off)
        buttonPrepareDropOff.isEnabled = false
    }

    /**
     * Checked with isInitialized in updateBookingListView, so it is only read after the first
     * BOOKING_AVAILABLE redraw.
     */
    private lateinit var avpBookingAdapter: AVPBookingAdapter
    /**
     * The layout and title resources are given to the base class, which uses them outside this
     * class.
     */
    override val layoutRes: Int = R.layout.dialog_avp_reservation
    override val titleRes: Int = R.string.mystar_leafpage_automated_valet_parking_title

    companion object {
        /**
         * Both constants are used only to build the duration shown in the future-reservation info
         * text.
         */
        private const val MAX_DURATION = "2"
        private const val SPACE = " "
    }
}

/*
 * Hosts the booking form for one ParkingPoint that newInstance stores in the arguments Bundle.
 * createContentView binds the layout to BookingViewModel and loads the point into it.
 * onViewCreated then subscribes to the view model's one-shot events, which open date-time pickers,
 * message dialogs or a browser. Picker results return through the DateTimePicker callbacks, tagged
 * with the picker id, and go back to the view model. The AVP switch writes its state to the view
 * model and then asks it for a fresh quote.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingBookingBinding
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.ui.dialog.DateTimePicker
import com.ixtatia.ris.enterprise.shared.ui.dialog.DateTimePickerDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Date

class BookingLeafPage : LeafPage(), DateTimePicker {

    companion object {
        const val PARKING_POINT = "parkingPoint"
        /**
         * Picker ids let onPickDateTime tell the two pickers apart. Arrival is 1 and departure is
         * 2, and dateTimePickerUpdated receives these values unchanged.
         */
        const val DEPARTURE_DATE_PICKER_ID = 2
        const val ARRIVAL_DATE_PICKER_ID = 1

        /**
         * The point travels as a Serializable in the arguments, so a recreated fragment still
         * finds it there.
         */
        fun newInstance(parkingPoint: ParkingPoint): BookingLeafPage =
            BookingLeafPage().apply {
                arguments = Bundle().apply {
                    putSerializable(PARKING_POINT, parkingPoint)
                }
            }

        /**
         * The title is left out when it is null. A tap on the positive button calls clickAction
         * with Unit, and with a null action the tap triggers nothing extra.
         */
        internal fun createDialog(
                message: String,
                buttonText: String,
                title: String? = null,
                clickAction: ((Unit) -> Unit)? = null
        ): MBDialogFragment {
            return MBDialogFragment.Builder().apply {
                withMessage(message)
                title?.let { withTitle(it) }
                withPositiveButton(buttonText) { clickAction?.invoke(Unit) }
            }.build()
        }
    }

    private val bookingViewModel: BookingViewModel by viewModel()

    /**
     * This is null when there are no arguments or no PARKING_POINT entry. A stored value of
     * another type makes the cast throw.
     */
    private val parkingPoint: ParkingPoint? by lazy {
        arguments?.getSerializable(PARKING_POINT) as ParkingPoint?
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LeafpageParkingBookingBinding.inflate(inflater, container, false).apply {
            viewModel = bookingViewModel
            // The LiveData bindings in the layout follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        val view = binding.root

        // updateView is skipped when there is no point, which leaves the form without point data.
        parkingPoint?.let(bookingViewModel::updateView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscriptions look up the page's views, so they start once the view is in place.
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // The departure picker cannot go earlier than the current arrival time, and both pickers
        // cap at maxDurationBookingAllowed. Each click event opens its picker only once.
        bookingViewModel.departureTimeClicked.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { date ->
                createAndShowDateTimePicker(
                    resources.getString(R.string.mystar_map_search_categories_parking_booking_button_departure),
                    DEPARTURE_DATE_PICKER_ID,
                    date,
                    bookingViewModel.maxDurationBookingAllowed,
                    bookingViewModel.arrivalTime.value
                )
            }
        }
        // Arrival cannot be earlier than the view model's current date.
        bookingViewModel.arrivalTimeClicked.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { date ->
                createAndShowDateTimePicker(
                    resources.getString(R.string.mystar_map_search_categories_parking_booking_button_arrival),
                    ARRIVAL_DATE_PICKER_ID,
                    date,
                    bookingViewModel.maxDurationBookingAllowed,
                    bookingViewModel.getCurrentDate()
                )
            }
        }
        bookingViewModel.selectedTimeError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                createDialog(
                    message,
                    resources.getString(R.string.general_ok)
                ).show(childFragmentManager, null)
            }
        }

        bookingViewModel.bookingFailed.observe(viewLifecycleOwner) {
            // The event content's first element supplies a message string resource id. The title
            // is fixed.
            it.getContentIfNotHandled()?.run {
                createDialog(
                    resources.getString(first.message),
                    resources.getString(R.string.general_ok),
                    resources.getString(R.string.mystar_map_search_categories_parking_booking_error_title),
                ).show(childFragmentManager, null)
            }
        }

        bookingViewModel.bookingSucceed.observe(viewLifecycleOwner) {
            // Only the presence of an unhandled event matters; its value is ignored.
            it.getContentIfNotHandled() ?: return@observe
            createDialog(
                resources.getString(R.string.mystar_map_search_categories_parking_booking_success),
                resources.getString(R.string.general_ok),
                resources.getString(R.string.mystar_map_search_categories_parking_booking_success_title),
            ) {
                // Confirming the success dialog calls handleBackPressed.
                handleBackPressed()
            }.show(childFragmentManager, null)
        }

        bookingViewModel.openLinkInBrowser.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { link ->
                openLinkInBrowser(link)
            }
        }

        bookingViewModel.createQuoteFailed.observe(viewLifecycleOwner) {
            // Unlike bookingFailed, both the message and the title come from the content's first
            // element as resource ids.
            it.getContentIfNotHandled()?.run {
                    createDialog(
                        resources.getString(first.message),
                        resources.getString(R.string.general_ok),
                        resources.getString(first.title),
                    ).show(childFragmentManager, null)
            }
        }

        bookingViewModel.showAvpSwitch.observe(viewLifecycleOwner) {
            // GONE, not INVISIBLE, so the hidden AVP group takes no space in the layout.
            requireView().findViewById<Group>(R.id.avp_group).visibility = if (it) View.VISIBLE else View.GONE
        }

        // The safe call attaches no listener when the layout has no switch.
        requireView().findViewById<MBSwitch>(R.id.avp_switch)?.setOnCheckedChangeListener { _, isChecked ->
                bookingViewModel.apply {
                    // The flag is set before validation so the quote request already sees the new
                    // AVP choice.
                    isAvpBooking = isChecked
                    validateDataAndGetBookingQuote()
                }
            }
    }

    private fun createAndShowDateTimePicker(
        title: String, pickerID: Int, preSelectedDate: Date?,
        maxDate: Date? = null, minDate: Date? = null
    ) {
        // Passing this registers the page as the DateTimePicker that receives the result. A null
        // max or min date is passed through as is.
        DateTimePickerDialogFragment.Builder(this).apply {
            withTitle(title)
            setMaxDate(maxDate)
            setMinDate(minDate)
            setPickerId(pickerID)
            withPreselectedDate(preSelectedDate)
            withNegativeButton(resources.getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
            withPositiveButton(resources.getString(R.string.general_ok))
        }
            .build()
            .show(childFragmentManager, null)
    }

    override fun onPickDateTime(selectedDate: Date, dialogId: Int) {
        // dialogId is the pickerID given when the picker was built, so the view model uses it to
        // decide whether arrival or departure changed.
        bookingViewModel.dateTimePickerUpdated(selectedDate, dialogId)
    }

    override fun onCancelSelectDateDialog(dialogId: Int) {
        // unused
    }

    override fun onNeutralSelectDateDialog(dialogId: Int) {
        // unused
    }

    private fun openLinkInBrowser(linkToToC: String) {
        try {
            // Any installed app that handles ACTION_VIEW for the URI may open it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkToToC)))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the link, it is only logged and the user sees nothing.
            MBLoggerKit.e("No activity found to open link $linkToToC")
        }
    }
}

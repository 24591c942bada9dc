/*
 * Binds one automated-valet-parking transaction into a RecyclerView row, showing its times, spot
 * name and address, status labels, a selection highlight and a send-to-car button. bind fills the
 * views and re-registers an observer on the repository's send-to-car enable event, so the button
 * shows only while that event is true and the booking is not past. It then matches the highlight
 * to the adapter's selectedPos and wires the click listeners. Selection state is split between
 * isItemInSelectedState in this holder and adapter.selectedPos, and each row click updates both.
 * Sending to car puts the button into a loading state until the repository callback arrives and
 * shows a toast.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.domain.AVPBookingType
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.domain.AvpBookingStatus
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

import kotlinx.android.synthetic.main.item_avp_booking.view.*

import org.koin.core.KoinComponent

/**
 * onClick receives the transaction and the row's selection state after the click has toggled it.
 * adapter supplies selectedPos, lifecycleOwner and row refreshes.
 */
class BookingContentViewHolder(
    view: View,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper,
    val onClick: (AVPTransactions, Boolean) -> Unit,
    val adapter: AVPBookingAdapter
) : BaseBookingViewHolder(view), KoinComponent {

    companion object {
        private const val EMPTY_STRING = ""
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(
            parent: ViewGroup,
            parkingPaymentHelper: ParkingPaymentHelper,
            avpBookingHelper: AVPBookingHelper,
            onClick: (AVPTransactions, Boolean) -> Unit,
            avpBookingAdapter: AVPBookingAdapter
        ): BookingContentViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_avp_booking, parent, false)
            return BookingContentViewHolder(
                view,
                parkingPaymentHelper,
                avpBookingHelper,
                onClick,
                avpBookingAdapter
            )
        }
    }

    /**
     * Mirrors whether the border and radio views are visible. Only highlightItemSelection and
     * clearViewScrollReference change it.
     */
    private var isItemInSelectedState: Boolean = false

    /**
     * Kept so the next bind can detach it, since a recycled holder would otherwise keep observers
     * that refer to old transactions.
     */
    private var sendToCarEnableObserver: Observer<Boolean>? = null

    /**
     * Resolved from Koin on first access and then reused for this holder's lifetime.
     */
    private val sendToCarRepository: SendToCarRepository by lazy {
        getKoin().get<SendToCarRepository>()
    }
    private val sendToCarToast: SendToCarToast by lazy {
        getKoin().get<SendToCarToast>()
    }

    override fun bind(item: AVPBookingItem) {

        // Only items of exactly this class are bound here
        (if (item::class == AVPBookingItem.BookingContentItem::class) item as AVPBookingItem.BookingContentItem else null)?.run {
            val currentItem = avpTransactions // Data Model Object
            with(itemView) {
                tv_arrival_time.text = parkingPaymentHelper.getArrivalTime(currentItem.startTime)
                tv_departure_time.text =
                    parkingPaymentHelper.getDepartureTime(currentItem.endTime)

                // Reset before the null check because a recycled row still shows the previous
                // booking's spot name.
                tv_parking_spot_name.visibility = View.GONE
                tv_parking_spot_name.text = EMPTY_STRING
                currentItem.parkingSpaceName?.let {
                    tv_parking_spot_name.visibility = View.VISIBLE
                    tv_parking_spot_name.text = it
                }
                tv_parking_spot_address.text = currentItem.address?.getFormatted(false)
                tv_avp_transaction_past.visibility =
                    if (currentItem.avpBookingType == AVPBookingType.PAST) View.VISIBLE else View.GONE
                // Initial state only, because the observer registered below overrides it whenever
                // the enable event emits.
                btn_send_parking_spot_to_car.visibility =
                    if (currentItem.avpBookingType != AVPBookingType.PAST) View.VISIBLE else View.GONE
                group_avp_booking_aborted.visibility =
                    if (currentItem.bookingStatus == AvpBookingStatus.FAILED) View.VISIBLE else View.GONE
                tv_avp_transaction_checkout.visibility =
                    when (currentItem.bookingStatus == AvpBookingStatus.CHECKED_OUT) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
            }

            // Removes the observer from the previous binding before adding a new one, which keeps
            // a single observer per holder.
            sendToCarEnableObserver?.let { sendToCarRepository.send2CarEnableEvent.removeObserver(it) }
            // If the event emits false, the button is hidden even for an upcoming booking. The
            // observer lives as long as the adapter's lifecycle owner.
            sendToCarEnableObserver = Observer<Boolean> {
                itemView.btn_send_parking_spot_to_car.visibility =
                    if (it && currentItem.avpBookingType != AVPBookingType.PAST) View.VISIBLE else View.GONE
            }.also { sendToCarRepository.send2CarEnableEvent.observe(adapter.lifecycleOwner, it) }
            // A preselected reservation claims the adapter selection. For example, if row 3 is
            // preselected, selectedPos becomes 3 and the highlight branch below runs for it.
            if (currentItem.isReservationPreSelected) adapter.selectedPos = adapterPosition
            // Only the row whose position equals selectedPos is highlighted. With NO_POSITION or
            // any other position, the highlight is cleared.
            if (adapter.selectedPos == RecyclerView.NO_POSITION) {
                clearViewScrollReference()
            } else if (adapter.selectedPos == adapterPosition) {
                highlightItemSelection()

            } else {
                clearViewScrollReference()
            }
            //SEND TO CAR
            setSendToCarButtonClick(currentItem)
            // Viewholder item click
            setItemViewClickListener(currentItem)
        }

    }

    /**
     * Only valid bookings become clickable. isItemHighlighted is captured by the listener and
     * records the result of the latest click.
     */
    private fun setItemViewClickListener(currentItem: AVPTransactions) {
        var isItemHighlighted = false
        if (isValidBooking(currentItem)) {
            itemView.isClickable = true
            if (currentItem.isReservationPreSelected) {
                currentItem.isReservationPreSelected = false
                // bind has just highlighted this row, so onClick is called with true. Clearing the
                // flag first stops a later rebind from firing onClick again.
                onClick(currentItem, isItemInSelectedState)
            }
            // Example: row 5 is selected and the user taps row 2. Row 2 highlights, onClick(item,
            // true) runs, row 5 is refreshed so its rebind clears it, and selectedPos becomes 2.
            // Tapping row 2 again clears it, calls onClick(item, false) and resets selectedPos to
            // NO_POSITION.
            itemView.setOnClickListener {
                if (isItemInSelectedState) {
                    currentItem.isReservationPreSelected = false
                    clearViewScrollReference()
                    isItemHighlighted = false
                } else {
                    highlightItemSelection()
                    isItemHighlighted = true
                }
                onClick(currentItem, isItemInSelectedState)
                if (adapter.selectedPos != adapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPos)
                    adapter.selectedPos = adapterPosition
                }
                if (!isItemHighlighted) {
                    adapter.selectedPos = RecyclerView.NO_POSITION
                }
            }
        } else {
            // Past bookings and those not AVAILABLE lose the click listener and the highlight
            // views.
            setPastTransactionViews()
        }
    }

    /**
     * A future booking with status FAILED or CHECKED_OUT is not valid, and neither is any past
     * booking.
     */
    private fun isValidBooking(currentItem: AVPTransactions): Boolean {
        return (currentItem.avpBookingType != AVPBookingType.PAST &&
                currentItem.bookingStatus == AvpBookingStatus.AVAILABLE)

    }

    private fun setPastTransactionViews() {
        itemView.setOnClickListener(null)
        itemView.isClickable = false
        itemView.fl_avp_booking_item_border.visibility = View.GONE
        itemView.rd_avp_transaction.visibility = View.GONE
    }

    private fun highlightItemSelection() {
        isItemInSelectedState = true
        itemView.fl_avp_booking_item_border.visibility = View.VISIBLE
        itemView.rd_avp_transaction.visibility = View.VISIBLE
    }

    private fun clearViewScrollReference() {
        isItemInSelectedState = false
        itemView.rd_avp_transaction.visibility = View.GONE
        itemView.fl_avp_booking_item_border.visibility = View.GONE
    }

    /**
     * Nothing is sent and no loading state is shown when the spot name is null. The waypoint is
     * built from the name, coordinate and address.
     */
    private fun onSendToCar(currentItem : AVPTransactions, coordinate: GeoCoordinate) {
        currentItem.parkingSpaceName?.let {
            setButtonStateLoading()
            sendToCar(sendToCarRepository.createSendToCarWaypoint(it, coordinate, currentItem.address))
        }
    }

    private fun sendToCar(waypoint: SendToCarWaypoint) {
        // The callback hides the progress bar and shows a toast on success or error. It restores
        // the button for every result type.
        sendToCarRepository.sendToCar(waypoint) { result ->
            when (result) {
                is OnSuccess -> {
                    itemView.send_to_car_progress_bar.visibility = View.GONE
                    sendToCarToast.successToast.show()
                }
                is OnError -> {
                    MBLoggerKit.e("Failed to send waypoint to car: $result")
                    itemView.send_to_car_progress_bar.visibility = View.GONE
                    sendToCarToast.errorToast.show()
                }
                else -> Unit
            }
            setButtonStateInitial()
        }
    }

    /**
     * Disabling the button and clearing its text leaves the progress bar as the visible content
     * and blocks repeat taps while a send is pending.
     */
    private fun setButtonStateLoading() {
        with(itemView) {
            send_to_car_progress_bar.visibility = View.VISIBLE
            btn_send_parking_spot_to_car.isEnabled = false
            btn_send_parking_spot_to_car.text = EMPTY_STRING
        }
    }

    /**
     * Puts back the text that the loading state cleared and enables the button again.
     */
    private fun setButtonStateInitial() {
        with(itemView) {
            send_to_car_progress_bar.visibility = View.GONE
            btn_send_parking_spot_to_car.isEnabled = true
            btn_send_parking_spot_to_car.text = context.getString(R.string.send_to_car_button_title)
        }
    }

    /**
     * The listener is attached only for bookings that are not past. A tap on a booking with a null
     * coordinate does nothing.
     */
    private fun setSendToCarButtonClick(currentItem : AVPTransactions) {
        if (currentItem.avpBookingType != AVPBookingType.PAST) {
            val coordinate = currentItem.coordinate
            itemView.btn_send_parking_spot_to_car.setOnClickListener {
                coordinate?.let { onSendToCar(currentItem, it) }
            }
        }
    }
}

/*
 * Shows the home screen's appointments card as a snapping list nested inside a home item. bind()
 * wires the inner RecyclerView once (adapter, snap helper, restored scroll state, scroll listener)
 * and starts observing the item's appointments LiveData. The observer rebuilds the shared items
 * list and appends one trailing placeholder row. Scrolling maps the centred child to its
 * appointment and flashes a date popup, which a debounce later fades out. onViewRecycled undoes
 * this: it removes the observer, saves the scroll position into state, and detaches the listener
 * and adapter so that the next bind wires everything again.
 */
package com.ixtatia.mycar.screen.home.items.appointments

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appointments.items.moreappointment.MoreAppointmentsItem
import com.ixtatia.mycar.screen.home.items.appointments.items.noappointment.NoAppointmentsItem
import com.ixtatia.mycar.screen.home.items.appointments.items.singleappointment.SingleAppointmentItem
import com.ixtatia.mycar.screen.home.items.appointments.items.singleappointment.SingleAppointmentViewBinder
import com.ixtatia.mycar.screen.home.items.appointments.model.Appointment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import org.koin.core.KoinComponent
import org.koin.core.inject

class AppointmentsItemViewHolder(
        itemView: View,
        private val commandQueue: SingleLiveEvent<Command>,
        private val viewLifecycleOwner: LifecycleOwner
) : BaseHomeItemViewHolder(itemView), KoinComponent {
    companion object {
        private const val FADE_DURATION = 350L
        private const val POPUP_SHOW_DURATION = 3000L
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>, viewLifecycleOwner: LifecycleOwner): AppointmentsItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_home_appointments, parent, false)
            return AppointmentsItemViewHolder(view, commandQueue, viewLifecycleOwner)
        }
    }

    /**
     * Holds the inner layout manager's saved scroll position from onViewRecycled until the next
     * bind, which restores it inside a posted block.
     */
    var state:Parcelable? = null
    private val sendToCarRepository: SendToCarRepository by inject()

    /**
     * Passed as a function reference to every SingleAppointmentItem, so a tap on a location
     * becomes a navigation command on the shared queue.
     */
    internal fun onShowLocationClicked(nameOfAppointment: String, coordinate: GeoCoordinate) {
        commandQueue.send(Command.Navigation.HomeTab.OpenAppointmentPoiDetail(nameOfAppointment, coordinate))
    }
    override fun getContentContainer(): View {
        return itemView.findViewById<FrameLayout>(R.id.content_container)
    }

    /**
     * setDayPopupWithPosition checks isPending to avoid a second fade-in and calls attempt with
     * the fade-out whenever the shown date changes.
     */
    private val dayPopupDebounce = Debounce(POPUP_SHOW_DURATION)

    /**
     * Written only by the observer and read by the adapter; edits become visible through
     * dispatchChange.
     */
    private val items = MutableLiveArrayList<DynamicRecyclerItem>()
    /**
     * Created lazily on first use, then kept by the holder and reattached on each rebind after
     * recycling.
     */
    private val appointmentsAdapter by lazy { DynamicRecyclerListAdapter(viewLifecycleOwner, items) }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Probes the child at the centre of the RecyclerView, not the first one; for a
            // 1000x300 view the probe point is (500, 150).
            val firstVisibleView = recyclerView.findChildViewUnder(
                    recyclerView.width / 2f, recyclerView.height / 2f
            )
            // Stays null when no child lies under the centre point or the layout manager is not a
            // LinearLayoutManager; the popup is then left unchanged.
            val position = firstVisibleView?.let { (recyclerView.layoutManager as? LinearLayoutManager)?.getPosition(it) }
            if (firstVisibleView != null && position != null) {
                setDayPopupWithPosition(position)
            }
        }
    }
    private val appointmentsObserver = object : Observer<List<Appointment>> {

        override fun onChanged(appointments: List<Appointment>) {
            // Read once per update so every row in the batch uses the same clock format.
            val is24HourFormat = UnitProvider.is24HourFormat()
            MBLoggerKit.d("receive new items", "HomeAppointments")
            items.value.clear()
            items.value += appointments.map {
                SingleAppointmentItem(
                        title = it.title,
                        location = it.location,
                        utcStart = it.utcStart,
                        utcEnd = it.utcEnd, allDay = it.isAllDay,
                        use24hFormat = is24HourFormat, eventId =it.eventId, fullLocation = it.fullLocation,
                        onShowLocationClicked = ::onShowLocationClicked
                )
            }
            // Empty here only when the incoming list was empty. In that case NoAppointmentsItem is
            // the single row; otherwise, for example, 3 appointments give 4 rows ending in
            // MoreAppointmentsItem.
            if (items.value.isEmpty()) {
                items.value += NoAppointmentsItem()
            } else {
                items.value += MoreAppointmentsItem()
            }
            // One notification after the clear and all the additions.
            items.dispatchChange()
        }
    }

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        val rv = itemView.findViewById<RecyclerView>(R.id.recycler_appointments)
        // The adapter is null on the first bind and after onViewRecycled clears it, so the wiring
        // is skipped when a holder is rebound without being recycled.
        if(rv?.adapter==null) {
            // Requires the send-to-car flag to have a value; capabilities are loaded only while it
            // is false.
            if (!sendToCarRepository.send2CarEnableEvent.value!!) {
                sendToCarRepository.loadCapabilities()
            }
            // For any other item type nothing is attached, the adapter stays null and the next
            // bind tries again.
            val item = homeItem as? AppointmentsItem
            if (item != null) {
                rv.apply {
                    adapter = appointmentsAdapter
                    // Off-screen rows skip the view cache and go straight to the shared pool.
                    setItemViewCacheSize(0)
                    // Cleared first because SnapHelper.attachToRecyclerView throws if an
                    // OnFlingListener is already set.
                    onFlingListener = null
                    val snapHelper = OffsetPageSnapHelper(
                            firstItemOffset = 0,
                            betweenItemsOffset = rv.resources.getDimensionPixelSize(R.dimen.common_dimension_6dp),
                            lastItemOffset = 0
                    )
                    snapHelper.attachToRecyclerView(this)
                    // The saved position is restored, and the scroll listener added after it, only
                    // once the posted block runs after this bind.
                    post { state?.let { layoutManager?.onRestoreInstanceState(it) }; addOnScrollListener(scrollListener) }
                }
                // Observed with the holder as lifecycle owner; onViewRecycled removes the observer
                // again.
                item.appointments.observe(this, appointmentsObserver)
            }

        }
    }

    /**
     * Only SingleAppointmentItem rows show the popup. The text and animation change only when the
     * date string differs, so scrolling within one day does nothing.
     */
    internal fun setDayPopupWithPosition(position: Int) {
        val item = (items.value.getOrNull(position) as? SingleAppointmentItem)
        item?.let {
            val date = SingleAppointmentViewBinder.getDateString(item.utcStart, itemView.resources)
            val textView = itemView.findViewById<TextView>(R.id.popup)
            if (textView.text != date) {
                itemView.findViewById<TextView>(R.id.popup).text = date
                if (!dayPopupDebounce.isPending) {
                    AnimationUtils.fadeInView(itemView.findViewById<TextView>(R.id.popup), FADE_DURATION)
                }
                dayPopupDebounce.attempt {
                    AnimationUtils.fadeOutView(itemView.findViewById<TextView>(R.id.popup), FADE_DURATION)
                }
            }
        }
    }

    /**
     * Removes the observer from lastItem and saves the scroll position before the adapter is
     * cleared. Clearing the adapter lets the next bind pass its null check and wire a fresh setup.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        (lastItem as? AppointmentsItem)?.let { it.appointments?.removeObserver(appointmentsObserver) }
        state = itemView.findViewById<RecyclerView>(R.id.recycler_appointments)?.layoutManager?.onSaveInstanceState()
        itemView.findViewById<RecyclerView>(R.id.recycler_appointments)?.removeOnScrollListener(scrollListener)
        itemView.findViewById<RecyclerView>(R.id.recycler_appointments)?.adapter = null
    }

}

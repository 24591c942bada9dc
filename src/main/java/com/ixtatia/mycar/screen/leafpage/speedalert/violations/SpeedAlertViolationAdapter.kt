/*
 * A RecyclerView adapter that shows speed alert violations as rows with a formatted time and an
 * asynchronously resolved location. It keeps its own copy of the list, which setViolationList
 * replaces and removeItemAtPosition shrinks. Each bind stores the violation on the holder, sets
 * the time, wires the click callback and requests an address. Stored violations let late address
 * results be dropped once the holder is recycled or rebound. onViewRecycled clears the row and
 * restores the divider that bind may hide.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.android.synthetic.main.view_holder_violation.view.*

class SpeedAlertViolationAdapter(
    val addressRepository: AddressRepository,
    val isShowDividerForLastItem: Boolean = false,
    val onViolationClick: (violation: SpeedAlertUiModel) -> Unit
) : RecyclerView.Adapter<SpeedAlertViolationAdapter.ViewHolder>() {

    // Items from callers are copied in, so later changes to their lists do not affect rows until
    // setViolationList is called again.
    private val speedAlertViolationList = mutableListOf<SpeedAlertUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_violation, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final index counts as last: with 3 items, position 2 gives 2 + 1 == 3.
        holder.bind(speedAlertViolationList[position], position + 1 == speedAlertViolationList.size)
    }

    override fun getItemCount(): Int = speedAlertViolationList.size

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    // An out-of-range position returns null instead of throwing.
    fun getItem(position: Int) = speedAlertViolationList.getOrNull(position)

    fun setViolationList(list: List<SpeedAlertUiModel>) {
        // An equal non-empty list is skipped to avoid a full rebind. An empty current list always
        // refreshes, even when the new list is also empty.
        if (speedAlertViolationList.isEmpty() || speedAlertViolationList != list) {
            speedAlertViolationList.clear()
            speedAlertViolationList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun removeItemAtPosition(position: Int) {
        // The position must be in range or removeAt throws; the targeted notify lets the
        // RecyclerView animate the removal and shift the following rows.
        speedAlertViolationList.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Non-null only between bind and recycle, and compared in the address callback to detect
         * reuse.
         */
        var violation: SpeedAlertUiModel? = null
        fun bind(violation: SpeedAlertUiModel, isLastItem: Boolean) {
            this.violation = violation
            // violation.time is treated as seconds and scaled to milliseconds, so 60 becomes
            // 60000.
            itemView.txt_time.text = TimeUtils.Format.dateAndTime(
                context = itemView.context,
                is24HourFormat = UnitProvider.is24HourFormat(),
                timestampInMillis = violation.time * 1000,
                fourDigitsYear = true
            )
            itemView.setOnClickListener {
                onViolationClick.invoke(violation)
            }
            addressRepository.getAddress(violation.coordinate) { address ->
                // Ignore the result if this holder was rebound to another violation meanwhile
                if (this.violation == violation) {
                    // Posting runs the text update on the view's UI thread, since the callback may
                    // arrive elsewhere.
                    itemView.post {
                        // A non-Address result or a blank shortText shows the unknown-location
                        // string instead.
                        if (address is Address && !address.shortText.isBlank()) {
                            itemView.txt_location.text = address.shortText
                        } else {
                            itemView.txt_location.setTextResource(
                                R.string.mystar_leafpage_speed_alert_unknown_location
                            )
                        }
                    }
                }
            }

            // bind only hides the divider, never shows it; visibility is restored in
            // onViewRecycled so a reused holder for a non-last row shows it again.
            if (isLastItem && !isShowDividerForLastItem) {
                itemView.divider.visibility = View.GONE
            }
        }

        fun onViewRecycled() {
            // Clearing violation makes any pending address callback for this holder fail its
            // equality check, and clearing the texts avoids showing the previous row's values.
            violation = null
            itemView.txt_location.text = null
            itemView.txt_time.text = null
            itemView.divider.visibility = View.VISIBLE
        }
    }
}

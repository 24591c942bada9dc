/*
 * Shows a list of valet protect violations, each row with its time, an icon, a location line and
 * an optional arrow. ListAdapter diffs submitted lists using the callback below, and
 * onBindViewHolder hands each item to ViewHolder.bind. For rows that are not ignition events and
 * have a valid coordinate, bind starts an asynchronous address lookup, and only those rows pass
 * their clicks to onViolationClick. The holder's violation field links each row to its lookup, and
 * onViewRecycled clears it so a late result is dropped.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType.FENCE
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType.IGNITION_OFF
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType.IGNITION_ON
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.shared.extension.isValid
import com.ixtatia.mycar.shared.extension.listenForOnClick
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ValetProtectViolationsListAdapter(
    private val addressRepository: AddressRepository,
    private val onViolationClick: (violation: ValetprotectViolation) -> Unit
) : ListAdapter<ValetprotectViolation, ValetProtectViolationsListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<ValetprotectViolation>() {
        /**
         * Rows are matched by id, so a violation whose other fields change is redrawn in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: ValetprotectViolation, newItem: ValetprotectViolation): Boolean =
            oldItem.id == newItem.id

        /**
         * Relies on the model's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: ValetprotectViolation, newItem: ValetprotectViolation): Boolean =
                oldItem == newItem
    }
){

    // The click listener is set once per holder, and getItem is called with the position it
    // reports, so a click always acts on the current item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValetProtectViolationsListAdapter.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_violation, parent, false)
        ).listenForOnClick { position ->
            val violation: ValetprotectViolation = getItem(position)
            // This is the same test that shows the arrow and starts the address lookup, so only
            // rows that show an arrow react to clicks.
            if (!violation.isIgnitionEvent() && violation.coordinate.isValid())
                onViolationClick(violation)
        }

    override fun onBindViewHolder(holder: ValetProtectViolationsListAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    private fun ValetprotectViolation.isIgnitionEvent(): Boolean {
        // Enum comparison uses declaration order, so any type declared between IGNITION_ON and
        // IGNITION_OFF also counts as an ignition event.
        return violationtype >= IGNITION_ON && violationtype <= IGNITION_OFF
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        /**
         * Records which violation the holder currently shows, so an address callback can tell
         * whether its result is still wanted.
         */
        var violation: ValetprotectViolation? = null

        fun bind(violation: ValetprotectViolation) {
            this.violation = violation

            // The violation time is multiplied by 1000 to turn seconds into milliseconds, so a
            // time of 1 becomes 1000.
            itemView.findViewById<TextView>(R.id.txt_time).text = TimeUtils.Format.dateAndTime(
                itemView.context,
                UnitProvider.is24HourFormat(),
                violation.time * 1000L
            )
            itemView.findViewById<ImageView>(R.id.btn_next).visibility =
                if (!violation.isIgnitionEvent() && violation.coordinate.isValid())
                    View.VISIBLE
                else
                    View.GONE
            // Only fence violations leave the row enabled.
            itemView.isEnabled = violation.violationtype == FENCE

            showIcon(violation.violationtype)

            if (!violation.isIgnitionEvent() && violation.coordinate.isValid()) {
                // The lookup may finish after the holder has been rebound or recycled, so the
                // callback checks the holder's current violation first.
                addressRepository.getAddress(violation.coordinate) { addressResource ->
                    // The holder may have been rebound to another violation meanwhile
                    if (this.violation != violation) return@getAddress
                    // If the result is not an Address, or its short text is blank, the row shows
                    // the text for the violation type instead.
                    if (addressResource !is Address || addressResource.shortText.isBlank()) {
                        showAddress(violation.violationtype)
                    } else {
                        showAddress(violation.violationtype, addressResource)
                    }
                }
            } else {
                showAddress(violation.violationtype)
            }
        }

        fun showAddress(violationType: ValetprotectViolationType, address: Address? = null) {
            // Both the address and the fallback text are set through post, so the update runs on
            // the UI thread later, even when the caller is already on it.
            itemView.post {
                if (address != null)
                    itemView.findViewById<TextView>(R.id.txt_location).text = address.shortText
                else
                    itemView.findViewById<TextView>(R.id.txt_location)
                        .setTextResource(when (violationType) {
                            IGNITION_ON -> R.string.mystar_leafpage_valet_protect_violation_list_ignition_on_title
                            IGNITION_OFF -> R.string.mystar_leafpage_valet_protect_violation_list_ignition_off_title
                            else -> R.string.mystar_leafpage_speed_alert_unknown_location
                        })

            }
        }

        /**
         * Fence violations get the error icon, and every other type gets the info icon.
         */
        private fun showIcon(violationType: ValetprotectViolationType) {
            when (violationType) {
                FENCE -> {
                    itemView.findViewById<ImageView>(R.id.icon)
                        .setSrcImageDrawable(R.drawable.ic_error)
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.icon)
                        .setSrcImageDrawable(R.drawable.ic_info_filled)
                }
            }
        }

        /**
         * Setting violation to null makes any pending address callback for this holder return
         * without updating the row.
         */
        fun onViewRecycled() {
            itemView.findViewById<ImageView>(R.id.btn_next).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txt_time).text = null
            itemView.findViewById<TextView>(R.id.txt_location).text = null
            violation = null
        }
    }
}

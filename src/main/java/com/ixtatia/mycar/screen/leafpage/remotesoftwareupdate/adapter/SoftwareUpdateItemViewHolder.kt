/*
 * Fills one software update row with its title, description and a colored install status, and
 * wires the row's more button to the click callback. The adapter calls create to inflate the row,
 * then calls bind each time the row is shown for an item.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateStatus
import com.ixtatia.mycar.R

class SoftwareUpdateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The adapter passes the wrapped update here, or null when the item was not a wrapper.
     */
    fun bind(
        updateItem: VehicleSoftwareUpdateItem?,
        onUpdateItemClicked: (updateItem: VehicleSoftwareUpdateItem) -> Unit
    ) {
        // A null item returns before any view is touched, so the row keeps whatever it last
        // showed.
        updateItem ?: return
        // Setting the listener on every bind replaces the old one, so a recycled row never reports
        // the item it showed before.
        itemView.findViewById<TextView>(R.id.update_item_btn_software_update_more)
            .setOnClickListener {
                onUpdateItemClicked.invoke(updateItem)
            }
        itemView.findViewById<TextView>(R.id.update_item_tv_software_update_name).text =
            updateItem.title
        itemView.findViewById<TextView>(R.id.update_item_tv_software_update_description).text =
            updateItem.description
        // Only SUCCESSFUL shows green installed text. Every other status shows red not installed
        // text.
        when (updateItem.status) {
            VehicleSoftwareUpdateStatus.SUCCESSFUL -> {
                itemView.findViewById<TextView>(R.id.update_item_tv_software_update_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green
                        )
                    )
                itemView.findViewById<TextView>(R.id.update_item_tv_software_update_status).text =
                    itemView.context.getString(R.string.mystar_leafpage_vehicle_software_update_status_installed)
            }
            else -> {
                itemView.findViewById<TextView>(R.id.update_item_tv_software_update_status)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.red
                        )
                    )
                itemView.findViewById<TextView>(R.id.update_item_tv_software_update_status).text =
                    itemView.context.getString(R.string.mystar_leafpage_vehicle_software_update_status_not_installed)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SoftwareUpdateItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return SoftwareUpdateItemViewHolder(
                layoutInflater.inflate(R.layout.view_holder_update_item, parent, false)
            )
        }
    }
}

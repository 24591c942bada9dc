/*
 * Shows each list item, itself a list of action-row configs, as one inflated row whose linear
 * layout is refilled with one ActionRowView per config. ListAdapter uses DiffCallback to diff
 * submitted lists: two items count as the same item when their first configs share a title, and as
 * the same content only when both lists have equal size and equal configs at every index.
 * ViewHolder.create inflates the row layout, and bind rebuilds its children on every bind.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowConfig
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowView

class GeofenceOnboardAdapter : ListAdapter<List<ActionRowConfig>, GeofenceOnboardAdapter.ViewHolder>(
    DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(configs: List<ActionRowConfig>) {
            // Recycled holders still hold the rows of the item they last showed, so the layout is
            // emptied first; without this, rows would pile up across binds.
            itemView.findViewById<LinearLayout>(R.id.linear_layout).removeAllViews()
            configs.forEach { config ->
                val actionRow = ActionRowView(itemView.context)
                actionRow.setup(config)
                itemView.findViewById<LinearLayout>(R.id.linear_layout).addView(actionRow)
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_geofence_onboard, parent, false)
                return ViewHolder(view)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<List<ActionRowConfig>>() {
        override fun areItemsTheSame(
            oldItem: List<ActionRowConfig>,
            newItem: List<ActionRowConfig>
        ): Boolean {
            // Each submitted list must be non-empty, because an item's identity is taken from the
            // title of its first config.
            return oldItem[0].title == newItem[0].title
        }

        override fun areContentsTheSame(
            oldItems: List<ActionRowConfig>,
            newItems: List<ActionRowConfig>
        ): Boolean {
            // Checking the sizes first keeps the index loop inside newItems; for example, lists of
            // 2 and 3 configs return false before any config is compared.
            if (oldItems.size!=newItems.size) return false
            oldItems.indices.forEach { index ->
                val oldItem=oldItems[index]
                val newItem=newItems[index]
                if (oldItem!=newItem) return false
            }
            return true
        }
    }
}

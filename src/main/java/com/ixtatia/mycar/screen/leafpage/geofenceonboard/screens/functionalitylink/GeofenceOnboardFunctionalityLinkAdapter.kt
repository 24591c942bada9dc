/*
 * Shows functionality rows in a RecyclerView and diffs each submitted list, so only changed rows
 * are rebound. Each holder is inflated from one item layout and bound from the config at its
 * position. Binding sets the icon and texts. It marks selection by tinting the checkmark and
 * showing the blue outline, and it sends a tap to the config's callback. Selection and click
 * behaviour come from the configs, so a change appears only after a new list is submitted.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class GeofenceOnboardFunctionalityLinkAdapter : ListAdapter<GeofenceOnboardFunctionalityItemConfig,
        GeofenceOnboardFunctionalityLinkAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_geofence_onboard_functionality, parent, false)
                return ViewHolder(view)
            }
        }

        fun bind(config: GeofenceOnboardFunctionalityItemConfig) {
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(config.icon)
            itemView.findViewById<TextView>(R.id.txt_title).text = config.title
            itemView.findViewById<TextView>(R.id.txt_footnote).text = config.description

            itemView.findViewById<ImageView>(R.id.iv_checkmark).setTintColor(
                    if (config.isSelected) R.color.colorAccent
                    else R.color.grey_light_dd
            )
            itemView.findViewById<View>(R.id.bg_blue_outline).isVisible = config.isSelected
            // Set on every bind so a recycled holder calls the current item's callback.
            itemView.setOnClickListener({ config.onClicked() })
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GeofenceOnboardFunctionalityItemConfig>() {
        override fun areItemsTheSame(
                oldItem: GeofenceOnboardFunctionalityItemConfig,
                newItem: GeofenceOnboardFunctionalityItemConfig
        ): Boolean {
            // Rows are matched by title alone, so two configs with the same title count as one
            // item.
            return oldItem.title == newItem.title
        }

        /**
         * Data-class equality includes onClicked, so a new callback instance makes the row rebind
         * even when nothing visible changed.
         */
        override fun areContentsTheSame(
                oldItem: GeofenceOnboardFunctionalityItemConfig,
                newItem: GeofenceOnboardFunctionalityItemConfig
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }
}

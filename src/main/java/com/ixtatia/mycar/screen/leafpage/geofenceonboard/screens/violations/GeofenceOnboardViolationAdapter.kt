/*
 * Displays geofence violation entries in a RecyclerView. The dialog submits lists of configs,
 * DiffUtil matches rows by id and then compares whole configs, and each ViewHolder shows the icon,
 * title and description. Each row forwards clicks to its config's own callback and hides its
 * divider if it is the final row.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R

import java.util.ArrayList

import kotlinx.android.synthetic.main.view_holder_violation.view.*

class GeofenceOnboardViolationAdapter : ListAdapter<GeofenceOnboardViolationConfig, GeofenceOnboardViolationAdapter.ViewHolder>(
    DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val violationConfig = getItem(position)
        // The final row, e.g. position 4 when itemCount is 5, gets no divider.
        holder.bind(violationConfig, position + 1 == itemCount)
    }

    // Copies the list so the differ always receives a new instance
    override fun submitList(list: List<GeofenceOnboardViolationConfig>?) {
        // Without the copy, resubmitting the same list instance after changing it would be
        // ignored, and no update would appear.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class DiffCallback : DiffUtil.ItemCallback<GeofenceOnboardViolationConfig>() {
        override fun areItemsTheSame(
            oldItem: GeofenceOnboardViolationConfig,
            newItem: GeofenceOnboardViolationConfig
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: GeofenceOnboardViolationConfig,
            newItem: GeofenceOnboardViolationConfig
        ): Boolean = oldItem == newItem
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(violationConfig: GeofenceOnboardViolationConfig, isLastItem: Boolean) {
            itemView.run {
                icon.setImageResource(violationConfig.icon)
                txt_time.text = violationConfig.title
                txt_location.text = violationConfig.description
                // The listener is set on every bind, so a recycled view calls the current item's
                // callback.
                setOnClickListener { violationConfig.onClicked() }
                divider.isVisible = !isLastItem
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_violation, parent, false)
                return ViewHolder(view)
            }
        }
    }
}

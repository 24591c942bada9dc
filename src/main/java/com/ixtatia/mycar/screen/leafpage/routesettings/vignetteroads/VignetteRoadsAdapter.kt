/*
 * Lists vignette road countries as checkbox rows, and rows marked first show the country name's
 * first letter as a heading. New lists go through ListAdapter, which diffs them against the
 * current list using the callback below. Each checkbox change is reported to the listener with the
 * bound position and the new checked state.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView
import com.ixtatia.mycar.R

class VignetteRoadsAdapter(val listener: VignetteRoadsCountriesListener) :
    ListAdapter<VignetteRoadsAdapterItem, VignetteRoadsAdapter.VignetteRoadsViewHolder>(object :
        DiffUtil.ItemCallback<VignetteRoadsAdapterItem>() {
        /**
         * Two items count as the same whenever they have the same class. The item type is a final
         * data class, so every pair matches, and updates are treated as content changes at
         * matching positions.
         */
        override fun areItemsTheSame(oldItem: VignetteRoadsAdapterItem, newItem: VignetteRoadsAdapterItem): Boolean {
            return oldItem.javaClass.name == newItem.javaClass.name
        }

        /**
         * Uses data class equality, which compares the country option, name, selection flag and
         * first flag.
         */
        override fun areContentsTheSame(oldItem: VignetteRoadsAdapterItem, newItem: VignetteRoadsAdapterItem): Boolean {
            return oldItem == newItem
        }
    }) {

    inner class VignetteRoadsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VignetteRoadsViewHolder {
        return VignetteRoadsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_vignette_roads_country, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VignetteRoadsViewHolder, position: Int) {
        // The old listener is removed before isChecked is set, so rebinding a recycled row does
        // not report a change the user never made.
        holder.itemView.findViewById<MBCheckBox>(R.id.checkbox_vignette_roads_country).setOnCheckedChangeListener(null)
        val item = getItem(position)
        holder.itemView.findViewById<MBCheckBox>(R.id.checkbox_vignette_roads_country).isChecked = item.isSelected
        holder.itemView.findViewById<MBSubtitle2TextView>(R.id.tv_vignette_roads_country_alphabet).text =
            if (item.isFirst) item.countryName.first().toString() else ""
        holder.itemView.findViewById<MBBody1TextView>(R.id.tv_vignette_roads_country_name).text = item.countryName
        // The position captured here is the one from this bind, and it is passed unchanged to the
        // listener on each later toggle.
        holder.itemView.findViewById<MBCheckBox>(R.id.checkbox_vignette_roads_country)
            .setOnCheckedChangeListener { _, isChecked ->
                listener.onCountrySelectedStateChanged(position, isChecked)
            }
    }

    // The dialog passes the route settings view model as this listener.
    interface VignetteRoadsCountriesListener {
        fun onCountrySelectedStateChanged(position: Int, isSelected: Boolean)
    }
}

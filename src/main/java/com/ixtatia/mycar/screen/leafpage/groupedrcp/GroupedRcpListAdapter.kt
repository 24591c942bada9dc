/*
 * Shows a fixed list of LeafPage values as rows, each with a localized title, and reports taps
 * through the onClick callback. onCreateViewHolder inflates the row layout, onBindViewHolder
 * resolves the page's title string, and the view holder's click listener looks up the tapped page
 * by its current adapter position in the same list.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage

class GroupedRcpListAdapter(
    val list: List<LeafPage>,
    val onClick: (LeafPage) -> Unit
) : RecyclerView.Adapter<GroupedRcpListAdapter.GroupedRcpListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedRcpListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rcp_grouped_list, parent, false)
        return GroupedRcpListViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GroupedRcpListViewHolder, position: Int) {
        // The title comes from the list entry at the holder's adapter position, mapped to a string
        // resource id and resolved through the row's context.
        holder.itemView.findViewById<MBSubtitle1TextView>(R.id.tv_leafpage_title).text =
            mapLeafPageToTitle(holder.itemView.context, list[holder.adapterPosition])
    }

    private fun mapLeafPageToTitle(context: Context, page: LeafPage): String {
        return context.getString(
            when (page) {
                LeafPage.FAVORITES -> R.string.mystar_leafpage_favorites_title
                LeafPage.TIME_AND_DATE -> R.string.mystar_leafpage_time_and_date_title
                LeafPage.DIGITAL_LIGHTS -> R.string.mystar_leafpage_digital_lights_title
                LeafPage.STYLE_AND_DISPLAY -> R.string.mystar_leafpage_styles_and_display_title
                LeafPage.AMBIENT_LIGHT -> R.string.mystar_leafpage_ambient_lighting_title
                LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> R.string.mystar_leafpage_interior_exterior_lights_title
                else -> 0
            }
        )
    }

    inner class GroupedRcpListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The listener is set once per holder at creation, so it reads the page from
            // adapterPosition at tap time instead of capturing one, which keeps it correct after
            // the holder is rebound.
            view.setOnClickListener {
                onClick(list[adapterPosition])
            }
        }
    }
}

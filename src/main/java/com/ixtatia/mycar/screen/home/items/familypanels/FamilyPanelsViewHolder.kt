/*
 * View holder that shows family-panel cards in a vertical nested RecyclerView backed by an
 * InfoCardAdapter. bind attaches panelListObserver to the bound item's familyPanelElements, with
 * this holder as lifecycle owner. onViewRecycled detaches the observer and empties the list, and
 * it relies on bind having created the adapter first.
 */
package com.ixtatia.mycar.screen.home.items.familypanels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.familypanels.panels.FamilyPanelCardItem
import com.ixtatia.mycar.screen.home.shared.infocard.InfoCardAdapter

class FamilyPanelsViewHolder(itemView: View) : BaseHomeItemViewHolder(itemView) {

    /**
     * Created on the first bind and reused by later binds of this holder.
     */
    private lateinit var infoCardAdapter: InfoCardAdapter

    /**
     * Each emission replaces the adapter's list; when there are zero cards, the nested list is
     * hidden.
     */
    private val panelListObserver = Observer<List<FamilyPanelCardItem>> {
        infoCardAdapter.submitList(it)
        itemView.findViewById<RecyclerView>(R.id.recycler_family_panels).isVisible = it.isNotEmpty()
    }

    override fun getContentContainer(): View? =
        itemView.findViewById<LinearLayout>(R.id.content_container) as View

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        if (::infoCardAdapter.isInitialized.not()) {
            infoCardAdapter = InfoCardAdapter()
        }
        // The layout manager and adapter are reassigned on every bind, but the adapter is always
        // the same kept instance.
        itemView.findViewById<RecyclerView>(R.id.recycler_family_panels).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        itemView.findViewById<RecyclerView>(R.id.recycler_family_panels).adapter = infoCardAdapter
        (lastItem as? FamilyPanelsItem)?.familyPanelElements?.observe(this, panelListObserver)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        (lastItem as? FamilyPanelsItem)?.familyPanelElements?.removeObserver(panelListObserver)
        // Emptying the list stops the previous item's cards from showing when the holder is
        // rebound.
        infoCardAdapter.submitList(emptyList())
    }

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): FamilyPanelsViewHolder {
            return FamilyPanelsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_home_family_panels, parent, false)
            )
        }
    }
}

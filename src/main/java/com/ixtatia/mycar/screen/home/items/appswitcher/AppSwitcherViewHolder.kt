/*
 * Fills the shared app info card with fixed app switcher texts, hides the card's app icon and
 * link-out icon, and lets the link area open the app switcher dialog through the command queue.
 * The app grid follows the item's apps LiveData: bind observes it with the holder as lifecycle
 * owner, each change rebuilds the grid, and recycling removes the observer from the last bound
 * item.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.apps.AppItem
import com.ixtatia.mycar.screen.home.items.appswitcher.apps.AppsAdapter
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp
import com.ixtatia.mycar.screen.home.shared.LeafPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage

import org.koin.core.KoinComponent

open class AppSwitcherViewHolder(
    itemView: View,
    private val commandQueue: SingleLiveEvent<Command>
) : BaseHomeItemViewHolder(itemView), KoinComponent {
    companion object {
        /**
         * Grid columns; seven apps, for example, fill three rows with one icon in the last.
         */
        const val SPAN_COUNT = 3

        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>) =
            AppSwitcherViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_home_app_info_card,
                    parent,
                    false
                ),
                commandQueue
            )
    }

    @SuppressWarnings("ComplexMethod", "MaxLineLength")
    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        (homeItem as? AppSwitcherItem)?.apply {
            // Only an AppSwitcherItem is filled in; for any other item the as? cast yields null
            // and the block is skipped.
            itemView.findViewById<MBHeadline6TextView>(R.id.text_sub_headline).text = itemView.context.getString(
                R.string.mycar_home_app_switcher_headline
            )
            itemView.findViewById<MBHeadline6TextView>(R.id.text_title).text = itemView.context.getString(
                R.string.mycar_home_app_switcher_title
            )
            itemView.findViewById<MBBody2TextView>(R.id.text_body).text = itemView.context.getString(
                R.string.mycar_home_app_switcher_description
            )
            // hide the app icon of the shared layout
            itemView.findViewById<RoundedLoadableImage>(R.id.icon_app_icon).visibility = View.INVISIBLE
            itemView.findViewById<MBBody1TextView>(R.id.link).text = itemView.context.getString(
                R.string.mycar_home_app_switcher_show_all_button_title
            )
            // open the app switcher dialog
            itemView.findViewById<ConstraintLayout>(R.id.link_area).setOnClickListener {
                LeafPageOpener.openAppSwitcherDialog(commandQueue)
            }
            // hide the link-out icon of the shared layout
            itemView.findViewById<ImageView>(R.id.is_linkout_icon).visibility = View.GONE

            // Binding the same item again reuses the single appsObserver, which LiveData ignores
            // when it is already registered with this owner.
            apps.observe(this@AppSwitcherViewHolder, appsObserver)
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        (lastItem as? AppSwitcherItem)?.apply {
            // Detaches from the previously bound item so a recycled holder no longer rebuilds its
            // grid from that item's list.
            apps.removeObserver(appsObserver)
        }
    }

    /**
     * One instance so the same object can be removed in onViewRecycled; a new lambda per bind
     * could not be removed later.
     */
    protected val appsObserver = object : Observer<List<HomeFamilyApp>> {
        override fun onChanged(apps: List<HomeFamilyApp>) {
            // Keeps only name, icon URL and link; description and headline image are not shown
            // here.
            val items = apps.map { AppItem(it.name, it.iconUrl, it.link) }
            itemView.findViewById<RecyclerView>(R.id.recycler_app_icons_linkouts).apply {
                // An empty list, as after a failed fetch, hides the grid entirely.
                visibility = if (apps.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A new layout manager and adapter on every change replace the whole grid instead
                // of diffing against the last list.
                layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT)
                adapter = AppsAdapter().apply {
                    submitList(items)
                }
            }
        }
    }

    override fun getContentContainer(): View {
        return itemView.findViewById<CardView>(R.id.content_container)
    }
}

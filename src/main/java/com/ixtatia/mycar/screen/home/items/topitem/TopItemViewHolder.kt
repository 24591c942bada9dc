/*
 * Binds a top item to its card view: it observes the item's state to fill the title and text, and
 * forwards close and card clicks back to the item. The view holder itself is passed as the
 * lifecycle owner of that observation. The holder hands its shared command queue to the item on
 * each click so the item can emit commands. When the holder is recycled, the observer is detached
 * from the item last bound.
 */
package com.ixtatia.mycar.screen.home.items.topitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.binding.textOrGoneWhenItMayEmpty
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

class TopItemViewHolder(itemView: View, val commandQueue: SingleLiveEvent<Command>) : BaseHomeItemViewHolder(itemView) {

    /**
     * Resolves both string resources on every state change; the helper hides a text view when its
     * string may be empty.
     */
    private val itemStateObserver = Observer<TopItemState> {
        itemView.findViewById<TextView>(R.id.txt_content_title)
                .textOrGoneWhenItMayEmpty(itemView.context.getString(it.titleRes))
        itemView.findViewById<TextView>(R.id.txt_content_text)
                .textOrGoneWhenItMayEmpty(itemView.context.getString(it.textRes))
    }

    /**
     * Items that are not top items are left to the base binding only.
     */
    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        (homeItem as? TopItem)?.let { topItem ->
            topItem.itemState.observe(this, itemStateObserver)
            // Reports the item as shown only if the view is already visible at bind time, so a
            // hidden holder never triggers the callback.
            if (itemView.visibility == View.VISIBLE) {
                topItem.onItemShowed()
            }

            itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                topItem.onItemClosed()
            }

            itemView.findViewById<CardView>(R.id.content_container).setOnClickListener {
                topItem.onItemClicked(it.context, commandQueue)
            }
        }
    }

    /**
     * Detaches this holder's observer from the item it last showed, so a reused holder stops
     * receiving that item's updates.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        (lastItem as? TopItem)?.apply {
            itemState?.removeObserver(itemStateObserver)
        }
    }

    override fun getLoadingContainer(): View = itemView.findViewById(R.id.loading_container)

    override fun getContentContainer(): View = itemView.findViewById(R.id.content_container)

    companion object {
        // Inflates the service-warning layout without attaching it, since the recycler view
        // attaches holders itself.
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): TopItemViewHolder {
            return TopItemViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_home_service_warning_top,
                                parent,
                                false),
                commandQueue
            )
        }
    }
}

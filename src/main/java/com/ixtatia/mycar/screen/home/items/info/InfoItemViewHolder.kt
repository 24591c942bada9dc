/*
 * View holder for the vehicle info item. create inflates the layout, and bind subscribes to the
 * item's model name using the holder itself as lifecycle owner. The observer sets the text and
 * hides the view when the name is empty. onViewRecycled removes that same observer from the last
 * bound item, so a reused holder stops getting updates from an item it no longer shows.
 */
package com.ixtatia.mycar.screen.home.items.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem

class InfoItemViewHolder(itemView: View) : BaseHomeItemViewHolder(itemView) {
    /**
     * Kept as one field so the exact instance passed to observe can later be passed to
     * removeObserver.
     */
    private val modelNameObserver =
        Observer<String> {
            itemView.findViewById<TextView>(R.id.model_name).apply {
                isVisible = it.isNotEmpty()
                text = it
            }
        }

    companion object {
        fun create(parent: ViewGroup): InfoItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_home_vehicle_info, parent, false)
            return InfoItemViewHolder(itemView)
        }
    }

    /**
     * The base bind runs first; the model name is observed only for InfoItem, and other item types
     * get just the base behaviour.
     */
    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        if (homeItem is InfoItem) {
            homeItem.modelName.observe(this, modelNameObserver)
        }
    }

    override fun getContentContainer(): View {
        return itemView.findViewById<LinearLayout>(R.id.content_container) as View
    }

    /**
     * Only InfoItem gets its observer removed, matching the check in bind.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        if (lastItem is InfoItem) {
            (lastItem as InfoItem).modelName.removeObserver(modelNameObserver)
        }
    }
}

/*
 * Shows the driving mode card on the home screen and, on tap, sends a navigation command to the
 * matching leaf page. create inflates the layout. bind subscribes an observer to the item's
 * drivingModeType with this holder as lifecycle owner, and onViewRecycled removes it from the last
 * bound item. Each emitted type sets the activated text and icon, then installs a click listener.
 * That listener picks the valet page for VALET and the teenage page otherwise, null included.
 */
package com.ixtatia.mycar.screen.home.items.drivingmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

class DrivingModeItemViewHolder(
    itemView: View,
    val commandQueue: SingleLiveEvent<Command>
) : BaseHomeItemViewHolder(itemView) {

    override fun getContentContainer(): View? =
        itemView.findViewById<CardView>(R.id.content_container) as View

    companion object {
        /**
         * Inflates with the parent's layout params but without attaching, since the third argument
         * is false.
         */
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): DrivingModeItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_home_driving_mode, parent, false)
            return DrivingModeItemViewHolder(view, commandQueue)
        }
    }

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        (homeItem as? DrivingModeItem)?.repo?.drivingModeType?.observe(this, drivingTypeObserver)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        (lastItem as? DrivingModeItem)?.repo?.drivingModeType?.removeObserver(drivingTypeObserver)
    }

    /**
     * Kept as one instance so the same observer that bind adds can be removed on recycling.
     */
    private val drivingTypeObserver = Observer<DrivingModeType> { type ->

        if (type != null) {
            itemView.findViewById<TextView>(R.id.tv_home_driving_home_activated_text).setTextResource(type.activatedTextRes)
            itemView.findViewById<TextView>(R.id.tv_home_driving_home_activated_text).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(itemView.context, type.activatedIconRes), null, null, null
            )
        }

        // Replaced on every emission, so a tap always uses the most recent type, even when text
        // and icon were left unchanged for null.
        getContentContainer()?.setOnClickListener {
            val command = if (DrivingModeType.VALET == type) {
                Command.Navigation.LeafPage.ValetDrivingMode(false)
            } else {
                Command.Navigation.LeafPage.TeenageDrivingMode(false)
            }
            commandQueue.send(command)
        }

    }
}

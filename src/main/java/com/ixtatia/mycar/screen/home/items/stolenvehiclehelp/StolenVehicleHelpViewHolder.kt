/*
 * Shows the stolen vehicle help card on the home page and sends its button to the stolen vehicle
 * help leaf page. bind attaches stateObserver to the item's repository view state, with the holder
 * itself as lifecycle owner. onViewRecycled detaches it from the last bound item, so a reused
 * holder stops getting the old item's updates. Each emitted status rewrites the title, content and
 * button text.
 */
package com.ixtatia.mycar.screen.home.items.stolenvehiclehelp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

/**
 * ViewHolder for the Stolen Vehicle Help item.
 *
 * @param itemView Parent view.
 * @param commandQueue Command queue used to trigger navigations. { @link Commmand }.
 */
class StolenVehicleHelpViewHolder(itemView: View, val commandQueue: SingleLiveEvent<Command>) :
    BaseHomeItemViewHolder(itemView) {

    override fun getContentContainer(): View = itemView.findViewById<CardView?>(R.id.content_container) as View

    override fun getLoadingContainer(): View = itemView.findViewById<View?>(R.id.loading_container) as View

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        // A HomeItem of another type yields null, so nothing is observed and only the base binding
        // applies.
        val item = homeItem as? StolenVehicleHelpItem
        item?.repo?.viewState?.observe(this, stateObserver)
    }

    override fun onViewRecycled() {
        // Removal goes through lastItem, the item last bound, matching the observer registered in
        // bind.
        super.onViewRecycled()
        (lastItem as? StolenVehicleHelpItem)?.repo?.viewState?.removeObserver(stateObserver)
    }

    private val stateObserver = object : Observer<StolenVehicleHelpItemRepository.HomeViewStatus> {
        override fun onChanged(status: StolenVehicleHelpItemRepository.HomeViewStatus?) {
            itemView.findViewById<TextView>(R.id.txt_title).setTextResource(status!!.title)
            // When textParam is present, the text resource is used as a format string with the
            // string of textParam as its argument; otherwise the text resource is shown as it is.
            status.textParam?.let { textParam ->
                itemView.findViewById<MBBody2TextView>(R.id.txt_content).text = itemView.context.getString(
                    status.text,
                    itemView.context.getString(textParam)
                )
            } ?: itemView.findViewById<MBBody2TextView>(R.id.txt_content).setTextResource(status.text)
            itemView.findViewById<MBPrimaryTextButton>(R.id.btn_start_assistance).setTextResource(status.buttonText)
            // The listener is replaced on each emission, and every click sends the same navigation
            // command with false whatever the status.
            itemView.findViewById<MBPrimaryTextButton>(R.id.btn_start_assistance).setOnClickListener {
                commandQueue.send((Command.Navigation.LeafPage.StolenVehicleHelp(false)))
            }
        }
    }

    companion object {
        /**
         * Creating the specific view holder for @{link StolenVehicleHelpItem}.
         *
         * @param parent Parent view on which the view holder will be added.
         * @param commandQueue Command queue used to trigger navigations. { @link Commmand }.
         * @return Returns a { @link StolenVehicleHelpViewHolder } instance.
         */
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): StolenVehicleHelpViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and attaching is
            // left to whoever adds the holder's view.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_home_stolen_vehicle_help, parent, false)

            return StolenVehicleHelpViewHolder(view, commandQueue)
        }
    }
}

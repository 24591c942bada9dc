package com.ixtatia.mycar.screen.home.items.profilealert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

/**
 * ViewHolder class of the profile_assignment_alert_item
 * @param commandQueue The SingleLiveEvent used to send [Command]s
 */
class ProfileAssignmentAlertViewHolder(itemView: View, private val commandQueue: SingleLiveEvent<Command>) :
    BaseHomeItemViewHolder(itemView) {

    override fun getContentContainer(): View? =
        itemView.findViewById<CardView>(R.id.content_container)
    override fun getLoadingContainer(): View? =
        itemView.findViewById(R.id.loading_container)


    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        (homeItem as? ProfileAssignmentAlertItem)?.apply {
            // The listener is replaced on every bind, so a recycled holder always sends the
            // command for the item it currently shows.
            itemView.findViewById<MBPrimaryTextButton>(R.id.btn_connect_profile)
                .setOnClickListener {
                    // The repository implements PawActionListener. The wizard reports its result
                    // through it, which shows or hides this card.
                    commandQueue.send(
                        Command.Navigation.LeafPage.ProfileAssignmentWizard(
                            repo as PawActionListener
                        )
                    )
                }
        }
    }

    companion object {

        /**
         * Helper function used to create an instance of ProfileAssignmentAlertViewHolder
         * @param parent The parent [ViewGroup] reference needed to create new instance of type [View]
         * @param commandQueue The SingleLiveEvent used to send [Command]s
         *
         * @return [ProfileAssignmentAlertViewHolder]
         */
        fun create(parent: ViewGroup, commandQueue:  SingleLiveEvent<Command>): ProfileAssignmentAlertViewHolder {
            // attachToRoot is false so the RecyclerView can add the view itself. Passing parent
            // still applies its layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_home_profile_assignment_alert, parent, false)
            return ProfileAssignmentAlertViewHolder(view, commandQueue)
        }
    }
}

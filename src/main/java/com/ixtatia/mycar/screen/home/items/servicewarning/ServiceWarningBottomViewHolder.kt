/*
 * Binds the service-activation card. After the base binding, it logs a shown event when the item
 * view is visible. For a ServiceWarningBottomItem, it also wires the services button to log a tap
 * event and open the service activation overview. create inflates the layout with the parent's
 * context but without attaching it, so the caller decides when the view is added.
 */
package com.ixtatia.mycar.screen.home.items.servicewarning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class ServiceWarningBottomViewHolder(itemView: View) : BaseHomeItemViewHolder(itemView) {

    override fun getContentContainer(): View? =
        itemView.findViewById<CardView>(R.id.content_container)
    override fun getLoadingContainer(): View? =
        itemView.findViewById(R.id.loading_container)

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)

        // The event is logged on every bind while the view is visible, so rebinding a visible
        // holder logs it again.
        if (itemView.visibility == View.VISIBLE) {
            MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationCardShown)
        }

        (homeItem as? ServiceWarningBottomItem)?.apply {
            // setOnClickListener replaces any earlier listener, so a reused holder keeps only one.
            itemView.findViewById<MBPrimaryTextButton>(R.id.btn_show_services).setOnClickListener {
                MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationCardServicesOverviewButtonTapped)
                MBCarKit.openServiceActivationOverview(it.context)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceWarningBottomViewHolder = ServiceWarningBottomViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_home_service_warning_bottom, parent, false))
    }
}

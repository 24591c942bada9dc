/*
 * Binds an AppItem to one inflated app row. It shows the item's name and loads its icon only when
 * a URL is present. On tap it opens the item's deep link through the injected DeepLinkProvider and
 * records an app-open tracking event. create builds a holder from the row layout, bind fills it
 * for each position, and onViewRecycled resets the logo before the holder is reused.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.toAppFamilyApp
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage

import org.koin.core.KoinComponent
import org.koin.core.inject

class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    private val deepLinkProvider: DeepLinkProvider by inject()
    private val appLogo: RoundedLoadableImage = itemView.findViewById(R.id.app_logo)

    fun bind(appItem: AppItem) {
        itemView.findViewById<TextView>(R.id.app_name).text = appItem.name

        // A null iconUrl starts no image load, so the logo keeps whatever state reset left it in.
        appItem.iconUrl?.let {
            val cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.home_border_radius_card)
            appLogo.loadImageFromUrl(it, cornerRadius)
        }

        // Each bind replaces the listener, so a reused holder opens only the link of the item it
        // was last bound to.
        itemView.setOnClickListener {
            deepLinkProvider.openDeepLink(itemView.context, appItem.link)
            MBTrackingService.trackEvent(
                MyStarEvent.AppFamilyAppOpen(
                    appItem.link.toAppFamilyApp(),
                    "app_icon"
                )
            )
        }
    }

    fun onViewRecycled() {
        appLogo.reset()
    }

    companion object {
        /**
         * The parent is passed only for layout parameters; attachToRoot is false because
         * RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): AppViewHolder {
            return AppViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_app, parent, false)
            )
        }
    }
}

/*
 * Shows a home-screen card that reuses the app-info card layout and fills it with fixed warning
 * texts instead of item data. The create factory inflates that layout, and bind first runs the
 * parent class's binding, then overrides its views when the item is an MmeAlertItem. The link text
 * and the click action both depend on the first entry of the item's apps LiveData, so the card
 * behaves differently depending on whether that list has a link and whether the link resolves on
 * the device.
 */
package com.ixtatia.mycar.screen.home.items.mmealert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.StringRes

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherViewHolder
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.extension.isResolvable
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage

import org.koin.core.KoinComponent
import org.koin.core.inject

class MmeAlertViewHolder(itemView: View, commandQueue: SingleLiveEvent<Command>) : AppSwitcherViewHolder(itemView, commandQueue), KoinComponent {

    private val deepLinkProvider: DeepLinkProvider by inject()
    private val myCarProvider: MyCarProvider by inject()

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        // Items of any other type keep only what the parent bind set.
        val mmeAlertItem: MmeAlertItem? = homeItem as? MmeAlertItem
        mmeAlertItem?.let { item ->
            with(itemView) {
                // header
                findViewById<MBHeadline6TextView>(R.id.text_sub_headline).text = context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_window_title)

                // title
                findViewById<MBHeadline6TextView>(R.id.text_title).text = context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_title)

                // description
                findViewById<MBBody2TextView>(R.id.text_body).text = context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_description)

                // app icon
                findViewById<RoundedLoadableImage>(R.id.icon_app_icon).run {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    visibility = View.INVISIBLE
                }
                findViewById<MBBody1TextView>(R.id.link).run {
                    // Computed once from the apps value at bind time; this call does not redo it
                    // when apps changes later.
                    text = getLinkText(item)
                }
                setOnClickListener {
                    // Reads apps at click time, so a later update is used; an empty list or
                    // missing link makes the tap do nothing.
                    item.apps.value?.firstOrNull()?.link?.let {
                        deepLinkProvider.openDeepLink(itemView.context, it)
                    }
                }
                findViewById<ImageView>(R.id.is_linkout_icon).visibility = View.GONE

                // The holder itself is passed as the lifecycle owner for this observation.
                item.apps.observe(this@MmeAlertViewHolder, appsObserver)
            }
        }
    }

    /**
     * Picks the launch text only when the first app's link resolves on the device; a null list, an
     * empty list or a missing link falls back to the download text.
     */
    private fun getLinkText(mmeAlertItem: MmeAlertItem): String {
        return mmeAlertItem.apps.value?.firstOrNull()?.link?.let {
            val isAppInstalled = it.isResolvable(itemView.context)
            itemView.context.getString(getLinkTextResource(isAppInstalled)) ?: itemView.context.getString(getLinkTextResource(false))
        } ?: itemView.context.getString(getLinkTextResource(false))
    }

    @StringRes
    private fun getLinkTextResource(isAppInstalled: Boolean): Int =
            if (isAppInstalled) R.string.mycar_home_widget_us_older_vehicle_warning_cta_launch_app else R.string.mycar_home_widget_us_older_vehicle_warning_cta_download_app

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the holder's view itself.
         */
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): MmeAlertViewHolder {
            return MmeAlertViewHolder(
                    itemView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_holder_home_app_info_card, parent, false),
                    commandQueue = commandQueue
            )
        }
    }
}

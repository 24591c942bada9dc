/*
 * Binds one home-screen info card view to either an app switcher item or a family panel item. It
 * fills the title, body, sub-headline, link label, top image, app icon and an optional details
 * list. bind chooses the branch by the item's runtime type. The deep link provider and the panel
 * registry are taken lazily from the Koin root scope. A tap on the link area opens the card's deep
 * link and sends a tracking event, and onViewRecycled resets the rounded app icon.
 */
package com.ixtatia.mycar.screen.home.shared.infocard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.home.items.BaseViewHolder
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherCardItem
import com.ixtatia.mycar.screen.home.items.familypanels.panels.FamilyPanelCardItem
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.toAppFamilyApp
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

import kotlinx.android.synthetic.main.view_holder_home_app_info_card.view.*

import org.koin.core.KoinComponent

class InfoCardViewHolder(itemView: View) : BaseViewHolder(itemView), KoinComponent {

    /**
     * Lazy, so Koin is only asked for the provider when a bind first registers a link listener.
     */
    private val deepLinkProvider: DeepLinkProvider by lazy {
        getKoin().rootScope.get()
    }

    private val familyPanelsRegistry: FamilyPanelDataProviderRegistry by lazy {
        getKoin().rootScope.get()
    }

    companion object {

        /**
         * The parent supplies layout params only; attachToRoot is false, so the view is not added
         * to the parent here.
         */
        fun create(parent: ViewGroup): InfoCardViewHolder {
            return InfoCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_home_app_info_card, parent, false)
            )
        }
    }

    fun bind(cardItem: InfoCardItem) {
        if (cardItem is AppSwitcherCardItem) {
            val item = cardItem

            itemView.text_title.text = item.name
            itemView.text_body.text = item.description
            itemView.text_sub_headline.text = itemView.context.getString(R.string.mycar_app_family_overview_headline)
            itemView.link.text = itemView.context.getString(R.string.mycar_app_family_overview_button_title)

            setTopImage(headlineImageDrawable = item.headlineImageDrawable)
            loadAppIcon(item.iconUrl)
            // App switcher cards carry no details, so rows left by an earlier family panel binding
            // of this reused holder are removed.
            itemView.details_list.removeAllViews()

            registerLinkListener(itemView, deepLinkProvider, item.link, "mercedes_me_apps_card")
        } else if (cardItem is FamilyPanelCardItem) {
            val item = cardItem

            val flyPanel = item.item
            itemView.text_title.text = flyPanel.title
            itemView.text_body.text = flyPanel.body
            itemView.link.text = flyPanel.actionTitle

            // Only image panels have a headline URL; for any other panel, setTopImage() with no
            // arguments leaves the top image hidden.
            if (flyPanel is FamilyPanel.ImagePanel) {
                setTopImage(topImageUrl = flyPanel.headlineImageUrl)
            } else {
                setTopImage()
            }

            addListEntries(flyPanel)

            registerLinkListener(itemView, deepLinkProvider, flyPanel.actionLink, "app_card")
            // The sub-headline label comes from the family member's own string resource rather
            // than from the panel data.
            itemView.text_sub_headline.text = itemView.context.getString(item.familyMember.getHeadlineLabelRes())

            // If no icon URL is found, loadAppIcon loads nothing.
            loadAppIcon(getIconForPanelProvider(item.familyMember))
        }
    }

    private fun addListEntries(panel: FamilyPanel) {
        if (panel is FamilyPanel.TablePanel) {
            // Cleared before adding, so binding the same holder again does not duplicate rows;
            // each detail becomes one inflated row whose icon Glide loads from the entry's URL.
            itemView.details_list.removeAllViews()
            for (entry in panel.details) {
                val view = View.inflate(itemView.context, R.layout.list_item_textview, null)
                Glide.with(view.context)
                    .load(entry.imageUrl)
                    .into(view.findViewById<ImageView>(com.ixrerex.nv.R.id.icon))
                view.findViewById<TextView>(R.id.title).text = entry.title
                itemView.details_list.addView(view)
            }
            itemView.details_list.visibility = View.VISIBLE
        } else {
            itemView.details_list.visibility = View.GONE
        }
    }

    /**
     * Setting the listener replaces any listener left by an earlier bind, so a tap always acts on
     * the most recently bound link; trackingFrom tells the tracking event which kind of card was
     * tapped.
     */
    private fun registerLinkListener(itemView: View, deepLinkProvider: DeepLinkProvider, deepLink: DeepLink, trackingFrom: String) {
        itemView.context?.let { context ->
            itemView.link_area.setOnClickListener {
                // An empty link id means there is nothing to open, so a toast is shown and no
                // event is tracked.
                if (deepLink.id.isNotEmpty()) {
                    deepLinkProvider.openDeepLink(context, deepLink)
                    val appFamilyApp = deepLink.toAppFamilyApp()

                    MBTrackingService.trackEvent(
                        MyStarEvent.AppFamilyAppOpen(appFamilyApp, trackingFrom)
                    )
                } else {
                    itemView.context.toast("No link available")
                }
            }
        }

    }

    // A URL takes precedence over a drawable resource; with neither, the image stays hidden.
    private fun setTopImage(topImageUrl: String? = null, @DrawableRes headlineImageDrawable: Int? = null) {
        // Hidden first, so when neither argument is given, an image from an earlier binding is not
        // left showing.
        itemView.top_image.visibility = View.GONE
        topImageUrl?.let { url ->
            Glide.with(itemView.context)
                .load(url)
                .into(itemView.top_image)
            itemView.top_image.visibility = View.VISIBLE
        } ?: headlineImageDrawable?.let { image ->
            itemView.top_image.setSrcImageDrawable(image)
            itemView.top_image.visibility = View.VISIBLE
        }
    }

    private fun loadAppIcon(iconUrl: String?) {
        // The card corner radius, in pixels, is passed to the loader so the app icon is drawn
        // rounded.
        val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.home_border_radius_card)
        iconUrl?.let {
            (itemView.icon_app_icon as RoundedLoadableImage).loadImageFromUrl(it, radius)
        }
    }

    /**
     * Looks up the registry entry for the provider, takes its applicationId, then returns the
     * iconUrl of the first loaded app with that appId; the result is null if any step finds
     * nothing.
     */
    private fun getIconForPanelProvider(provider: FamilyPanelProvider): String? {
        return familyPanelsRegistry.getDataProviderById(provider)
            ?.applicationId?.let { appId ->
                MBDeepLinkKit.appService().loadAppsAndDeepLinks()?.firstOrNull {
                    appId == it.appId
                }?.iconUrl
            }
    }

    /**
     * Resets the rounded app icon view when the holder is recycled, before it is bound again.
     */
    override fun onViewRecycled() {
        (itemView.icon_app_icon as RoundedLoadableImage).reset()
    }
}

/*
 * Renders the survey card by reusing the app-switcher view holder and the shared app info card
 * layout. The base bind runs first, then this class overwrites the texts with fixed survey strings
 * and hides the app icon and the link-out icon. Tapping the card opens the first survey deep link
 * in the item's app list, with a marketing fallback target. The deep link provider is injected
 * lazily from the Koin root scope.
 */
package com.ixtatia.mycar.screen.home.items.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherViewHolder
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.extension.isSurveyLink
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage

import com.ixtatia.mbdeeplinkkit.common.FallbackTarget

class SurveyViewHolder(itemView: View, commandQueue: SingleLiveEvent<Command>) : AppSwitcherViewHolder(itemView, commandQueue) {
    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        // Any other item type keeps only the base class binding.
        val item = (homeItem as? SurveyItem) ?: return
        itemView.findViewById<MBHeadline6TextView>(R.id.text_sub_headline).text = itemView.context.getString(R.string.mycar_home_widget_us_internal_survey_link_headline)
        itemView.findViewById<MBHeadline6TextView>(R.id.text_title).text = itemView.context.getString(R.string.mycar_home_widget_us_internal_survey_link_title)
        itemView.findViewById<MBBody2TextView>(R.id.text_body).text = itemView.context.getString(R.string.mycar_home_widget_us_internal_survey_link_description)

        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the link-out
        // icon below.
        itemView.findViewById<RoundedLoadableImage>(R.id.icon_app_icon).visibility = View.INVISIBLE
        itemView.findViewById<MBBody1TextView>(R.id.link).text = itemView.context.getString(R.string.mycar_home_widget_us_internal_survey_link_cta_label)

        // The app list is read at tap time, so a list posted after binding is still used. If the
        // list is null or no entry has a survey link, the tap does nothing.
        itemView.setOnClickListener {
            item.apps.value?.firstOrNull { it.link.isSurveyLink() }?.let {
                deepLinkProvider.openDeepLink(itemView.context, it.link, FallbackTarget.MARKETING)
            }
        }

        itemView.findViewById<ImageView>(R.id.is_linkout_icon).visibility = View.GONE
    }

    /**
     * Resolved lazily on first access, which happens inside the click listener, not during bind.
     */
    private val deepLinkProvider: DeepLinkProvider by getKoin().rootScope.inject()

    companion object {
        // Inflates without attaching to the parent, leaving the RecyclerView to add the view
        // itself.
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): SurveyViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_home_app_info_card, parent, false)
            return SurveyViewHolder(view, commandQueue)
        }
    }
}

/*
 * Shows journey statistics in three sections (overview, from start and from reset) and rebuilds
 * them from each view state the view model emits. Every emission clears each section's listing,
 * adds one line view per entry that is not INVALID, and then hides the last line's bottom divider.
 * Each section's headline and divider are shown only when its entry list is not empty. Two shadow
 * dividers appear only between sections that are present.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.JourneyLineView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Journeys dialog fragment displays values about the driving progress.
 */
class JourneysDialog : BaseDialogFragment<JourneysViewModel>() {
    override var hasGreyVisualArea = false
    override val titleRes: Int = R.string.mycar_leafpage_journeys_title

    override fun createViewModel() = getViewModel<JourneysViewModel>()

    override val layoutRes = R.layout.dialog_journeys

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observeFilterNotNull(this) {

            // Clearing first makes a new state replace the previous lines instead of appending to
            // them.
            requireView().findViewById<LinearLayout>(R.id.overview_listing).removeAllViews()
            // Visibility depends on the list size, not on how many lines survive the INVALID
            // filter. A section whose entries are all INVALID therefore still shows its headline
            // and divider over an empty listing.
            val hasOverview = it.overviewEntries.isNotEmpty()
            if (hasOverview) {
                addLinesToView(requireView().findViewById(
                        R.id.overview_listing), it.overviewEntries)
            }
            requireView().findViewById<TextView>(R.id.overview_headline).isVisible = hasOverview
            requireView().findViewById<View>(R.id.overview_divider).isVisible = hasOverview

            requireView().findViewById<LinearLayout>(R.id.from_start_listing).removeAllViews()
            val hasFromStart = it.fromStartEntries.isNotEmpty()
            if (hasFromStart) {
                addLinesToView(requireView().findViewById(
                        R.id.from_start_listing), it.fromStartEntries)
            }

            requireView().findViewById<TextView>(R.id.from_start_headline).isVisible = hasFromStart
            requireView().findViewById<View>(R.id.from_start_divider).isVisible = hasFromStart
            requireView().findViewById<LinearLayout>(R.id.from_reset_listing).removeAllViews()
            val hasFromReset = it.fromResetEntries.isNotEmpty()
            if (hasFromReset) {
                addLinesToView(requireView().findViewById(
                        R.id.from_reset_listing), it.fromResetEntries)
            }
            requireView().findViewById<TextView>(R.id.from_reset_headline).isVisible = hasFromReset
            requireView().findViewById<View>(R.id.from_reset_divider).isVisible = hasFromReset
            // The first shadow separates the overview from the from-start section, so it needs
            // both.
            requireView().findViewById<View>(R.id.divider_shadow_first).isVisible = it.overviewEntries.isNotEmpty() && it.fromStartEntries.isNotEmpty()
            // The second shadow sits above the from-reset section and needs at least one earlier
            // section. For example, overview and from-reset entries alone leave the first shadow
            // hidden and the second shown.
            requireView().findViewById<View>(R.id.divider_shadow_second).isVisible = it.fromResetEntries.isNotEmpty() &&
                    (it.overviewEntries.isNotEmpty() || it.fromStartEntries.isNotEmpty())
        }
    }

    /**
     * Appends lines in list order, skipping INVALID entries; it only adds views, so it relies on
     * the listing being cleared beforehand.
     */
    private fun addLinesToView(listingLayout: LinearLayout, entries: List<JourneyViewVal>) {
        entries.forEach {
            if (it.state != JourneyViewValState.INVALID) {
                listingLayout.addView(
                        JourneyLineView(listingLayout.context, null, 0, it))
            }
        }
        removeLastBottomDivider(listingLayout)
    }

    /**
     * Hides the final child's bottom divider so the list does not end with a separator. An empty
     * listing is left alone, and a child without that view is skipped by the safe call.
     */
    private fun removeLastBottomDivider(listingLayout: LinearLayout) {
        if (listingLayout.childCount > 0) {
            listingLayout[listingLayout.childCount - 1].findViewById<View>(com.ixtatia.ris.enterprise.rcp.R.id.divider_bottom)
                    ?.isVisible = false
        }
    }
}

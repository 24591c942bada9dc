/*
 * Shows the vehicle's warnings as a list of tappable rows inside a dialog. The dialog observes the
 * view model's warnings list and rebuilds the row container whenever a different list arrives.
 * After the new rows are laid out, it checks whether the scroll view can scroll, and uses that to
 * toggle divider shadows and the title header line. Tapping a row asks the view model to open the
 * leaf page for that warning's line type.
 */
package com.ixtatia.mycar.screen.leafpage.warnings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import org.koin.android.viewmodel.ext.android.getViewModel

class WarningsDialog : BaseDialogFragment<WarningsViewModel>() {

    override val titleRes: Int
        get() = R.string.mycar_leaf_warnings_title

    /**
     * Holds the last list that was rendered; comparing with == means a list with equal elements
     * skips the rebuild and keeps the existing rows.
     */
    private var cachedStatusLineItems: List<StatusLineItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status line view is hidden in this dialog, because the warnings are listed as rows
        // instead.
        requireView().findViewById<StatusLineView>(R.id.status_line_view).visibility = View.GONE
        viewModel.warnings.observeFilterNotNull(this) { statusItems ->
            if (cachedStatusLineItems == statusItems) return@observeFilterNotNull
            cachedStatusLineItems = statusItems
            // The container is cleared first so that rows from the previous list are not kept
            // alongside the new ones.
            requireView().findViewById<LinearLayout>(R.id.warning_items).removeAllViews()
            statusItems.forEach {
                requireView().findViewById<LinearLayout>(R.id.warning_items).addView(
                    createRow(it)
                )
            }
            // Posting defers the check until after the new rows are laid out, since
            // canScrollVertically measured earlier would still reflect the old content.
            requireView().findViewById<LinearLayout>(R.id.warning_items).post {
                updateShadowsAndDivider()
            }
        }
    }

    private fun createRow(statusLineItem: StatusLineItem): View {
        // Inflated with a null parent, so the row is built detached and only attached when the
        // observer adds it to the container.
        return View.inflate(context, R.layout.item_warning, null).apply {
            findViewById<ImageView>(com.ixtatia.ris.mercedesme.kr.android.R.id.line_icon)
                .setSrcImageDrawable(statusLineItem.iconRes)
            with(findViewById<DoubleTextRow>(com.ixtatia.ris.mercedesme.kr.android.R.id.double_text_row)) {
                // The right-hand text, which is the item value, is coloured with the warning
                // colour.
                setRightColor(R.color.text_warning)
                setTexts(statusLineItem.itemLabel, statusLineItem.itemValue)
            }
            // Each row captures its own item, so a tap navigates to the leaf page command for that
            // item's line type.
            setOnClickListener {
                viewModel.openLeafPageForWarning(
                    statusLineItem.lineType.getLeafPageNavigationCommand(true)
                )
            }
        }
    }

    private fun updateShadowsAndDivider() {
        val scrollView = requireView().findViewById<ScrollView>(R.id.scroll_view)
        scrollView?.run {
            // Negative direction checks upward and positive checks downward, so the shadows show
            // whenever the content overflows in either direction.
            val shouldShowDivider = scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)
            requireView().findViewById<View>(R.id.visual_area_divider_shadow)?.isVisible = shouldShowDivider
            requireView().findViewById<View>(R.id.action_view_divider_shadow)?.isVisible = shouldShowDivider
            // The header line is hidden or shown together with the shadows, using the same flag.
            hideTitleHeaderLine(shouldShowDivider)
        }
    }

    override val layoutRes: Int = R.layout.dialog_warnings

    override fun createViewModel() = getViewModel<WarningsViewModel>()
}

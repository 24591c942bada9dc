/*
 * Base dialog fragment for view models without blocking checks. All of its setup runs in
 * onViewCreated after the superclass has built the view. It drives the loading spinner from the
 * view model's isLoading. It shows or hides three divider views according to two overridable
 * flags.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R

abstract class BaseNoStatusBarDialog<VM : BaseNbsDialogViewModel> : BaseDialogFragment<VM>() {
    override var hasGreyVisualArea = false
    open val hasStatusLineDivider = false
    open val hasTopShadowDivider = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // The safe call skips layouts that have no loading spinner.
            requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator)?.isVisible = it
        })
        // These three lookups have no null check, so the layout must contain each id.
        requireView().findViewById<View>(R.id.preview_divider_shadow).visibility = if (hasTopShadowDivider) View.VISIBLE else View.GONE
        // hasStatusLineDivider controls both this shadow and the image divider below.
        requireView().findViewById<View>(R.id.visual_area_divider_shadow).visibility = if (hasStatusLineDivider) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.img_divider).visibility = if (hasStatusLineDivider) View.VISIBLE else View.GONE
    }
}

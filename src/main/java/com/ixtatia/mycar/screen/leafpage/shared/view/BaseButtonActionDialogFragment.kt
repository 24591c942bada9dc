/*
 * Binds the view with id sliding_action_bar to the view model when the view is created, and again
 * each time the view model fires actionButtonForceRefresh. Every binding shows the bar and applies
 * the current bar config again. Observers for state, visibility and the selected button are
 * attached only when the bar found differs from the one already observed. This stops repeated
 * refreshes from adding duplicate observers to the same view.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

abstract class BaseButtonActionDialogFragment<VM : BaseButtonActionDialogViewModel> : BaseActionDialogFragment<VM>() {

    /**
     * Holds the bar that the observers were last attached to. It is compared by identity so that a
     * new view after recreation gets fresh observers.
     */
    private var observedActionBar: CommandActionBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // This uses the fragment as lifecycle owner rather than viewLifecycleOwner. A refresh
            // event rebinds only when getContentIfNotHandled returns content that has not been
            // handled yet.
            actionButtonForceRefresh.observeFilterNotNull(this@BaseButtonActionDialogFragment) {
                it.getContentIfNotHandled()?.let {
                    setupActionView()
                }
            }
        }
        // The first binding runs after the refresh observer is registered, so both paths go
        // through the same setupActionView.
        setupActionView()
    }

    private fun setupActionView() {
        // view!! throws if the fragment has no view at this point. A layout without the bar is
        // handled by the null check below.
        val slideView = view!!.findViewById<CommandActionBar>(R.id.sliding_action_bar)
        if (slideView != null) {
            // The bar is made visible on every bind; the actionButtonVisibility observer can hide
            // it again afterwards.
            slideView.isVisible = true
            slideView.bind(viewModel.getActionBarConfig(), viewModel)
            // The same bar instance across refreshes keeps its existing observers. A different
            // instance, for example after the view is recreated, gets new ones.
            if (observedActionBar !== slideView) {
                observedActionBar = slideView
                val actionButtonState = viewModel.actionButtonState
                // These observers use viewLifecycleOwner, so they stop when the view is destroyed.
                actionButtonState.observeFilterNotNull(viewLifecycleOwner) {
                    slideView.setState(it)
                }
                viewModel.actionButtonVisibility.observeFilterNotNull(viewLifecycleOwner) {
                    slideView.isVisible = it
                }
                viewModel.selectedActionbarConfig.observeFilterNotNull(viewLifecycleOwner) {
                    slideView.setSelectedState(it)
                }
            }
        }
    }
}

/*
 * Dialog fragment base for settings screens that forwards retrieved settings to an observer
 * supplied by the subclass and reacts to commands from the view model's queue. A RetrievalStatus
 * enables the save button only on success, and Dismiss closes the dialog. AdjustForMultiStatusLine
 * adds a top margin to whichever of the fixed preview or the scroll view is visible. Cancel
 * behaves like close, and save hands off to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

abstract class BaseRcpDialogFragment<T, VM : BaseRcpDialogViewModel<T, *, *>> : BaseNoStatusBarDialog<VM>() {
    /**
     * This observer is read in onViewCreated, so it must be ready by then.
     */
    abstract val settingObserver: LiveEventObserver<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.settingsRetrieved.observe(viewLifecycleOwner, settingObserver)
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Command.RcpCommand.RetrievalStatus -> {
                    requireView().findViewById<MBPrimaryTextButton>(R.id.btn_save_text).isEnabled = it.isSuccess
                }
                is Command.RcpCommand.Dismiss -> onCloseButtonClicked()
                is Command.RcpCommand.AdjustForMultiStatusLine -> adjustMarginForMultiStatusLine()
                else -> Unit
            }
        })
    }

    private fun adjustMarginForMultiStatusLine(){
        val marginTop = resources.getDimensionPixelSize(R.dimen.mb_margin_large)
        // The visible preview gets the margin; otherwise the scroll view gets it.
        if(requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).visibility  == View.VISIBLE){
            val params = requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).layoutParams as ConstraintLayout.LayoutParams
            // Sets the top to the mb_margin_large size in pixels and resets the left, right and
            // bottom margins to zero.
            params.setMargins(0, marginTop, 0,0)
            // Assigning the params back makes the view lay itself out again with the new margin.
            requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).layoutParams = params
        }
        else{
            val params = requireView().findViewById<ScrollView>(R.id.scroll_view).layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, marginTop, 0,0)
            requireView().findViewById<ScrollView>(R.id.scroll_view).layoutParams = params
        }
    }

    /**
     * Cancel dismisses the dialog the same way as the close button, without saving.
     */
    override fun onCancelClicked() {
        onCloseButtonClicked()
    }

    override fun onSaveClicked() {
        viewModel.onSaveSettingsClicked()
    }
}

/*
 * Connects a polling view model to its screen. When the view model's polling emits
 * `updateCaseBuilderScreenIfPossible`, the fragment asks its parent to reload SVH data. When an
 * error pop-up command arrives on the command queue, the fragment shows it as a dialog. Subclasses
 * pick the concrete view model type through `T`.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

/**
 * Base fragment to be inherited from if periodic SVH polling is required.
 */
abstract class BaseStolenVehicleHelpPollingFragment<T : BaseStolenVehicleHelpPollingViewModel> :
    BaseFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateCaseBuilderScreenIfPossible.observeFilterNotNull(this) {
            // The parent reload runs only when `contentIfNotHandled` yields a value.
            if (it.contentIfNotHandled != null){
                // The safe cast gives null when the parent is not a `TheftCaseBuildingListener`,
                // so no reload happens.
                val parentTheftCaseBuildingListener = parentFragment as? TheftCaseBuildingListener
                parentTheftCaseBuildingListener?.loadSvhData()
            }
        }

        observeForErrorPopup()
    }

    private fun observeForErrorPopup() {
        // Observing with `viewLifecycleOwner` ties the observer to the view's lifetime.
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Command.PopUp.Error -> {
                    val dialog = MBDialogFragment.Builder().apply {
                        withTitle(getString(it.titleRes))
                        withMessage(it.text)
                        withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                    }.build()
                    // Commands other than `PopUp.Error` fall through and are ignored.
                    dialog.show(parentFragmentManager, null)
                }
                else -> Unit
            }
        })
    }

}

/*
 * Shows the stolen vehicle help leaf page dialog, inflating its action area into a view stub and
 * wiring two entry points. Tapping the explanation text or receiving a tutorial event from the
 * view model opens a paged onboarding popup with close and next buttons. The primary button
 * instead queues a navigation command to the quick onboarding. The view model comes from Koin, and
 * each of its tutorial events is acted on at most once.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createStolenVehicleHelpOnboardingPages
import org.koin.android.viewmodel.ext.android.getViewModel

class StolenVehicleHelpDialog : BaseDialogFragment<StolenVehicleHelpViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title

    override fun createViewModel(): StolenVehicleHelpViewModel = getViewModel()

    override val layoutRes: Int = R.layout.dialog_stolen_vehicle_help

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById(R.id.action_view_stub) as ViewStub?)?.run {
            layoutResource = R.layout.item_bottom_stolen_vehicle_help_dialog
            inflate()
        }

        val explanationTextView = requireView().findViewById<TextView>(R.id.txt_service_explanation)
        // This listener and the tutorial event below both lead to the same popup.
        explanationTextView.setOnClickListener {
            showTutorial()
        }

        val stolenVehicleButton = requireView().findViewById<MBPrimaryButton>(R.id.btn_stolen_vehicle_help)
        stolenVehicleButton.setOnClickListener {
            viewModel.commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding())
        }

        viewModel.showTutorialEvent.observeFilterNotNull(this) {
            // contentIfNotHandled yields null once an event has been consumed, so a replayed
            // event, for example after the view is recreated, does not reopen the tutorial.
            it.contentIfNotHandled ?: return@observeFilterNotNull
            showTutorial()
        }
    }

    private fun showTutorial() {
        // The popup is shown on the parent fragment manager under POPUP_TAG, and its button titles
        // reuse the emergency key tutorial strings.
        MBViewpagerDialogFragment.Builder().apply {
            withPages(createStolenVehicleHelpOnboardingPages(resources))
            withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
            withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
        }.build().show(parentFragmentManager, POPUP_TAG)
    }

    companion object {

        /**
         * Fragment tag under which the tutorial popup is shown.
         */
        const val POPUP_TAG = "STOLEN_VEHICLE_POPUP_TAG"
    }
}

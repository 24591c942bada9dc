/*
 * Shows the stolen vehicle help quick onboarding dialog, with its title, its layout and a view
 * model obtained through Koin. Once the view exists, it inflates the bottom action area and then
 * wires three controls. The continue button starts a theft case while showing a loading state. A
 * text link opens a bullet-point popup about service deactivation. The close icon clears the whole
 * leaf page dialog stack.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.MBPrimaryButtonWithProgress
import com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class StolenVehicleHelpQuickOnboardDialog : BaseDialogFragment<StolenVehicleHelpQuickOnboardViewModel>() {
    override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title

    override val layoutRes: Int
        get() = R.layout.dialog_stolen_vehicle_help_quick_onboard

    override fun createViewModel() = getViewModel<StolenVehicleHelpQuickOnboardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action area is inflated first, so its views exist before the lookups below. The safe
        // call skips this step when no stub with this id is found.
        requireView().findViewById<ViewStub>(R.id.action_view_stub)?.apply {
            layoutResource = R.layout.item_bottom_stolen_vehicle_help_quick_onboard_dialog
            inflate()
        }
        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.btn_svh_quick_onboard_continue).setOnClickListener {
            // Loading is switched on at once. The callback passed to initTheftCase switches it
            // off, and the view model decides when that callback runs.
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.btn_svh_quick_onboard_continue).isLoading(true)
            viewModel.initTheftCase { requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.btn_svh_quick_onboard_continue).isLoading(false) }
        }

        requireView().findViewById<TextView>(R.id.txt_more_details_service_deactivation).setOnClickListener {
            this.openServiceDeactivationPopupInfo()
        }

        requireView().findViewById<ImageView>(R.id.btn_close_icon)?.setOnClickListener {
            LeafPageNavigator.clearDialogStack(activity)
        }
    }

    /**
     * Swiping the dialog away does the same as the close icon: it clears the whole dialog stack,
     * not only this dialog.
     */
    override fun onSwipeToDismissPerformed() {
        LeafPageNavigator.clearDialogStack(activity)
    }

    private fun openServiceDeactivationPopupInfo() {
        val bulletPoints = ArrayList<String>()
        bulletPoints.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_search))
        bulletPoints.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_aux))
        bulletPoints.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_charging))
        bulletPoints.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_precon))
        bulletPoints.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_res))

        // The popup is shown through the child fragment manager with no tag, so it belongs to this
        // dialog.
        MBBulletPointDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_body))
            .withBulletPoints(bulletPoints)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_close))
            .build().show(childFragmentManager, null)
    }
}

/*
 * Shows a stolen-vehicle case's support contact data in input fields and lets the user cancel the
 * case or call the police or support. Each time the view model emits a view state, the fields are
 * filled, the PIN-required overlay is hidden, the data section is shown and the parent fragment is
 * asked to show its call action. The overlay's enter-PIN button stays in progress until
 * loadSecretSvhData calls back. Cancelling opens a dialog, and its confirm path calls
 * cancelTheftCase with the cancel button disabled until the callback returns.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.CallActionButtonDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.MBPrimaryButtonWithProgress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.PinRequiredOverlayView
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import org.koin.android.viewmodel.ext.android.getViewModel

class SupportContactOverviewFragment : BaseStolenVehicleHelpPollingFragment<SupportContactOverviewViewModel>() {
    /**
     * Koin's getViewModel resolves the instance, so this view model type must be declared in a
     * Koin module.
     */
    override fun createViewModel(): SupportContactOverviewViewModel = getViewModel()

    override val layoutRes: Int = R.layout.fragment_svh_support_contact_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every emitted state, so the fields, the overlay and the data section always
        // follow the latest state.
        viewModel.viewState.observeFilterNotNull(this) {
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_tan).setValue(it.tan)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_license_plate).setValue(it.licensePlate)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_birthday).setValue(it.birthday)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_vin).setValue(it.vinOrFin)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_case_id).setValue(it.caseId)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_vehicle_model).setValue(it.vehicleModel)
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_color).setValue(it.color)

            // A null or empty case id, such as "", removes the field and its space from the
            // layout.
            view.findViewById<InputFieldWithTitle>(R.id.input_support_contact_case_id).visibility =
                if (it.caseId.isNullOrEmpty()) View.GONE else View.VISIBLE

            view.findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay).visibility =
                View.GONE

            view.findViewById<ConstraintLayout>(R.id.support_contact_data).visibility = View.VISIBLE

            (parentFragment as? TheftCaseBuildingListener)?.showCallContainerAction()
        }
        view.findViewById<MBSecondaryButton>(R.id.support_contact_cancel_button).setOnClickListener {
            showCancelCasePopup()
        }

        // The button is looked up inside the overlay, not from the fragment root.
        view.findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay).findViewById<MBPrimaryButtonWithProgress>(
            R.id.btn_enter_pin
        ).setOnClickListener {
            view.findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay).findViewById<MBPrimaryButtonWithProgress>(
                R.id.btn_enter_pin
            ).isLoading(true)
            // The button leaves its loading state only when this callback runs.
            viewModel.loadSecretSvhData {
                view.findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay).findViewById<MBPrimaryButtonWithProgress>(
                    R.id.btn_enter_pin
                ).isLoading(false)
            }
        }
    }

    /**
     * The dialog offers closing the case, dismissing it, or dialing the police or support number.
     */
    private fun showCancelCasePopup() {
        val callPolice = getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_call)
        val callSoC = getString(R.string.mystar_leafpage_svh_infopopup_cancel_soc_call)
        val dialog = CallActionButtonDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_svh_infopopup_cancel_soc_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_infopopup_cancel_soc_text))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_cancel_soc_close_case)) { dialog ->
                dialog.dismiss()
                // The dialog is dismissed before the cancel request starts, so the spinner on the
                // screen shows the progress.
                executeCancelTheftCase()
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_cancel_soc_cancel))
            .withActionButton(
                CallActionButtonDialogFragment.CallActionButton(callPolice) {
                    // The number is loaded on tap; if the fragment has lost its context by the
                    // time it arrives, no dial intent is started.
                    viewModel.loadPolicePhoneNumber { phoneNumber -> context?.let { it.startDialIntent(phoneNumber) } }
                },
                CallActionButtonDialogFragment.CallActionButton(callSoC) {
                    viewModel.loadSocPhoneNumber { phoneNumber -> context?.let { it.startDialIntent(phoneNumber) } }
                },
            )
            .build()
        // The parent's fragment manager hosts the dialog, and no tag is given.
        dialog.show(parentFragmentManager, null)
    }

    private fun executeCancelTheftCase() {
        setLoadingState(true)
        // When the callback reports true, the dialog stack is cleared and the service activation
        // overview opens; in both cases the loading state is reset.
        viewModel.cancelTheftCase { isOldCallToCancel ->
            if (isOldCallToCancel) {
                LeafPageNavigator.clearDialogStack(activity, false)
                // requireContext needs the fragment to be attached when this callback runs.
                MBCarKit.openServiceActivationOverview(requireContext())
            }
            // setLoadingState uses a safe call on view, so it does nothing once the view is
            // destroyed.
            setLoadingState(false)
        }
    }

    private fun setLoadingState(loading: Boolean) {
        view?.findViewById<MBLoadingSpinner>(R.id.support_contact_cancel_button_progress)?.setVisibleOrInvisible(
            loading
        )
        // Disabling the button while the spinner shows stops a second cancel request from
        // starting.
        view?.findViewById<MBSecondaryButton>(R.id.support_contact_cancel_button)?.isEnabled = !loading
    }
}

/*
 * Dialog that fills read-only fields from the view model's state and offers three actions that
 * call back into the view model. On creation it inflates the bottom action layout and then
 * subscribes to the state. Each state it receives fills the fields, hides the PIN overlay and
 * reveals the data area and action bar. The fact-sheet link shows a spinner until the PDF callback
 * returns and then opens the file if there is one. The call button dials the number it is given,
 * and the PIN button shows a loading state until loadSecretSvhData calls back.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.MBPrimaryButtonWithProgress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.PinRequiredOverlayView
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent

import org.koin.android.viewmodel.ext.android.getViewModel

class StolenVehicleHelpContactExpertsDialog :
    BaseDialogFragment<StolenVehicleHelpContactExpertsViewModel>() {

    override val layoutRes = R.layout.fragment_svh_contact_experts

    override val titleRes: Int = R.string.mystar_leafpage_svh_support_contact_experts_title

    /**
     * Resolved through Koin's getViewModel, so the instance comes from the dependency graph rather
     * than being constructed here.
     */
    override fun createViewModel(): StolenVehicleHelpContactExpertsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After inflate() the stub is removed from the hierarchy, so a later lookup by this id
        // returns null; the safe call then skips the block.
        requireView().findViewById<ViewStub>(R.id.action_view_stub)?.apply {
            layoutResource = R.layout.item_bottom_stolen_vehicle_help_context_experts_dialog
            inflate()
        }
        // Each emission overwrites all seven fields, so a later state with a null field passes
        // that null to setValue instead of keeping the earlier value.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_tan).apply {
                setValue(it.tan)
            }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_license_plate)
                .apply {
                    setValue(it.licensePlate)
                }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_birthday)
                .apply {
                    setValue(it.birthday)
                }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_vin)
                .apply {
                    setValue(it.vinOrFin)
                }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_case_id)
                .apply {
                    setValue(it.caseId)
                    // Only the case ID row is hidden for a null or empty value: caseId = "" hides
                    // it, caseId = "42" shows it. The other rows keep their visibility.
                    isVisible = !it.caseId.isNullOrEmpty()
                }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_vehicle_model)
                .apply {
                    setValue(it.vehicleModel)
                }
            requireView().findViewById<InputFieldWithTitle>(R.id.input_contact_experts_color)
                .apply {
                    setValue(it.color)
                }

            requireView().findViewById<ConstraintLayout>(R.id.contact_experts_data)?.apply {
                // The condition holds only while the data area is still hidden, in practice for
                // the first state. It must run before the visibility switch below, or it would
                // never be true.
                if (visibility != View.VISIBLE) checkForScrollIndicator()
            }

            // Receiving any state swaps the PIN prompt for the data area and the action bar.
            requireView().findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay)?.isVisible =
                false
            requireView().findViewById<ConstraintLayout>(R.id.contact_experts_data)?.isVisible = true
            requireView().findViewById<FrameLayout>(R.id.view_action)?.isVisible = true
        }

        requireView().findViewById<TextView>(R.id.tv_contact_experts_fact_sheet_download)
            .setOnClickListener {
                // The link is hidden and disabled before the request starts, so it cannot be
                // tapped again while the PDF is loading.
                showPdfLoadingProgress(true)
                viewModel.loadPoliceDataPdf { file ->
                    showPdfLoadingProgress(false)
                    // A null file only restores the link. A null context, as when the dialog has
                    // been detached meanwhile, skips opening.
                    file?.let { context?.startFileOpening(it) }
                }
            }

        requireView().findViewById<MBPrimaryButton>(R.id.btn_contact_experts_call_support)
            .setOnClickListener {
                // The dial intent starts only if context is still non-null when the callback runs.
                viewModel.loadSocPhoneNumber { phoneNumber -> context?.startDialIntent(phoneNumber) }
            }

        requireView().findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay) // enter pin
            .findViewById<MBPrimaryButtonWithProgress>(R.id.btn_enter_pin).setOnClickListener {
                // The loading flag brackets loadSecretSvhData: it is set here and cleared in its
                // callback. The overlay itself is hidden only by the state observer above.
                requireView().findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay) // enter pin
                    .findViewById<MBPrimaryButtonWithProgress>(R.id.btn_enter_pin).isLoading = true
                viewModel.loadSecretSvhData {
                    requireView().findViewById<PinRequiredOverlayView>(R.id.support_contact_pin_required_overlay) // enter pin
                        .findViewById<MBPrimaryButtonWithProgress>(R.id.btn_enter_pin).isLoading =
                        false
                }
            }
    }

    /**
     * Uses view? rather than requireView() because it runs from the PDF callback, which may arrive
     * after the view is destroyed; in that case each call is skipped.
     */
    private fun showPdfLoadingProgress(isLoading: Boolean) {
        view?.findViewById<MBLoadingSpinner>(R.id.progress_loading_contact_experts_pdf_download)
            ?.setVisibleOrInvisible(isLoading)
        view?.findViewById<TextView>(R.id.tv_contact_experts_fact_sheet_download)
            ?.setVisibleOrInvisible(!isLoading)
        view?.findViewById<TextView>(R.id.tv_contact_experts_fact_sheet_download)?.isEnabled =
            !isLoading
    }
}

/*
 * Shows the recorded vehicle details for a police report, offers a downloadable fact-sheet file,
 * and lets the user withdraw the theft case through a confirmation dialog. Data flows one way,
 * from the view model's view state into four read-only input fields. Each user action calls a view
 * model method with a callback, and that callback clears the matching loading indicator before it
 * opens a file, dials a number or navigates. The file link and the cancel button each have their
 * own loading state, so one can be busy while the other stays usable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.CallActionButtonDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening

import java.io.File

import org.koin.android.viewmodel.ext.android.getViewModel

class PoliceContactOverviewFragment : BaseStolenVehicleHelpPollingFragment<PoliceContactOverviewViewModel>() {


    /**
     * Resolved from Koin; the rest of the class reaches it through viewModel.
     */
    override fun createViewModel() = getViewModel<PoliceContactOverviewViewModel>()

    override val layoutRes = R.layout.fragment_svh_police_contact_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null states are filtered out, so the fields keep their last values until a non-null
        // state arrives.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<InputFieldWithTitle>(R.id.input_police_contact_license_plate).setValue(it.licensePlate)
            requireView().findViewById<InputFieldWithTitle>(R.id.input_police_contact_vehicle_model).setValue(it.vehicleModel)
            requireView().findViewById<InputFieldWithTitle>(R.id.input_police_contact_vin).setValue(it.vinOrFin)
            requireView().findViewById<InputFieldWithTitle>(R.id.input_police_contact_vehicle_color).setValue(it.color)
        }
        view.findViewById<MBSecondaryButton>(R.id.police_contact_cancel_button).setOnClickListener {
            showCancelCasePopup()
        }
        view.findViewById<TextView>(R.id.tv_police_contact_fact_sheet_download).setOnClickListener {
            // The spinner is shown before the request starts and is hidden in the callback
            // whatever the outcome.
            showPdfLoadingProgress(true)
            viewModel.loadPoliceDataPdf { file: File? ->
                showPdfLoadingProgress(false)
                // A null file means nothing is opened and no message is shown here; context is
                // null-checked because the fragment may have detached before the callback runs.
                file?.let {
                    context?.startFileOpening(file)
                }
            }
        }
    }

    /**
     * Called from asynchronous callbacks, so every lookup uses view?. The link is disabled as well
     * as hidden so that a second download cannot start while one is loading.
     */
    private fun showPdfLoadingProgress(isLoading: Boolean) {
        view?.findViewById<MBLoadingSpinner>(R.id.progress_loading_police_pdf_download)?.setVisibleOrInvisible(isLoading)
        view?.findViewById<TextView>(R.id.tv_police_contact_fact_sheet_download)?.setVisibleOrInvisible(!isLoading)
        view?.findViewById<TextView>(R.id.tv_police_contact_fact_sheet_download)?.isEnabled = !isLoading
    }

    /**
     * Builds a vertical three-button dialog: close the case, cancel, or call the police without
     * closing the case.
     */
    private fun showCancelCasePopup() {
        val callActionButtonDialog = CallActionButtonDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_title))
            withMessage(getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_text))
            withOrientation(DialogButtonOrientation.VERTICAL)
            withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_close_case)) {
                // Dismissing first keeps the dialog from covering the cancel button's loading
                // state.
                it.dismiss()
                executeCancelTheftCase()
            }
            withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_cancel))
            withActionButton(
                CallActionButtonDialogFragment.CallActionButton(
                    getString(R.string.mystar_leafpage_svh_infopopup_cancel_police_call),
                    {
                        // The number is fetched only when the button is tapped, and dialing is
                        // skipped if the fragment has lost its context.
                        viewModel.loadPolicePhoneNumber { phoneNumber ->
                            context?.startDialIntent(phoneNumber)
                        }
                    }
                )
            )
        }
            .build()
        // Shown on the parent manager with no tag, so it cannot be looked up by tag later.
        callActionButtonDialog.show(parentFragmentManager, null)
    }

    private fun executeCancelTheftCase() {
        setLoadingState(true)
        // If the request fails, the user stays on this screen with the button re-enabled. If it
        // succeeds, the dialog stack is cleared and the service activation overview opens.
        viewModel.cancelTheftCase { success ->
            setLoadingState(false)
            if (success) {
                LeafPageNavigator.clearDialogStack(activity, false)
                MBCarKit.openServiceActivationOverview(requireContext())
            }
        }
    }

    /**
     * Uses safe calls like showPdfLoadingProgress, because the cancel callback can arrive after
     * the view is destroyed.
     */
    private fun setLoadingState(isLoading: Boolean) {
        view?.findViewById<MBLoadingSpinner?>(R.id.police_contact_cancel_button_progress)?.let {
            it.setVisibleOrInvisible(isLoading)
        }
        view?.findViewById<MBSecondaryButton>(R.id.police_contact_cancel_button)?.isEnabled = !isLoading
    }
}

/*
 * Runs the first confirmation step of theft case creation, where the user picks a country from a
 * picker dialog. The view state sets up the dialog. Once a country is selected, the fragment fills
 * the country field and tells the parent fragment, if it is a TheftCaseBuildingListener, that the
 * step is done and which language code was chosen. The loading flag switches the field's loading
 * state and the spinner. Tapping the field either starts a data load or opens the dialog at the
 * current index.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class ConfirmationStepOneFragment : BaseStolenVehicleHelpPollingFragment<ConfirmationStepOneViewModel>() {

    /**
     * Assigned in onViewCreated before any observer that uses it is registered.
     */
    private lateinit var dialog: PickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = PickerDialog(view.context)

        viewModel.viewState.observeFilterNotNull(this) {
            // The selection callback is the second parameter; the third keeps its default
            dialog.setup(it.pickerDialogConfig, { position ->
                viewModel.onSpinnerValueChanged(position)
            })

            // Only a non-empty selection completes the step; a null or empty one leaves the field
            // unchanged and the parent is not told.
            if (!it.selectedCountry.isNullOrEmpty()) {
                requireView().findViewById<InputFieldWithTitle>(R.id.case_data_country_selection).setValue(it.selectedCountry)
                (parentFragment as? TheftCaseBuildingListener)?.let { listener ->
                    listener.screenCompleted(Screen.CONFIRMATION_STEP_1)
                    // A missing language code is passed on as an empty string.
                    listener.onCountryCodeSelected(it.selectedCountryLanguageCode ?: "")
                }
            }
        }

        viewModel.isLoadingCountries.observeFilterNotNull(this) {
            requireView().findViewById<InputFieldWithTitle>(R.id.case_data_country_selection).setLoadingState(it)
            requireView().findViewById<MBLoadingSpinner>(R.id.case_data_country_loading).visibility = if (it) View.VISIBLE else View.GONE
        }

        requireView().findViewById<InputFieldWithTitle>(R.id.case_data_country_selection).setOnClickListener {
            // With no countries and no load running, a tap retries loading instead of opening the
            // picker; a null loading value counts as not loading.
            if (viewModel.countryList.isEmpty() && viewModel.isLoadingCountries.value != true) {
                viewModel.loadSvhData()
            } else {
                // Before the first view state arrives, a tap does nothing.
                viewModel.viewState.value?.let { viewState -> dialog.showOnPosition(viewState.currentIndex) }
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_svh_confirmation_1

    override fun createViewModel(): ConfirmationStepOneViewModel = getViewModel()
}

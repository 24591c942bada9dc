/*
 * Shows the second confirmation step of a stolen-vehicle case. Once the view is created, it
 * observes the view model's state and skips null values. It writes the name, birthday, country of
 * residence and preferred language into four input fields, then tells the parent fragment that
 * this step is complete, provided the parent implements TheftCaseBuildingListener.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class ConfirmationStepSecondFragment :
    BaseStolenVehicleHelpPollingFragment<ConfirmationStepSecondViewModel>() {

    override val layoutRes: Int
        get() = R.layout.fragment_svh_confirmation_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null state fills the fields again and reports completion again, so the parent
        // can receive several screenCompleted calls.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<InputFieldWithTitle>(R.id.userdata_data_name)
                .setValue(it.name)
            requireView().findViewById<InputFieldWithTitle>(R.id.userdata_data_birthday)
                .setValue(it.birthday)
            requireView().findViewById<InputFieldWithTitle>(R.id.userdata_data_country_of_residence)
                .setValue(it.countryOfResidence)
            requireView().findViewById<InputFieldWithTitle>(R.id.userdata_data_prefered_language)
                .setValue(it.preferredLanguage)
            (parentFragment as? TheftCaseBuildingListener)?.screenCompleted(Screen.CONFIRMATION_STEP_2)
        }
    }

    /**
     * The view model is resolved through Koin.
     */
    override fun createViewModel(): ConfirmationStepSecondViewModel = getViewModel()
}

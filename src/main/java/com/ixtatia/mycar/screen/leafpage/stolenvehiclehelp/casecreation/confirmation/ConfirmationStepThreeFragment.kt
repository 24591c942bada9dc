/*
 * Shows the vehicle model, licence plate and paint for the third confirmation step. When the view
 * model signals confirmation, it reports the step as completed to the parent flow. The view state
 * fills three input fields, and a separate event triggers the completion callback.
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

class ConfirmationStepThreeFragment : BaseStolenVehicleHelpPollingFragment<ConfirmationStepThreeViewModel>() {

    override val layoutRes: Int = R.layout.fragment_svh_confirmation_3
    override fun createViewModel(): ConfirmationStepThreeViewModel =
        getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new state rewrites all three fields, and the views are looked up again on every
        // emission.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_model).setValue(it.vehicleModel)
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_license_place).setValue(it.licensePlate)
            requireView().findViewById<InputFieldWithTitle>(R.id.vehicle_data_color).setValue(it.paint)
        }
        viewModel.confirmButtonActivated.observeFilterNotNull(this) {
            // Completion is reported only if the parent fragment implements
            // TheftCaseBuildingListener; otherwise the event is consumed with no effect.
            it.contentIfNotHandled?.let {
                (parentFragment as? TheftCaseBuildingListener)?.screenCompleted(Screen.CONFIRMATION_STEP_3)
            }
        }
    }
}

/*
 * Shows the VIN info screen and passes its two clicks to the host fragment: each click calls the
 * view model, which sends a unit event, and the fragment's observers turn it into
 * notifyShowVinAssignment or notifyLegal. Whether the legal button is allowed is fixed when the
 * view model is created, from the fragment arguments, so newInstance must be used to set it.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentVinInfoBinding
import com.ixtatia.mbappfamily.vehicleassignment.BaseAssignVehicleFragment

/** Explains where the VIN of the vehicle is found. */
class AssignVehicleVinInfoViewModel(val isLegalButtonAllowed: Boolean) : ViewModel() {

    /**
     * Starts false, and nothing in this class changes it.
     */
    val progressVisible = androidx.lifecycle.MutableLiveData(false)

    internal val vinEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()
    internal val legalEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()

    fun onVinClicked() = vinEvent.sendEvent()

    fun onLegalClicked() = legalEvent.sendEvent()
}

class AssignVehicleVinInfoFragment :
    BaseAssignVehicleFragment<FragmentAssignmentVinInfoBinding, AssignVehicleVinInfoViewModel>() {

    override val shouldShowCloseButton: Boolean = true

    override fun createViewModel(): AssignVehicleVinInfoViewModel =
        AssignVehicleVinInfoViewModel(arguments?.getBoolean(ARG_LEGAL_ALLOWED) ?: false)

    override fun getLayoutRes(): Int = R.layout.fragment_assignment_vin_info

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAssignmentVinInfoBinding) {
        super.onBindingCreated(binding)
        // Both observers use the fragment as lifecycle owner and are registered after the base
        // class has finished its own binding setup.
        viewModel.vinEvent.observe(this, com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver { notifyShowVinAssignment() })
        viewModel.legalEvent.observe(this, com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver { notifyLegal() })
    }

    companion object {
        private const val ARG_LEGAL_ALLOWED = "arg.assign.vin.info.legal.allowed"

        fun newInstance(allowLegal: Boolean) = AssignVehicleVinInfoFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_LEGAL_ALLOWED, allowLegal) }
        }
    }
}

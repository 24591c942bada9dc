/*
 * Shows the information screen that comes before QR-based vehicle assignment. The legal-allowed
 * flag travels from newInstance through the fragment arguments into the view model factory. Once
 * the binding is created, the view model's two events are forwarded to the base class's notify
 * methods: one starts QR assignment and the other opens legal content.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentQrInfoBinding
import com.ixtatia.mbappfamily.vehicleassignment.BaseAssignVehicleFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class AssignVehicleQrInfoFragment : BaseAssignVehicleFragment<FragmentAssignmentQrInfoBinding, AssignVehicleQrInfoViewModel>() {

    override val shouldShowCloseButton: Boolean = true

    override fun createViewModel(): AssignVehicleQrInfoViewModel {
        // If arguments are missing, for example when the fragment is created without newInstance,
        // the flag defaults to not allowed.
        val allowLegal = arguments?.getBoolean(ARG_LEGAL_ALLOWED) ?: false
        return ViewModelProvider(this, AssignVehicleQrInfoViewModelFactory(allowLegal))
            .get(AssignVehicleQrInfoViewModel::class.java)
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_assignment_qr_info

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAssignmentQrInfoBinding) {
        super.onBindingCreated(binding)
        viewModel.assignWithQrEvent.observe(this, onAssignWithQr())
        viewModel.legalEvent.observe(this, onLegal())
    }

    private fun onAssignWithQr(): LiveEventObserver<Unit> = LiveEventObserver {
        notifyShowQrCodeAssignment()
    }

    private fun onLegal(): LiveEventObserver<Unit> = LiveEventObserver {
        notifyLegal()
    }

    companion object {

        private const val ARG_LEGAL_ALLOWED = "arg.assign.qr.info.legal.allowed"

        /**
         * Storing the flag in the arguments rather than in a field lets it survive when the system
         * recreates the fragment.
         */
        fun newInstance(allowLegal: Boolean): AssignVehicleQrInfoFragment = AssignVehicleQrInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_LEGAL_ALLOWED, allowLegal)
            }
        }
    }
}

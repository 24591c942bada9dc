/*
 * Scans a QR code for vehicle assignment and, instead of the base class's confirmation dialog,
 * hands the scanned text straight to its view model via sendUrl. The view model answers through
 * two events that are observed once the binding exists. A successful assignment is forwarded to
 * the hosting activity's AssignVehicleQrCallback. An error message is shown in a dialog whose OK
 * button resets and restarts the camera. Because the override skips the dialog,
 * pendingQrConfirmation in the base stays false, so the camera still stops and restarts with pause
 * and resume.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentQrCodeReaderBinding
import com.ixtatia.mbappfamily.utils.showInFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class AssignVehicleQrFragment : QRCodeReaderFragment<AssignVehicleQRViewModel>() {

    private var callback: AssignVehicleQrCallback? = null

    /**
     * The view model is scoped to this fragment with its own factory, so the base class's
     * useActivityViewModel flag has no effect here.
     */
    override fun createViewModel(): AssignVehicleQRViewModel =
        ViewModelProvider(this, AssignVehicleQRViewModelFactory(requireContext(), getString(R.string.assign_qr_description)))
            .get(AssignVehicleQRViewModel::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the activity does not implement the interface, and assignment results
        // are then dropped.
        callback = context as? AssignVehicleQrCallback
    }

    override fun onQrCodeFound(qrCode: String) = viewModel.sendUrl(qrCode)

    override fun onBindingCreated(binding: FragmentQrCodeReaderBinding) {
        super.onBindingCreated(binding)
        callback?.onSetToolbarButton(false)
        viewModel.apply {
            vehicleAssignedEvent.observe(this@AssignVehicleQrFragment, onVehicleAssignedEvent())
            errorEvent.observe(this@AssignVehicleQrFragment, onErrorEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    private fun onVehicleAssignedEvent(): LiveEventObserver<AssignVehicleQRViewModel.QrAssignmentEvent> = LiveEventObserver {
        callback?.onVehicleAssignedByQrCode(it.finOrVin, it.qrLink, it.type, it.preconditions, it.model)
    }

    private fun onErrorEvent(): LiveEventObserver<String> = LiveEventObserver {
        showErrorEvent(it)
    }

    private fun showErrorEvent(message: String) {
        val builder = MBDialogFragment.Builder().apply {
            withMessage(message)
            withPositiveButton(getString(R.string.general_okay)) { resetCamera() }
        }
        builder.build().showInFragment(activity)
    }

    companion object {
        fun newInstance(): AssignVehicleQrFragment = AssignVehicleQrFragment()
    }
}

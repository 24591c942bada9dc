/*
 * Holds the view models of the QR assignment. AssignVehicleQRViewModel inherits one-code-at-a-time
 * reading from QRCodeReaderViewModel and sends a confirmed code to QRAssignmentInteractor. Both a
 * success and a precondition error become a QrAssignmentEvent. Failures reset the reader so the
 * next code can be read, and send an error text. AssignVehicleQrInfoViewModel only turns the info
 * screen's two buttons into events, showing the legal button only when legal texts are allowed.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.QRAssignmentInteractor
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbappfamily.vehicleassignment.QRCodeReaderViewModel
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentType
import com.ixtatia.mbcarkit.business.model.assignment.QRAssignment
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** Assigns the vehicle whose QR code (a link with the vehicle's identity) was read. */
class AssignVehicleQRViewModel(
    val hint: String?,
    private val interactor: QRAssignmentInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : QRCodeReaderViewModel() {

    /**
     * What the host gets after a read: preconditions are null when the assignment went through,
     * and set when the user must still fulfil some.
     */
    data class QrAssignmentEvent(
        val finOrVin: String,
        val qrLink: String?,
        val type: AssignmentType,
        val preconditions: AssignmentPreconditions?,
        val model: String?
    )

    internal val vehicleAssignedEvent = MutableLiveEvent<QrAssignmentEvent>()
    internal val errorEvent = MutableLiveEvent<String>()
    internal val loadingEvent = MutableLiveUnitEvent()

    /** Sends the link read from the QR code to the back end. */
    fun sendUrl(qrCode: String) {
        /**
         * Both success paths leave the reader blocked; only the failure paths call reset.
         */
        interactor.assignWithQrCode(qrCode, object : QRAssignmentInteractor.Callback {
            // The model comes from the car kit's vehicle for that id, and is null when the car kit
            // has no such vehicle loaded.
            override fun onQrAssignmentFinished(assignment: QRAssignment) = vehicleAssignedEvent.sendEvent(
                QrAssignmentEvent(assignment.finOrVin, qrCode, assignment.assignmentType, null,
                    MBCarKit.loadVehicleByVin(assignment.finOrVin)?.model)
            )

            override fun onQrAssignmentFailed(error: ResponseError<out RequestError>?) {
                reset()
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
            }

            // A precondition error still counts as a found vehicle: the event carries the missing
            // preconditions, with an empty id if the detection has none.
            override fun onQrAssignmentPreconditionsError(vehicleDetection: VehicleDetection) =
                vehicleAssignedEvent.sendEvent(QrAssignmentEvent(
                    vehicleDetection.finOrVin.orEmpty(), qrCode, vehicleDetection.assignmentType,
                    vehicleDetection.preconditions, vehicleDetection.model
                ))

            // Nothing to do here; each outcome has already sent its own event.
            override fun onFinish() = Unit

            // Handled like a failure without a response error: reset, then the default message for
            // null.
            override fun onNetworkError() {
                reset()
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(null))
            }
        })
    }
}

/** Explains where the QR code of the vehicle is found. */
class AssignVehicleQrInfoViewModel(val legalAllowed: Boolean) : ViewModel(),
    com.ixtatia.mbappfamily.databinding.PlainViewDataBinding.ViewBinder {

    /**
     * The legal button is set to GONE rather than hidden in place when legal texts are not
     * allowed, so it takes no space.
     */
    override fun bindViews(root: android.view.View) {
        root.findViewById<android.view.View>(com.ixtatia.mbappfamily.R.id.btn_assign_qr).setOnClickListener { onAssignWithQrClicked() }
        root.findViewById<android.view.View>(com.ixtatia.mbappfamily.R.id.btn_legal).apply {
            visibility = if (legalAllowed) android.view.View.VISIBLE else android.view.View.GONE
            setOnClickListener { onLegalClicked() }
        }
    }

    internal val assignWithQrEvent = MutableLiveUnitEvent()
    internal val legalEvent = MutableLiveUnitEvent()

    fun onAssignWithQrClicked() = assignWithQrEvent.sendEvent()

    fun onLegalClicked() = legalEvent.sendEvent()
}

/**
 * Needed because the model takes a constructor argument; it returns this model whatever class is
 * asked for.
 */
class AssignVehicleQrInfoViewModelFactory(private val legalAllowed: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = AssignVehicleQrInfoViewModel(legalAllowed) as T
}

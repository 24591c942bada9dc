/*
 * Describes a callback-driven QR code assignment. One call starts the work, the outcome is
 * reported through the Callback methods, and loading tells whether a request is in progress.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbcarkit.business.model.assignment.QRAssignment
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface QRAssignmentInteractor {
    interface Callback {
        fun onQrAssignmentFinished(assignment: QRAssignment)
        fun onQrAssignmentFailed(error: ResponseError<out RequestError>?)
        fun onQrAssignmentPreconditionsError(vehicleDetection: VehicleDetection)
        fun onFinish()
        fun onNetworkError()
    }

    fun assignWithQrCode(qrCode: String, callback: Callback)
    val loading: Boolean
}

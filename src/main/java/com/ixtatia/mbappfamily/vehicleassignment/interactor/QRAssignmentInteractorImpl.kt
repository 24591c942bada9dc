/*
 * Runs a QR code assignment against AssignmentService after requesting a token and translates the
 * outcome into Callback calls. The _loading flag is set when a call starts. It is cleared both on
 * the token-failure path and in the service's onAlways handler, and each of those paths then calls
 * onFinish. Service failures are sorted into precondition, network and generic cases before being
 * reported.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.toVehicleDetection
import com.ixtatia.mbcarkit.business.AssignmentService
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentPreconditionError
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class QRAssignmentInteractorImpl(private val tokenProvider: TokenProvider, private val assignmentService: AssignmentService) : QRAssignmentInteractor {
    private var _loading: Boolean = false

    override val loading: Boolean
        get() = _loading

    override fun assignWithQrCode(qrCode: String, callback: QRAssignmentInteractor.Callback) {
        _loading = true
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                assignmentService.assignVehicleWithQrCode(token, qrCode).onComplete { callback.onQrAssignmentFinished(it) }
                        .onFailure {
                            // A null failure fails both checks and reaches the last branch, so
                            // onQrAssignmentFailed receives null.
                            if (it?.requestError is AssignmentPreconditionError) {
                                // A precondition error that cannot be mapped to a vehicle
                                // detection falls back to the generic failure callback.
                                if (!callback.notifyPreconditionsError(it.requestError, qrCode)) {
                                    callback.onQrAssignmentFailed(it)
                                }
                            } else if (it?.networkError != null) {
                                // The network case passes no error object to the callback.
                                callback.onNetworkError()
                            } else {
                                callback.onQrAssignmentFailed(it)
                            }
                        }.onAlways { _, _, _ ->
                            _loading = false
                            callback.onFinish()
                        }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                _loading = false
                // The token error is forwarded as received and may be null.
                callback.onQrAssignmentFailed(error)
                callback.onFinish()
            }
        })
    }

    // Returns true if the precondition error could be mapped to a vehicle detection and was reported.
    private fun QRAssignmentInteractor.Callback.notifyPreconditionsError(error: AssignmentPreconditionError, url: String): Boolean {
        val detection = error.toVehicleDetection(url, null, true) ?: return false
        onQrAssignmentPreconditionsError(detection)
        return true
    }
}

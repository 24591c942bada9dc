/*
 * Runs the two assignment requests against the assignment service, each behind a token fetched
 * from the token provider, and maps failures to the callback's specific answers. Both public
 * methods set the loading flag, get a token through withToken and then start the request. Both
 * ways a call can end, a token failure or the request's onAlways, go through finish, which clears
 * the flag before calling the callback's onFinish. Overlapping calls share the one flag, so the
 * first call to finish clears it. The flag is volatile so that reads on any thread see the latest
 * write.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.toVehicleDetection
import com.ixtatia.mbcarkit.business.AssignmentService
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentPreconditionError
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * Assigns by VIN (the back end answers whether a VAC can be sent to the vehicle) and confirms with
 * the VAC that the vehicle shows. An unknown VIN (404) and a VIN already assigned (409) have their
 * own answers.
 */
class VinVacAssignmentInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val assignmentService: AssignmentService
) : VinVacAssignmentInteractor {

    @Volatile
    private var _loading = false

    override val loading: Boolean
        get() = _loading

    override fun assignVehicleByVin(finOrVin: String, callback: VinVacAssignmentInteractor.VinAssignmentCallback) {
        _loading = true
        // A token failure reports through onVinAssignmentFailed and still calls finish, so that
        // path also clears loading and calls onFinish.
        withToken({ callback.onVinAssignmentFailed(it); finish(callback::onFinish) }) { token ->
            assignmentService.assignVehicleByVin(token, finOrVin)
                .onComplete { callback.onVinAssignmentFinished(it) }
                .onFailure { error ->
                    when ((error.requestError as? HttpError)?.code) {
                        // Only an HttpError carries a status code; any other request error gives
                        // null here and falls to the generic failure. For example, 404 calls
                        // onVinNotFound, 409 calls onAlreadyAssigned and 500 calls
                        // onVinAssignmentFailed.
                        HTTP_NOT_FOUND -> callback.onVinNotFound()
                        HTTP_CONFLICT -> callback.onAlreadyAssigned()
                        else -> callback.onVinAssignmentFailed(error)
                    }
                }
                .onAlways { _, _, _ -> finish(callback::onFinish) }
        }
    }

    override fun confirmAssignmentByVac(finOrVin: String, vac: String, callback: VinVacAssignmentInteractor.VacAssignmentCallback) {
        _loading = true
        withToken({ callback.onVacAssignmentFailed(it); finish(callback::onFinish) }) { token ->
            assignmentService.confirmVehicleAssignmentWithVac(token, finOrVin, vac)
                .onComplete { callback.onVacAssignmentFinished() }
                .onFailure { error ->
                    val detection = (error.requestError as? AssignmentPreconditionError)?.toVehicleDetection(null, vac, true)
                    // An AssignmentPreconditionError becomes a VehicleDetection carrying this VAC,
                    // so the host can show what the user must still do; when the detection is
                    // null, the generic failure is reported instead.
                    if (detection != null) callback.onVacPreconditionsError(detection) else callback.onVacAssignmentFailed(error)
                }
                .onAlways { _, _, _ -> finish(callback::onFinish) }
        }
    }

    /**
     * Clears loading before calling onFinish, so code in onFinish that reads loading already sees
     * false.
     */
    private fun finish(onFinish: () -> Unit) {
        _loading = false
        onFinish()
    }

    /**
     * Wraps the token request. On success the action gets the token; on failure the error is
     * logged and passed on. A null error is replaced by NoTokenResponseError, so onError never
     * receives null.
     */
    private fun withToken(onError: (ResponseError<out RequestError>) -> Unit, action: (String) -> Unit) {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) = action(token)

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.e("Failed to get a token for the assignment.")
                onError(error ?: NoTokenResponseError())
            }
        })
    }

    private companion object {
        const val HTTP_NOT_FOUND = 404
        const val HTTP_CONFLICT = 409
    }
}

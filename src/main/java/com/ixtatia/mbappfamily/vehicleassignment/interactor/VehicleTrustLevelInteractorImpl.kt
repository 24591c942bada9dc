/*
 * Decides whether the vehicle given by finOrVin is activated. It requests a token, fetches the
 * vehicle list, and completes the returned future with the result of checkTrustLevel.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class VehicleTrustLevelInteractorImpl(private val tokenProvider: TokenProvider, private val vehicleService: VehicleService, private val finOrVin: String) : VehicleTrustLevelInteractor {

    override fun fetchVehicleActivation(): FutureTask<Boolean, ResponseError<out RequestError>> {
        // The task is created before the token request, so its future can be returned at once and
        // completed later by whichever callback runs.
        val taskObject = TaskObject<Boolean, ResponseError<out RequestError>>()
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                vehicleService.fetchVehicles(token)
                        .onComplete { taskObject.complete(checkTrustLevel(it.vehicles)) }
                        .onFailure {
                            MBLoggerKit.re("Failed to fetch vehicles.", it)
                            taskObject.fail(it)
                        }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                // A null token error is replaced with an UnknownError request error, so the task
                // always fails with a value. The full package name keeps UnknownError from
                // resolving to java.lang.UnknownError.
                taskObject.fail(error ?: ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
            }
        })
        return taskObject.futureTask()
    }

    companion object {
        private const val TRUST_LEVEL_LOW = 1
    }

    /**
     * A matching vehicle with trust level 1 gives false and one with level 2 gives true. An empty
     * list, or a list with no matching finOrVin, gives false.
     */
    private fun checkTrustLevel(vehicles: List<VehicleInfo>): Boolean = vehicles.any { it.finOrVin == finOrVin && it.trustLevel > TRUST_LEVEL_LOW }
}

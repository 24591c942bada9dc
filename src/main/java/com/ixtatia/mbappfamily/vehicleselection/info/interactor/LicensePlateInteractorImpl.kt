/*
 * Updates a vehicle's license plate through the vehicle service once an auth token is obtained,
 * reporting progress through the caller's callback. The last known plate is seeded from the
 * vehicle, and a request for that same plate ends in onUnchanged with no network call. Otherwise
 * the callback gets onLoading first, then onSuccess, or onError from either the token request or
 * the service call.
 */
package com.ixtatia.mbappfamily.vehicleselection.info.interactor

import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class LicensePlateInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val vehicleService: VehicleService,
    vehicle: VehicleInfo,
    private val countryCodeProvider: () -> String
) : LicensePlateInteractor {

    private val finOrVin = vehicle.finOrVin
    /**
     * Replaced only after a successful update, so after a failure the old plate stays and the same
     * new plate can be retried.
     */
    private var licensePlate = vehicle.licensePlate

    override fun updateLicensePlate(licensePlate: String, callback: LicensePlateInteractor.Callback) {
        // Exact string equality, so "ab 123" and "AB 123" count as different plates.
        if (licensePlate == this.licensePlate) {
            callback.onUnchanged()
            return
        }
        callback.onLoading()
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // The country code is read from the provider at request time, not when this object
                // is built.
                vehicleService.updateLicensePlate(token, countryCodeProvider(), finOrVin, licensePlate)
                    .onComplete {
                        this@LicensePlateInteractorImpl.licensePlate = licensePlate
                        callback.onSuccess()
                    }
                    .onFailure { error -> callback.onError(error) }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                callback.onError(error)
            }
        })
    }
}

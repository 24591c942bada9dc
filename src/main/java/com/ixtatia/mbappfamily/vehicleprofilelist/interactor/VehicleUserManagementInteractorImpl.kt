/*
 * Fetches the user list of one vehicle in two steps: a token is requested first, and only once it
 * arrives is the user management service called with that token and the stored FIN or VIN. Token
 * failures and service failures both end in the same failure callback, so the caller cannot tell
 * them apart.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.interactor

import com.ixtatia.mbcarkit.business.UserManagementService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class VehicleUserManagementInteractorImpl(
    private val finOrVin: String,
    private val tokenProvider: TokenProvider,
    private val userManagementService: UserManagementService
) : VehicleUserManagementInteractor {

    override fun fetchVehicleProfileInformation(callback: VehicleUserManagementInteractor.Callback) {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // Each call of fetchVehicleProfileInformation requests a token anew; nothing is
                // kept between fetches.
                userManagementService.fetchVehicleUsers(token, finOrVin).onComplete { vehicleUserManagement ->
                    callback.onVehicleUserManagementLoaded(vehicleUserManagement)
                }.onFailure {
                    callback.onVehicleUserManagementLoadingFailed(it)
                }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                callback.onVehicleUserManagementLoadingFailed(error)
            }
        })
    }
}

/*
 * Reacts to the token request: once a token arrives, it sends the user update through the ingress
 * user service. On success it passes on the User returned by the service, not the one submitted. A
 * failed update is reported as a user-input error carrying the response error. A failed token
 * request is reported as a default error.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class UpdateUserCallback(
    private val user: User,
    private val callback: ContactInteractor.Callback
) : TokenProviderCallback {

    override fun onTokenReceived(token: String) {
        MBIngressKit.userService().updateUser(token, user)
            .onComplete {
                MBLoggerKit.d("Updated user: $it.")
                callback.notifyUpdated(it)
            }
            .onFailure {
                MBLoggerKit.re("Failed to updated user.", it)
                callback.notifyUserInputError(it)
            }
    }

    override fun onRequestFailed(error: ResponseError<out RequestError>?) {
        MBLoggerKit.e("Failed to refresh token.", error.toString())
        callback.notifyDefaultError(error)
    }

}

/*
 * Answers whether the signed-in user has a PIN set: the provider's token feeds a user load, and
 * the loaded PIN status becomes a Boolean future. A failed load fails that same future with the
 * load's error.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbingresskit.common.UserPinStatus
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class UserPinStateInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val userService: UserService
) : UserPinStateInteractor {

    override fun checkUserPinState(): FutureTask<Boolean, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { token ->
            TaskObject<Boolean, ResponseError<out RequestError>>().apply {
                // Only UserPinStatus.SET gives true; every other status completes with false
                // rather than failing.
                userService.loadUser(token)
                    .onComplete { complete(it.pinStatus == UserPinStatus.SET) }
                    .onFailure { fail(it) }
            }.futureTask()
        }
    }

}

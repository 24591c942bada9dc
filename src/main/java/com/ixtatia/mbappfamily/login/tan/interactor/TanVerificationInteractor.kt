/*
 * Declares credential verification that reports asynchronously through a callback: success, a
 * known LoginFailure, or an unknown error whose response may be null.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface TanVerificationInteractor {

    interface Callback {

        fun onSuccess()

        fun onVerificationFailure(failure: LoginFailure)

        fun onUnknownError(error: ResponseError<out RequestError>?)
    }

    fun verifyTan(credentials: UserCredentials, callback: Callback)
}

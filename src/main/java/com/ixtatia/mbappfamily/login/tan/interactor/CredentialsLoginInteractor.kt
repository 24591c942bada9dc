/*
 * Verifies credentials by logging in through the ingress kit and reports the outcome to the
 * caller's callback. A successful login calls onSuccess. A failure whose request error is a
 * LoginFailure is logged and passed to onVerificationFailure. Any other failure, including a null
 * error, is logged and passed to onUnknownError.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class CredentialsLoginInteractor(private val ingressKit: MBIngressKit) : TanVerificationInteractor {

    /**
     * Returns right away; the callback is invoked later from the login task's completion or
     * failure handler.
     */
    override fun verifyTan(credentials: UserCredentials, callback: TanVerificationInteractor.Callback) {
        ingressKit.login(credentials)
                .onComplete {
                    callback.onSuccess()
                }
                .onFailure { error: ResponseError<out RequestError>? ->
                    when (error?.requestError) {
                        is LoginFailure -> {
                            val failure = error?.requestError
                            MBLoggerKit.e("Failed to login due to failure: $failure.")
                            callback.onVerificationFailure(failure)
                        }
                        else -> {
                            MBLoggerKit.re("Failed to login.", error)
                            callback.onUnknownError(error)
                        }
                    }
                }
    }

}

/*
 * Requests a TAN for a mobile phone number in two steps: it fetches an access token, then sends a
 * verification transaction for the given user name. The outcome is relayed through a TaskObject
 * whose future is returned before either network step finishes.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbingresskit.common.VerificationType
import com.ixtatia.mbingresskit.login.VerificationService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class RequestTanVerificationInteractorImpl(private val tokenProvider: TokenProvider,
                                           private val verificationService: VerificationService) : RequestTanInteractor {

    override fun requestTan(userName: String): FutureTask<Unit, ResponseError<out RequestError>> {
        val task: TaskObject<Unit, ResponseError<out RequestError>> = TaskObject()

        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // The transaction type is fixed to MOBILE_PHONE_NUMBER, so the user name argument
                // is sent as the value to verify under that type.
                verificationService.sendTransaction(token,
                        VerificationTransaction(VerificationType.MOBILE_PHONE_NUMBER, userName))
                        .onComplete {
                            task.complete(Unit)
                        }
                        .onFailure { error: ResponseError<out RequestError>? ->
                            task.fail(error ?: ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
                        }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                task.fail(error ?: ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
            }
        })

        return task.futureTask()
    }

}

/*
 * Confirms a verification in two steps: it fetches an access token, then sends the user name and
 * password as a confirmation of the configured verification type. Each outcome ends in a method of
 * the caller's callback. Conflict, bad request and forbidden responses become specific
 * LoginFailure values. Token failures and all other errors are passed on as unknown errors.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationType
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbingresskit.login.VerificationService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class CredentialsVerificationInteractor(private val tokenProvider: TokenProvider,
                                             private val verificationService: VerificationService,
                                             private val verificationType: VerificationType) : TanVerificationInteractor {

    override fun verifyTan(credentials: UserCredentials, callback: TanVerificationInteractor.Callback) {
        val userName = credentials.userName
        val password = credentials.password

        // A missing password fails at once with MISSING_USER_CREDENTIALS, before any token is
        // requested; the user name is not checked here.
        if (password == null) {
            callback.onVerificationFailure(LoginFailure.MISSING_USER_CREDENTIALS)
            return
        }

        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                verificationService.sendConfirmation(token, VerificationConfirmation(verificationType, userName, password))
                        .onComplete {
                            callback.onSuccess()
                        }
                        .onFailure { error: ResponseError<out RequestError>? ->
                            when (error?.requestError) {
                                is HttpError.Conflict -> {
                                    callback.onVerificationFailure(LoginFailure.USER_NAME_ALREADY_TAKEN)
                                }
                                is HttpError.BadRequest, is HttpError.Forbidden -> {
                                    callback.onVerificationFailure(LoginFailure.WRONG_CREDENTIALS)
                                }
                                else -> {
                                    callback.onUnknownError(error)
                                }
                            }
                        }
            }

            // A failed token request never reaches the verification service and is reported as
            // unknown; the error may be null.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                callback.onUnknownError(error)
            }
        })
    }
}

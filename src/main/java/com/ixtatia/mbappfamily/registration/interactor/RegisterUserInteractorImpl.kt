/*
 * Registers a user through the user service, choosing a plain request or one that carries consent
 * based on a constructor flag. Both paths share the success and finish handling. They differ only
 * in how failures map to callbacks: the consent path first checks for registration-specific
 * errors, then falls back to the shared HTTP and input-error mapping.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.utils.extensions.toRegistrationUserAgreementUpdates
import com.ixtatia.mbingresskit.common.RegistrationErrors
import com.ixtatia.mbingresskit.common.RegistrationUser
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mbingresskit.common.UserInputErrors
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

internal class RegisterUserInteractorImpl constructor(
    private val userService: UserService,
    private val consentRequired: Boolean
) : RegisterUserInteractor {

    /**
     * When consent is not required, any consent passed in is ignored. When it is required but
     * null, no request is made and onConsentNotGiven fires without a following onAlways.
     */
    override fun register(user: User, loginUser: LoginUser, consent: UserAgreementUpdates?, callback: RegisterUserInteractor.Callback) {

        when {
            !consentRequired -> registerDefault(user, loginUser, callback)
            consent != null -> registerWithConsent(user, loginUser, consent, callback)
            else -> {
                MBLoggerKit.e("Consent required but none was given.")
                callback.onConsentNotGiven()
            }
        }
    }

    private fun registerDefault(user: User, loginUser: LoginUser, callback: RegisterUserInteractor.Callback) {
        executeRegistration(userService.createUser(loginUser.isMail, user), callback)
    }

    private fun registerWithConsent(user: User, loginUser: LoginUser,
                                            consent: UserAgreementUpdates, callback: RegisterUserInteractor.Callback) {

        // The consent-specific failure mapping replaces the default one, so each failure is
        // reported once.
        userService.createUserWithConsent(loginUser.isMail, user, consent.toRegistrationUserAgreementUpdates())
            .onComplete { registrationUser ->
                handleRegistrationSuccess(registrationUser, callback)
            }.onFailure { error ->
                handleConsentRegistrationErrors(error, callback)
            }.onAlways { _, _, _ ->
                handleRegistrationFinish(callback)
            }
    }

    /**
     * Returns whatever the handler chain returns; the caller here ignores it.
     */
    private fun executeRegistration(task: FutureTask<RegistrationUser, ResponseError<RequestError>>, callback: RegisterUserInteractor.Callback) =
        task.onComplete { user ->
            handleRegistrationSuccess(user, callback)
        }.onFailure { error ->
            handleDefaultRegistrationErrors(error, callback)
        }.onAlways { _, _, _ ->
            handleRegistrationFinish(callback)
        }

    private fun handleRegistrationSuccess(user: RegistrationUser, callback: RegisterUserInteractor.Callback) {
        // Only the user name of the registered user reaches the callback.
        callback.onRegistrationSuccess(user.userName)
    }

    /**
     * A null error, or any request error not matched below, goes to onUnknownError with the error
     * as given. Input errors go through notifyUserInputErrors, so an empty list also ends in
     * onUnknownError, this time with null.
     */
    private fun handleDefaultRegistrationErrors(error: ResponseError<RequestError>?, callback: RegisterUserInteractor.Callback) {
        when (error?.requestError) {
            is UserInputErrors -> notifyUserInputErrors(callback, error.requestError.errors)
            is HttpError.Conflict -> callback.onAlreadyRegistered()
            is HttpError.BadGateway -> callback.onRegistrationCurrentlyNotPossible()
            else -> callback.onUnknownError(error)
        }
    }

    private fun handleConsentRegistrationErrors(error: ResponseError<RequestError>?, callback: RegisterUserInteractor.Callback) {
        // A registration error's consent flag takes priority over its input errors. Anything else,
        // including null, uses the default mapping, so conflict and bad-gateway errors are still
        // recognised.
        if (error?.requestError is RegistrationErrors) {
            notifyRegistrationErrors(callback, error.requestError)
        } else {
            handleDefaultRegistrationErrors(error, callback)
        }
    }

    private fun handleRegistrationFinish(callback: RegisterUserInteractor.Callback) {
        callback.onAlways()
    }

    /**
     * onUserInputErrors is only called here with a non-empty list.
     */
    private fun notifyUserInputErrors(callback: RegisterUserInteractor.Callback, errors: List<UserInputError>) {
        when {
            errors.isNotEmpty() -> callback.onUserInputErrors(errors)
            else -> callback.onUnknownError(null)
        }
    }

    private fun notifyRegistrationErrors(callback: RegisterUserInteractor.Callback, error: RegistrationErrors) {
        when {
            // For example, a consent-not-given error that also carries field errors reports only
            // onConsentNotGiven.
            error.consentNotGiven -> callback.onConsentNotGiven()
            else -> notifyUserInputErrors(callback, error.errors)
        }
    }
}

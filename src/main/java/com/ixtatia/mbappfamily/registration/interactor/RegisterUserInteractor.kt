/*
 * Contract for registering a user, with each kind of result reported through its own callback
 * method rather than through a return value.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface RegisterUserInteractor {

    interface Callback {
        fun onRegistrationSuccess(user: String)
        fun onUserInputErrors(errors: List<UserInputError>)
        fun onConsentNotGiven()
        fun onAlreadyRegistered()
        fun onRegistrationCurrentlyNotPossible()
        fun onUnknownError(error: ResponseError<RequestError>?)
        fun onAlways()
    }

    /**
     * consent may be null; whether that is accepted is left to the implementation.
     */
    fun register(user: User, loginUser: LoginUser,
                consent: UserAgreementUpdates?, callback: Callback)
}

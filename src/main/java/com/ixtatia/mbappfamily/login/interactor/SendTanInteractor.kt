/*
 * Defines the TAN request for a user. The suspend call returns Login or Registration with a
 * LoginUser, or Error with a possibly null response error.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface SendTanInteractor {

    suspend fun sendUserTanRequest(user: String) : Result

    sealed class Result {
        class Login(val user: LoginUser) : Result()
        class Registration(val user: LoginUser) : Result()
        class Error(val error: ResponseError<out RequestError>?) : Result()
    }
}

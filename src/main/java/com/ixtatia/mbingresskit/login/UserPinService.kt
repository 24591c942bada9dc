package com.ixtatia.mbingresskit.login

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The PIN that secures the user's remote commands.
 */
interface UserPinService {

    fun setPin(token: String, pin: String): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * Fails with [com.ixtatia.mbnetworkkit.networking.HttpError.Forbidden] for a wrong [oldPin] and
     * with [com.ixtatia.mbnetworkkit.networking.HttpError.TooManyRequests] once the PIN is blocked.
     */
    fun changePin(token: String, oldPin: String, newPin: String): FutureTask<Unit, ResponseError<out RequestError>>

    fun resetPin(token: String): FutureTask<Unit, ResponseError<out RequestError>>
}

/*
 * Declares a check of the user's PIN state, delivered as a FutureTask of Boolean or a response
 * error.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface UserPinStateInteractor {

    fun checkUserPinState(): FutureTask<Boolean, ResponseError<out RequestError>>
}

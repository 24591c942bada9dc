/*
 * Requests a TAN for a user name; the returned task completes with Unit or fails with a response
 * error.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface RequestTanInteractor {

    fun requestTan(userName: String): FutureTask<Unit, ResponseError<out RequestError>>

}

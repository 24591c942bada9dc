/*
 * Turns a failed TAN request into a coroutine result. It logs the error and resumes the waiting
 * caller with Result.Error, which holds the error even when it is null.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SendTanFailureHandler(private val callback: Continuation<SendTanInteractor.Result>) : (ResponseError<out RequestError>?) -> Unit {

    override fun invoke(responseError: ResponseError<out RequestError>?) {
        MBLoggerKit.re("Failed to send TAN request.", responseError)
        // A Continuation may be resumed only once, so this handler must be invoked at most once.
        callback.resume(SendTanInteractor.Result.Error(responseError))
    }
}

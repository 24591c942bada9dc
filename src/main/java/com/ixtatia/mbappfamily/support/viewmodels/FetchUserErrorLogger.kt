/*
 * Logs a fixed error message when fetching the user fails; the error object's details are not
 * included in the log.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal object FetchUserErrorLogger : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Error loading user")
    }
}

/*
 * Logs a fixed error line when loading the user fails; the message matches FetchUserErrorLogger's
 * and omits the error details.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal object UserLoadErrorLogger : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Error loading user")
    }
}

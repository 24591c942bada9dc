/*
 * Logs a fixed message when sending additional call data fails; this stateless singleton callback
 * discards the error object it receives.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal object SendAdditionalCallDataErrorLogger : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Error while sending additional call data")
    }
}

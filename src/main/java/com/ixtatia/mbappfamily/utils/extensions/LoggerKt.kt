@file:JvmName("LoggerKt")

package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
  * Logs a RequestError occurrence on Backend calls
  *
  * @param msg Message logged before the error details.
  * @param error Error instance of occurrence.
  *
  * */
fun MBLoggerKit.re(msg: String, error: ResponseError<out RequestError>?) {
    // The message is always logged first, even when error is null.
    e(msg)
    // A null error skips this block and logs the no-error line instead.
    error?.run {
        e("NetworkError: $networkError")
        val requestError =  this.requestError
        // HttpError logs code and description; other request errors use their string form.
        if (requestError is HttpError) {
            e("HttpError: ${requestError.code}: ${requestError.description}")
        } else {
            e("RequestError: ${this.requestError}")
        }
    } ?: e( "No error was thrown by the Service.")
}

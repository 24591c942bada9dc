/*
 * Logs a fixed error message when a token refresh before a socket connection fails, and discards
 * the throwable.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbloggerkit.MBLoggerKit

internal object SocketTokenRefreshFailureLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        MBLoggerKit.e("Failed to refresh and obtain a token before connecting to the socket.")
    }
}

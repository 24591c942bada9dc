package com.ixtatia.mbnetworkkit.networking

import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once, with an IOException, while the device has no connected network.
 */
class ConnectivityInterceptor(private val connectivityManager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        @Suppress("DEPRECATION")
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw IOException("No network connection")
        return chain.proceed(chain.request())
    }
}

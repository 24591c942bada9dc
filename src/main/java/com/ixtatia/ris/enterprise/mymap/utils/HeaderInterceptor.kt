/*
 * Builds OkHttp clients that add two headers to every outgoing request: Accept-Language from the
 * default Locale, and a bearer token. The interceptor fetches the token synchronously on each
 * request. The header's name is chosen at request time from the app's authentication type.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.ris.enterprise.shared.utils.localeCode
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HeaderInterceptor {
    private const val DEFAULT_TIMEOUT = 10L

    private const val HEADER_KEY_CLOAK = "token"
    private const val HEADER_CIAM = "Authorization"

    /**
     * Get HTTP Client with token
     */
    fun getJWTHttpClient(connectTimeout: Long = DEFAULT_TIMEOUT,
                                 readTimeout: Long = DEFAULT_TIMEOUT): OkHttpClient {
        // Both timeouts are read in seconds and default to 10.
        return OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(headersInterceptor())
                .build()
    }

    private fun headersInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val token = MBIngressKit.getRefreshedTokenSynchronous() ?: throw IOException("No token available")
            // addHeader appends rather than replaces, so a request that already carries either
            // header will send it twice.
            chain.request().newBuilder()
                    .addHeader("Accept-Language", Locale.getDefault().localeCode)
                    .addHeader(header, "Bearer $token")
                    .build().let {
                        chain.proceed(it)
                    }
        }
    }

    private val header: String
        get() {
            // Evaluated on every request, so a change in authentication type applies from the next
            // request on, with no need to rebuild the client.
            return if (MBAppFamily.getAuthenticationType() == AuthenticationType.CIAM) {
                HEADER_CIAM
            } else {
                HEADER_KEY_CLOAK
            }
        }
}

/*
 * OkHttp interceptor that attaches a Bearer token to each outgoing request. It reads the token
 * from TokenProvider at the moment each request is sent, so a token change applies to the next
 * call. Any Authorization header the caller already set is dropped before the new one is added.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.interceptor

import com.ixtatia.payment.berthapaysdk.fueling.api.TokenProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenProvider: TokenProvider) :
    Interceptor {

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
    }

    @SuppressWarnings("ForbiddenComment")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val authHeader = request.header(HEADER_AUTHORIZATION)
        // A non-blank existing header is removed so the request ends up with at most one
        // Authorization value.
        if (!authHeader.isNullOrBlank()) {
            builder.removeHeader(HEADER_AUTHORIZATION)
        }
        val token = tokenProvider.token
        // When the provider returns null, the request proceeds with no Authorization header at
        // all.
        token?.let { builder.addHeader(HEADER_AUTHORIZATION, "Bearer $it") }
        return chain.proceed(builder.build())
    }
}

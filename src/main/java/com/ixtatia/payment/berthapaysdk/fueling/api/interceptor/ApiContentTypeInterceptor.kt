/*
 * OkHttp interceptor that forces every outgoing request to carry the JSON:API media type with
 * UTF-8 as its Content-Type header.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ApiContentTypeInterceptor : Interceptor {
    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val JSON_API_TYPE = "application/vnd.api+json; charset=utf-8"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().run {
            // addHeader appends instead of replacing, so the old value is removed first to leave
            // exactly one Content-Type header.
            removeHeader(CONTENT_TYPE)
            addHeader(CONTENT_TYPE, JSON_API_TYPE)
        }

        return chain.proceed(request.build())
    }
}

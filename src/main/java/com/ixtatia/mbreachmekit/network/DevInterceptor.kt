package com.ixtatia.mbreachmekit.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks the requests of the DEV stage, which share the INT back end, so that it routes them to its
 * development messages.
 */
class DevInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(STAGE_HEADER, "DEV").build())

    companion object {
        const val STAGE_HEADER = "X-Stage"
    }
}

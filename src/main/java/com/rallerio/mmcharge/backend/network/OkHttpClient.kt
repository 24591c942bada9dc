/*
 * Builds a new OkHttp client on each call, capping each whole call at 20 seconds.
 */
package com.rallerio.mmcharge.backend.network

import java.util.concurrent.TimeUnit

object OkHttpClient {
    fun createClient(): okhttp3.OkHttpClient {
        val builder = okhttp3.OkHttpClient.Builder()
        builder.callTimeout(20, TimeUnit.SECONDS)

        return builder.build()
    }
}

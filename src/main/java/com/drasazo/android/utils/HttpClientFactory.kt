package com.drasazo.android.utils

import okhttp3.OkHttpClient

/**
 * Creates the HTTP client that the SDK's requests run on.
 */
internal object HttpClientFactory {

    fun createHttpClient(): HttpClient = HttpClient(OkHttpClient())
}

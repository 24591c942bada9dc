package com.ixtatia.payment.berthapaysdk.fueling.api

/**
 * Holds the fuelling token that AuthInterceptor sends as a Bearer token; null until one is set.
 */
class TokenProvider {
    @Volatile
    private var current: String? = null

    val token: String?
        get() = current

    fun setToken(token: String) {
        current = token
    }
}

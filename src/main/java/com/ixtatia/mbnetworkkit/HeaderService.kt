package com.ixtatia.mbnetworkkit

/**
 * Holds the values that the app sets for the headers of its requests.
 */
class HeaderService internal constructor() {

    @Volatile
    var networkLocale: String? = null
        private set

    fun updateNetworkLocale(locale: String) {
        networkLocale = locale
    }
}

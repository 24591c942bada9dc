/*
 * Checks the device's connection once per call and does not watch for changes.
 */
package com.ixtatia.mbreachmekit.domain.network

import android.content.Context
import android.net.ConnectivityManager

enum class InternetStatus {
    Connected,
    Disconnected;

    companion object {
        fun of(context: Context): InternetStatus {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Connected only means the system reports an active default network; nothing checks
            // that the network reaches the internet.
            return if (connectivityManager.activeNetwork != null) Connected else Disconnected
        }
    }
}

/*
 * Entry point that builds the Retrofit-backed remote configuration service from a Context and
 * wraps it in the leaf-pages service that callers use.
 */
package com.ixtatia.ris.enterprise.rcp

import android.content.Context
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.retrofit.RetrofitRemoteConfigurationService

class RemoteConfiguration(context: Context) {
    private val remoteConfigurationServiceProxy: RemoteConfigurationService = RetrofitRemoteConfigurationService(context)
    private val remoteConfigurationLeafPagesService = RcpLeafPagesService(remoteConfigurationServiceProxy)

    /**
     * Returns the same instance on every call; it is created once for each RemoteConfiguration.
     */
    fun remoteConfigurationLeafPagesInterface(): RcpLeafPagesInterface {
        return remoteConfigurationLeafPagesService
    }
}

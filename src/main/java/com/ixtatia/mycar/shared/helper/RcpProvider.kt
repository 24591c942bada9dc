/*
 * Builds one RemoteConfiguration and one ProfileManagementProxy from the given context at
 * construction and exposes them through read-only properties.
 */
package com.ixtatia.mycar.shared.helper

import android.content.Context

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagementProxy
import com.ixtatia.ris.enterprise.rcp.RemoteConfiguration

class RcpProvider constructor(context: Context) {

    private val remoteConfiguration = RemoteConfiguration(
        context
    )
    private val profileManagementProxy = ProfileManagementProxy(
        context,
        MBIngressKit.userService(),
        MBCarKit
    )

    /**
     * Leaf pages interface of the remote configuration
     */
    val leafPagesInterface get() = remoteConfiguration.remoteConfigurationLeafPagesInterface()

    /**
     * Returns the same proxy on every read; leafPagesInterface instead calls
     * remoteConfigurationLeafPagesInterface() on each access.
     */
    val persService get() = profileManagementProxy
}

/*
 * Network deep link; toDeepLink copies its three fields, adding no parameters.
 */
package com.ixtatia.mbdeeplinkkit.network.model

import com.ixtatia.mbdeeplinkkit.common.DeepLink

internal data class ApiDeepLink(val id: String, val appId: String, val uri: String) {
    fun toDeepLink() = DeepLink(id, appId, uri)
}

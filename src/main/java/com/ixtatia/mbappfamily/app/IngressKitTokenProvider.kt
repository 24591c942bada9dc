/*
 * Supplies network tokens by asking MBIngressKit to refresh the session token when needed, then
 * passing either the access token or a mapped error to the callback.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping

class IngressKitTokenProvider : TokenProvider {

    override fun requestToken(callback: TokenProviderCallback) {
        MBIngressKit.refreshTokenIfRequired()
            .onComplete {
                callback.onTokenReceived(it.accessToken)
            }
            .onFailure {
                callback.onRequestFailed(defaultErrorMapping(it))
            }
    }

}
